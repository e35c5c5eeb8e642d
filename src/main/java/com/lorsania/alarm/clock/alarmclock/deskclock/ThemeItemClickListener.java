/*
 * On a click, flags its item as selected, stores the item's id as the activity's selectedThemeId
 * and notifies the adapter; the flags of other items are not cleared here.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;

class ThemeItemClickListener implements View.OnClickListener {

    final ThemeListAdapter adapter;
    final ThemeItem item;

    ThemeItemClickListener(ThemeListAdapter adapter, ThemeItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.selected = true;
        adapter.activity.selectedThemeId = item.themeId;

        adapter.notifyDataSetChanged();
    }
}
