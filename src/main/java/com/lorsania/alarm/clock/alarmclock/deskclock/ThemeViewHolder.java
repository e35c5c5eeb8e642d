/*
 * Row tag for ThemeListAdapter, caching the row's ImageView and the ThemeItem last bound to it.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.widget.ImageView;

public class ThemeViewHolder {

    ImageView imageView;

    ThemeItem item;

    final ThemeListAdapter adapter;

    public ThemeViewHolder(ThemeListAdapter adapter) {
        this.adapter = adapter;
    }

}
