/*
 * On each data-set change, recomputes every theme item's selected flag from the activity's
 * selectedThemeId and saves that id under the theme_background_id preference.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.content.SharedPreferences;
import android.database.DataSetObserver;

class ThemeDataObserver extends DataSetObserver {
    final ThemeSettingActivity activity;

    ThemeDataObserver(ThemeSettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        Logger.i("observer listener:");
        for (int i = 0; i < activity.themeItems.length; ++i) {
            activity.themeItems[i].selected = activity.themeItems[i].themeId.equals(activity.selectedThemeId);
        }
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putString("theme_background_id", activity.selectedThemeId);
        // commit writes synchronously on the calling thread and returns whether it succeeded,
        // which is ignored here.
        editor.commit();
    }

}
