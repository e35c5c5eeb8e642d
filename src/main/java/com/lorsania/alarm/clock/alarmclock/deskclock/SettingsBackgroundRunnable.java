/*
 * Applies the chosen background to one view of the settings screen; it must run after that view is
 * laid out, since zero-size views are skipped.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;

class SettingsBackgroundRunnable implements Runnable {
    final SettingsActivity settings;

    final View view;

    SettingsBackgroundRunnable(SettingsActivity activity, View view) {
        settings = activity;
        this.view = view;
    }


    @Override
    public void run() {
        ThemeBackgroundManager.getInstance(settings.getApplicationContext()).applyBackgroundTo(view);
    }
}
