package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.widget.ImageView;

/**
 * Stored as a view tag so recycled rows skip repeated lookups.
 */
public class ThemeViewHolder {

    /** image view */
    ImageView imageView;

    /** item */
    ThemeItem item;

    final ThemeListAdapter adapter;

    /** ctor */
    public ThemeViewHolder(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

}
