package com.lorsania.alarm.clock.alarmclock.deskclock;

public class ThemeItem {
    String themeId;

    String label;

    int imageResId;

    /**
     * Boxed flag. bindView unboxes it, so it must never be set to null.
     */
    Boolean selected;

    final ThemeSettingActivity activity;

    public ThemeItem(ThemeSettingActivity settingActivity) {
        activity = settingActivity;
        themeId = "";
        label = "";
        selected = false;
    }


}
