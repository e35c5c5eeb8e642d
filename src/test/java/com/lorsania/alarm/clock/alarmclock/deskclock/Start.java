/*
 * A single test used as a screenshot tool: it resolves the activity class by name in this package,
 * builds it, draws the decor view into an ARGB_8888 bitmap and writes that bitmap as a PNG.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start: {@code mvn -q test -Dtest=Start -Dscreen=NAME} opens the activity NAME under
 * Robolectric at a phone's size and saves what it shows to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws ReflectiveOperationException, IOException {
        // Without -Dscreen the settings screen is drawn.
        final String name = System.getProperty("screen", "SettingsActivity");
        final Class<? extends Activity> screen =
                Class.forName(Start.class.getPackage().getName() + "." + name).asSubclass(Activity.class);
        final View view = Robolectric.buildActivity(screen).setup().get().getWindow().getDecorView();
        Themes.idle();
        // The qualifiers give 360×640 dp at xxhdpi, 3 px per dp, so the window is about 1080×1920
        // px.
        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
