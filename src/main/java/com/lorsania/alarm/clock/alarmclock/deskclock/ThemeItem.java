/*
 * Plain record for one theme choice: id, label, preview drawable id and selected flag, starting as
 * empty strings, 0 and false.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

public class ThemeItem {
    String themeId;

    String label;

    int imageResId;

    boolean selected;

    final ThemeSettingActivity activity;

    public ThemeItem(ThemeSettingActivity settingActivity) {
        activity = settingActivity;
        themeId = "";
        label = "";
        selected = false;
    }


}
