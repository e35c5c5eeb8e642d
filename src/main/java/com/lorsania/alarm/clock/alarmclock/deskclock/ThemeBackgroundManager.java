/*
 * Holds one shared record of which of four background images is chosen, reading the choice from
 * the default SharedPreferences and mapping each id to a drawable named in an XML resource.
 * BackgroundPrefListener calls notifyChanged when that preference changes, so registered
 * DataSetObservers can redraw. applyBackgroundTo scales and crops the chosen drawable to the
 * view's size, so it needs a view that is already laid out.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.DataSetObservable;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.lorsania.alarm.clock.alarmclock.deskclock.xml.XmlBundleReader;
import com.pink.free.alarmclock.R;

import java.util.Arrays;

public class ThemeBackgroundManager extends DataSetObservable {
    /**
     * Preference key for the chosen id; ThemeDataObserver and ThemePrefListener repeat this
     * literal, so all three must stay equal.
     */
    final String prefKey = "theme_background_id";

    /**
     * Index 0 is the fallback for an empty or unknown stored id.
     */
    final String[] backgroundIds = {"A00001", "A00002", "A00003", "A00004"};


    /**
     * Parallel to backgroundIds; holds 0 where the XML bundle names no drawable or getIdentifier
     * finds none.
     */
    final int[] backgroundResIds;

    private static ThemeBackgroundManager instance;
    private final Context context;

    SharedPreferences prefs;


    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    public ThemeBackgroundManager(Context context) {
        this.context = context;

        Bundle bundle = XmlBundleReader.readBundle(context.getResources(), R.xml.theme_backgroundimage);
        backgroundResIds = new int[backgroundIds.length];
        for (int i = 0; i < backgroundIds.length; ++i) {
            final String resName = bundle.getString(backgroundIds[i], "");
            if (resName.equals("")) {
                backgroundResIds[i] = 0;
            } else {
                backgroundResIds[i] = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            }
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(context);


        prefListener = new BackgroundPrefListener(this);

        prefs.registerOnSharedPreferenceChangeListener(prefListener);
    }

    /**
     * Lazily creates one instance; the first caller's context is kept and the contexts of later
     * calls are ignored.
     */
    public static ThemeBackgroundManager getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeBackgroundManager(context);
        }
        return instance;
    }

    public String[] getBackgroundIds() {
        return backgroundIds;
    }

    /**
     * Only the positive and negative buttons are tinted; a null from getButton means that button
     * is absent, and it is skipped.
     */
    public static void tintDialogButtons(Context context, AlertDialog dialog) {
        final int dialogButtonColor = ContextCompat.getColor(context, R.color.main_button_normal);
        Button positiveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveBtn != null) {
            positiveBtn.setTextColor(dialogButtonColor);
        }
        Button negativeBtn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeBtn != null) {
            negativeBtn.setTextColor(dialogButtonColor);
        }
    }

    public String getThemeId() {
        final String themeId = prefs.getString(prefKey, "");
        return themeId.equals("") ? backgroundIds[0] : themeId;
    }

    public int getBackgroundResId() {
        final String themeId = getThemeId();
        // An id outside backgroundIds gives -1 and falls back to index 0.
        int index = Arrays.asList(backgroundIds).indexOf(themeId);
        if (index == -1) {
            index = 0;
        }
        return backgroundResIds[index];
    }

    public void applyBackground(Activity activity) {
        final View view = activity.getWindow().getDecorView().getRootView();
        applyBackgroundTo(view);
    }

    public void applyBackgroundTo(View view) {
        final int resId = getBackgroundResId();

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        final int viewWidth = view.getWidth();
        final int viewHeight = view.getHeight();
        final int imageWidth = options.outWidth;
        final int imageHeight = options.outHeight;
        // A view not yet laid out has zero size; returning here leaves its background unchanged,
        // so callers must run this after layout.
        if (viewWidth == 0 || viewHeight == 0) {
            Logger.d("view is not ready");
            return;
        }

        // Oversized images are only logged; decoding still goes ahead.
        if (imageWidth > 1650 || imageHeight > 750) {
            Logger.e("attempt to decode too large image, image id is : " + getThemeId());
        }


        int resizedWidth, resizedHeight;
        final int mode;
        // Compare aspect ratios to pick the side to match: a 1600x720 image on a 1080x1920 view is
        // wider, so mode 1 scales the height to 1920 and the width to ceil(4266.7) = 4267.
        // Rounding up keeps both scaled sides at least the view's size, so the crop stays in
        // bounds.
        if (((double)imageWidth) / imageHeight > ((double)viewWidth) / viewHeight) {
            // image is wider than screen
            mode = 1;
            resizedHeight = viewHeight;
            resizedWidth = (int) Math.ceil(((double)imageWidth) * resizedHeight / imageHeight);
        } else {
            // image is taller than screen
            mode = 2;
            resizedWidth = viewWidth;
            resizedHeight = (int) Math.ceil(((double)imageHeight) * resizedWidth / imageWidth);
        }

        options.inJustDecodeBounds = false;
        options.inMutable = true;

        final Bitmap bitmapOriginal = BitmapFactory.decodeResource(context.getResources(), resId, options);
        final Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmapOriginal, resizedWidth, resizedHeight, false);

        final Bitmap backgroundBitmap;

        // Mode 1 crops a horizontally centred strip, x = 2133 - 540 = 1593 in the example; mode 2
        // keeps the bottom rows, so a 720x1600 image scaled to 1080x2400 is cropped from y = 480.
        if (mode == 1) {
            backgroundBitmap = Bitmap.createBitmap(bitmapResized, resizedWidth / 2 - viewWidth / 2, 0, viewWidth, viewHeight);
        } else {
            backgroundBitmap = Bitmap.createBitmap(bitmapResized, 0, resizedHeight - viewHeight, viewWidth, viewHeight);
        }

        bitmapResized.recycle();

        view.setBackground(new BitmapDrawable(backgroundBitmap));
        Logger.i("background update");
    }

    public void applyToImage(ImageView imageView) {
        imageView.setImageResource(getBackgroundResId());
    }


    /**
     * @param view The view to wait for
     * @param action The code to run after layout is complete
     */
    public static void runOnLayout(final View view, final Runnable action) {
        // If the observer is no longer alive, nothing is registered and the action never runs;
        // otherwise the action runs once after the next layout.
        ViewTreeObserver vto = view.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new GlobalLayoutRunnable(view, action));
        }
    }

}
