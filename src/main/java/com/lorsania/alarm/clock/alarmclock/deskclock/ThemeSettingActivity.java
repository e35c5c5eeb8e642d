/*
 * Builds one ThemeItem per background id the manager offers, flagging the one equal to the current
 * theme id, and shows them in a grid through ThemeListAdapter. A ThemeDataObserver on the adapter
 * and a shared-preferences listener are registered at creation, and the listener is removed in
 * onDestroy. Each preview goes through runOnLayout on the decor view, so the background is drawn
 * once the window has a size.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.pink.free.alarmclock.R;

/**
 * Shows one thumbnail per theme; a tap stores that theme and previews it as the background.
 */
public class ThemeSettingActivity extends Activity {
    ThemeItem[] themeItems;

    String selectedThemeId;

    SharedPreferences preferences;

    LayoutInflater inflater;

    Context context;

    private ThemeListAdapter adapter;

    // Kept in a field because shared preferences hold registered listeners only weakly.
    private final ThemePrefListener prefListener = new ThemePrefListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_setting);
        context = this;
        inflater = getLayoutInflater();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        final ThemeBackgroundManager manager = ThemeBackgroundManager.getInstance(getApplicationContext());
        final String[] ids = manager.getBackgroundIds();
        selectedThemeId = manager.getThemeId();
        themeItems = new ThemeItem[ids.length];
        // Index i matches both getBackgroundIds and backgroundResIds, so both arrays must list the
        // themes in the same order.
        for (int i = 0; i < ids.length; ++i) {
            themeItems[i] = new ThemeItem(this);
            themeItems[i].themeId = ids[i];
            themeItems[i].imageResId = manager.backgroundResIds[i];
            themeItems[i].selected = ids[i].equals(selectedThemeId);
        }

        adapter = new ThemeListAdapter(this);
        adapter.registerDataSetObserver(new ThemeDataObserver(this));
        ((GridView) findViewById(R.id.theme_grid)).setAdapter(adapter);

        preferences.registerOnSharedPreferenceChangeListener(prefListener);
        ThemeBackgroundManager.runOnLayout(getWindow().getDecorView(), new ThemePreviewRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so no listener outlives the activity.
        preferences.unregisterOnSharedPreferenceChangeListener(prefListener);
        super.onDestroy();
    }

    /**
     * Marks the item of {@link #selectedThemeId}, redraws the list and previews the background.
     */
    void updateThemeList() {
        // Also reaches the ThemeDataObserver registered in onCreate, not only the grid.
        adapter.notifyDataSetChanged();
        ThemeBackgroundManager.runOnLayout(getWindow().getDecorView(), new ThemePreviewRunnable(this));
    }
}
