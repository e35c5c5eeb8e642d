/*
 * Checks ThemeBackgroundManager through its visible effects. The stored theme id picks the colour
 * of a bitmap background sized to the view, and an unknown id falls back to the first colour. A
 * view with no size gets no background, dialog buttons get the main button colour, and data
 * observers hear only changes to the theme key.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeBackgroundManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        Themes.reset();
    }

    /** Applies the background to a view laid out at the given size and returns its colour. */
    private int applyTo(int width, int height) {
        final View view = new View(context);
        // Gives the view a size before applying, since a zero-size view is left without a
        // background.
        view.layout(0, 0, width, height);
        ThemeBackgroundManager.getInstance(context).applyBackgroundTo(view);
        final Bitmap bitmap = ((BitmapDrawable) view.getBackground()).getBitmap();
        // The bitmap must match the view exactly, for wide and tall shapes alike.
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        return Themes.backgroundColour(view);
    }

    @Test
    public void coversALaidOutViewWithTheStoredTheme() {
        Themes.preferences().edit().putString("theme_background_id", "A00003").commit();
        assertEquals(Themes.COLOURS[2], applyTo(1080, 1920));
    }

    @Test
    public void unknownThemeFallsBackToTheFirstAndWideOrTallViewsAreCovered() {
        // An id that matches no background falls back to COLOURS[0].
        Themes.preferences().edit().putString("theme_background_id", "B00009").commit();
        assertEquals(Themes.COLOURS[0], applyTo(1080, 100));
        assertEquals(Themes.COLOURS[0], applyTo(100, 1920));
    }

    @Test
    public void aViewNotLaidOutGetsNoBackground() {
        // Never laid out, so its width and height are 0.
        final View view = new View(context);
        ThemeBackgroundManager.getInstance(context).applyBackgroundTo(view);
        assertNull(view.getBackground());
    }

    @Test
    public void tintsTheDialogButtons() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("OK", null).setNegativeButton("Cancel", null).show();
        ThemeBackgroundManager.tintDialogButtons(context, dialog);
        final int tint = context.getColor(com.pink.free.alarmclock.R.color.main_button_normal);
        assertEquals(tint, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(tint, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
    }

    @Test
    public void notifiesObserversWhenTheThemeChanges() {
        // A one-element array, because a local that the anonymous class changes must be
        // effectively final.
        final int[] changes = {0};
        ThemeBackgroundManager.getInstance(context).registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // A change to another key must not notify; commit sends the change to listeners before it
        // returns, so the count can be checked right away.
        Themes.preferences().edit().putString("snooze_duration", "5").commit();
        assertEquals(0, changes[0]);
        Themes.preferences().edit().putString("theme_background_id", "A00002").commit();
        // One theme change gives exactly one onChanged.
        assertEquals(1, changes[0]);
    }
}
