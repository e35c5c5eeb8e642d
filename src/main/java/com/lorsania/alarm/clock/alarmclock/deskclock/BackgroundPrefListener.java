/*
 * Turns changes to the manager's background preference key into a notifyChanged call on the
 * manager, ignoring every other key, so its observers hear only about background choices.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.content.SharedPreferences;

class BackgroundPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    final ThemeBackgroundManager manager;

    BackgroundPrefListener(ThemeBackgroundManager backgroundManager) {
        manager = backgroundManager;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences p, String key) {
        if (key.equals(manager.prefKey)) {
            manager.notifyChanged();
        }
    }
}
