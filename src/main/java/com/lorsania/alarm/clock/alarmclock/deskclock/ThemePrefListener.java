/*
 * Reacts only to the theme_background_id key: copies its new value, or an empty string if it was
 * removed, into the activity's selectedThemeId, then has the activity rebuild its theme list.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.content.SharedPreferences;

class ThemePrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ThemeSettingActivity activity;

    ThemePrefListener(ThemeSettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        Logger.i("preference listener:" + key);
        if (key.equals("theme_background_id")) {
            activity.selectedThemeId = activity.preferences.getString("theme_background_id", "");
            activity.updateThemeList();
        }
    }
}
