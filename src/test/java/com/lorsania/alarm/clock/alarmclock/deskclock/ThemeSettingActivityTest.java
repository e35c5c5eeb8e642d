/*
 * A Robolectric test of the theme settings screen, drawn with native graphics so that bitmap
 * pixels are real. It opens the screen, checks that only the first of four grid cells is
 * highlighted and that its colour fills the window, then taps the third cell. It then checks that
 * the choice is stored in the default preferences, highlighted and previewed, and still
 * highlighted when the screen opens again.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.GridView;

import com.pink.free.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeSettingActivityTest {
    /**
     * Builds a fresh activity through its full lifecycle, then drains the main looper so that any
     * work the screen posted has run before the grid is read.
     */
    private static GridView open() {
        final ThemeSettingActivity activity = Robolectric.buildActivity(ThemeSettingActivity.class).setup().get();
        Themes.idle();
        return activity.findViewById(R.id.theme_grid);
    }

    private static void assertHighlighted(GridView grid, int selected) {
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; ++i) {
            final Drawable background = grid.getChildAt(i).getBackground();
            // A cell with no background counts as 0, so every cell but the selected one must be
            // bare, and the selected one must carry a ColorDrawable of the highlight colour.
            assertEquals(i == selected ? 0xFFFFC107 : 0, background == null ? 0 : ((ColorDrawable) background).getColor());
        }
    }

    @Test
    public void tapStoresHighlightsAndPreviewsTheTheme() throws ReflectiveOperationException {
        Themes.reset();
        final GridView grid = open();
        assertHighlighted(grid, 0);
        assertEquals(Themes.COLOURS[0], Themes.backgroundColour(grid.getRootView()));

        grid.getChildAt(2).performClick();
        Themes.idle();
        // Tapping index 2 stores the id "A00003".
        assertEquals("A00003", Themes.preferences().getString("theme_background_id", ""));
        assertHighlighted(grid, 2);
        assertEquals(Themes.COLOURS[2], Themes.backgroundColour(grid.getRootView()));

        // A second, newly built activity shows that the stored choice outlives the first screen.
        assertHighlighted(open(), 2);
    }
}
