/*
 * Checks that ToastManager keeps at most one toast: setting a second toast cancels the first, and
 * cancelToast cancels whichever toast is current. Robolectric's toast shadow records each
 * cancellation.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToastManagerTest {
    @Test
    public void keepsOneToastAtATime() {
        final Toast first = Toast.makeText(RuntimeEnvironment.getApplication(), "first", Toast.LENGTH_LONG);
        final Toast second = Toast.makeText(RuntimeEnvironment.getApplication(), "second", Toast.LENGTH_LONG);
        ToastManager.setToast(first);
        // The second toast replaces the first, so the first must now be cancelled while the second
        // stays shown.
        ToastManager.setToast(second);
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(second).isCancelled());
        ToastManager.cancelToast();
        assertTrue(shadowOf(second).isCancelled());
    }
}
