/*
 * Opens the settings screen under Robolectric with native graphics and drives its two entries by
 * list position: 0 is the home time zone and 1 the snooze length. Every dialog opened through tap
 * is checked for the first theme colour on its decor view and a tinted Cancel button; one test
 * also checks the screen's own background after a theme change.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pink.free.alarmclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsActivityTest {
    private SettingsActivity settings;

    @Before
    public void open() throws ReflectiveOperationException {
        Themes.reset();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Themes.idle();
    }

    /** Taps an entry and returns the dialog it shows, checking its background and tint. */
    private AlertDialog tap(int position) {
        // Clicks by list position, so the order of the entries in the settings XML decides which
        // dialog opens.
        settings.getListView().performItemClick(null, position, position);
        Themes.idle();
        final AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(Themes.COLOURS[0], Themes.backgroundColour(dialog.getWindow().getDecorView()));
        assertEquals(settings.getColor(R.color.main_button_normal),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        return dialog;
    }

    @Test
    public void drawsTheThemeAgainWhenItChanges() {
        assertEquals(Themes.COLOURS[0], Themes.backgroundColour(settings.getWindow().getDecorView()));
        // Storing another theme id alone must redraw the screen, here with COLOURS[3].
        Themes.preferences().edit().putString("theme_background_id", "A00004").commit();
        Themes.idle();
        assertEquals(Themes.COLOURS[3], Themes.backgroundColour(settings.getWindow().getDecorView()));
    }

    @Test
    public void homeTimeZoneListsZonesByOffsetAndStoresThePick() {
        final ListView zones = tap(0).getListView();
        // The list starts at the lowest offset, GMT-12:00.
        assertTrue(zones.getItemAtPosition(0).toString().startsWith("(GMT-12:00) "));
        final String india = "(GMT+5:30) " + TimeZone.getTimeZone("Asia/Kolkata").getDisplayName();
        int position = 0;
        // Walks down to the India entry and fails if any +6 offset comes first, which would break
        // the ascending order.
        while (!zones.getItemAtPosition(position).equals(india)) {
            assertFalse(zones.getItemAtPosition(position++).toString().startsWith("(GMT+6"));
        }
        zones.performItemClick(null, position, position);
        final String zoneId = Themes.preferences().getString("home_time_zone", "");
        // 19,800,000 ms is 5 h 30 min, so any stored zone with that raw offset passes.
        assertEquals(19800000, TimeZone.getTimeZone(zoneId).getRawOffset());
        assertEquals(india, settings.findPreference("home_time_zone").getSummary());
    }

    @Test
    public void snoozeLengthLabelFollowsThePickerAndOnlyOkStoresIt() {
        AlertDialog dialog = tap(1);
        final NumberPicker picker = dialog.findViewById(R.id.snooze_picker);
        final TextView label = dialog.findViewById(R.id.snooze_label);
        // Nothing is stored yet, so the picker shows DEFAULT_MINUTES.
        assertEquals(10, picker.getValue());
        Themes.type(picker, 1);
        assertEquals("minute", label.getText().toString());
        Themes.type(picker, 15);
        assertEquals("minutes", label.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Themes.idle();
        // OK stores the int, and the summary joins the number and the word.
        assertEquals(15, Themes.preferences().getInt("snooze_duration", 0));
        assertEquals("15 minutes", settings.findPreference("snooze_duration").getSummary());

        dialog = tap(1);
        Themes.type(dialog.findViewById(R.id.snooze_picker), 3);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Themes.idle();
        // Cancel after choosing 3 stores nothing, so the reopened picker still shows 15.
        assertEquals(15, ((NumberPicker) tap(1).findViewById(R.id.snooze_picker)).getValue());
    }
}
