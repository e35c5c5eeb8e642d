/*
 * Builds the screensaver under Robolectric with a next alarm already stored. It checks the date
 * and the spoken date against fixed patterns, follows two later alarm changes, and advances the
 * main looper past midnight to see the date move on by one day.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.pink.free.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ScreensaverActivityTest {
    private static void setNextAlarm(ContentResolver resolver, String alarm) {
        Settings.System.putString(resolver, Settings.System.NEXT_ALARM_FORMATTED, alarm);
        // Announces the change on the URI the activity registers for, so its observer reacts.
        resolver.notifyChange(Settings.System.getUriFor(Settings.System.NEXT_ALARM_FORMATTED), null);
        Themes.idle();
    }

    @Test
    public void showsTheDateAndFollowsTheNextAlarm() {
        final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Stored before setup, so the first read in onResume shows it.
        Settings.System.putString(resolver, Settings.System.NEXT_ALARM_FORMATTED, "Wed 07:30");
        final ScreensaverActivity screensaver = Robolectric.buildActivity(ScreensaverActivity.class).setup().get();
        final TextView date = screensaver.findViewById(R.id.date);
        final TextView alarm = screensaver.findViewById(R.id.next_alarm);
        final long now = ShadowSystem.currentTimeMillis();
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(new Date(now)), date.getText().toString());
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date(now)), date.getContentDescription().toString());
        assertEquals("Wed 07:30", alarm.getText().toString());

        setNextAlarm(resolver, "Thu 06:00");
        assertEquals("Thu 06:00", alarm.getText().toString());
        // An empty string counts as no alarm and hides the view.
        setNextAlarm(resolver, "");
        assertEquals(View.GONE, alarm.getVisibility());

        // The next refresh falls at most one day and one second ahead (from 23:59:59 it is 2 s
        // away, from 00:00:00.5 about a day), so a day plus 2 s always passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1).plusSeconds(2));
        assertEquals(new SimpleDateFormat("EEE, MMM d").format(new Date(now + Duration.ofDays(1).toMillis())),
                date.getText().toString());
    }
}
