package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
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

    private static View laidOut(Context context, int width, int height) {
        final View view = new View(context);
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void coversALaidOutViewWithTheStoredTheme() {
        Themes.preferences().edit().putString("theme_background_id", "A00003").commit();
        final View view = laidOut(context, 1080, 1920);
        ThemeBackgroundManager.getInstance(context).applyBackgroundTo(view);

        assertEquals(1080, ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());
        assertEquals(1920, ((BitmapDrawable) view.getBackground()).getBitmap().getHeight());
        assertEquals(Themes.COLOURS[2], Themes.backgroundColour(view));
    }

    @Test
    public void unknownThemeFallsBackToTheFirstAndUnlaidViewsWait() {
        Themes.preferences().edit().putString("theme_background_id", "B00009").commit();
        final ThemeBackgroundManager manager = ThemeBackgroundManager.getInstance(context);
        final View notLaidOut = new View(context);
        manager.applyBackgroundTo(notLaidOut);
        assertNull(notLaidOut.getBackground());

        final View view = laidOut(context, 1080, 1920);
        manager.applyBackgroundTo(view);
        assertEquals(Themes.COLOURS[0], Themes.backgroundColour(view));
    }

    @Test
    public void cropsWideAndTallViewsToTheirSize() {
        final ThemeBackgroundManager manager = ThemeBackgroundManager.getInstance(context);
        for (int[] size : new int[][] {{1080, 100}, {100, 1920}}) {
            final View view = laidOut(context, size[0], size[1]);
            manager.applyBackgroundTo(view);
            assertEquals(size[0], ((BitmapDrawable) view.getBackground()).getBitmap().getWidth());
            assertEquals(size[1], ((BitmapDrawable) view.getBackground()).getBitmap().getHeight());
        }
    }

    @Test
    public void tintsTheDialogButtons() {
        final Context activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("OK", null).setNegativeButton("Cancel", null).show();
        ThemeBackgroundManager.tintDialogButtons(context, dialog);

        final int tint = context.getColor(com.pink.free.alarmclock.R.color.main_button_normal);
        assertEquals(tint, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(tint, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
    }

    @Test
    public void notifiesObserversWhenTheThemeChanges() {
        final int[] changes = {0};
        ThemeBackgroundManager.getInstance(context).registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        Themes.preferences().edit().putString("snooze_duration", "5").commit();
        assertEquals(0, changes[0]);
        Themes.preferences().edit().putString("theme_background_id", "A00002").commit();
        assertEquals(1, changes[0]);
    }
}
