/*
 * Shared helpers for the Robolectric tests. They hold the expected colours of the four themes in
 * grid order, clear ThemeBackgroundManager's static singleton by reflection, read the
 * application's default preferences, sample a view's background colour, drain the main looper and
 * type into a NumberPicker. Tests call reset before opening a screen, and call idle after any
 * action that posts work.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Test support: the placeholder themes' colours, a theme manager per test, and user input.
 */
final class Themes {
    /**
     * Index i is the colour expected behind the window once grid cell i is chosen, and
     * backgroundColour results are compared against it.
     */
    static final int[] COLOURS = {0xFF1A237E, 0xFF1B5E20, 0xFFB71C1C, 0xFF4A148C};

    /** Each test has its own application, so the manager of an earlier test is dropped. */
    static void reset() throws ReflectiveOperationException {
        // The field is static, so the null receiver in set clears it for the whole class.
        final Field instance = ThemeBackgroundManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int backgroundColour(View view) {
        final Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        // Samples the centre pixel, so a solid fill gives its colour; a background that is not a
        // BitmapDrawable throws ClassCastException.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a value into the picker's text field and confirms it, as a user does. */
    static void type(NumberPicker picker, int value) {
        // The picker's text field has a framework id, found by name in the system resources.
        final EditText input = picker.findViewById(Resources.getSystem().getIdentifier("numberpicker_input", "id", "android"));
        input.requestFocus();
        input.setText(String.valueOf(value));
        // Losing focus is what makes the picker take the typed text as its value.
        input.clearFocus();
    }
}
