/*
 * Forwards every data-set change it observes to the settings activity's updateBackground, passing
 * on no details of the change.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.database.DataSetObserver;

class SettingsDataObserver extends DataSetObserver {
    final SettingsActivity settings;

    SettingsDataObserver(SettingsActivity activity) {
        settings = activity;
    }


    @Override
    public void onChanged() {
        settings.updateBackground();
    }


}
