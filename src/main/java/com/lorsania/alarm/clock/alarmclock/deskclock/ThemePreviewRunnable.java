/*
 * Applies the chosen background to the activity window's decor view; it only takes effect once
 * that view has a size.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

class ThemePreviewRunnable implements Runnable {
    final ThemeSettingActivity activity;

    ThemePreviewRunnable(ThemeSettingActivity settingActivity) {
        activity = settingActivity;
    }


    @Override
    public void run() {
        ThemeBackgroundManager.getInstance(activity.getApplicationContext()).applyBackgroundTo(activity.getWindow().getDecorView());
    }
}
