/*
 * Forwards every data-set change it observes to the snooze dialog's updateBackground, passing on
 * no details of the change.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.database.DataSetObserver;

class SnoozeLengthObserver extends DataSetObserver {
    final SnoozeLengthDialog dialog;

    SnoozeLengthObserver(SnoozeLengthDialog snoozeDialog) {
        dialog = snoozeDialog;
    }


    @Override
    public void onChanged() {
        dialog.updateBackground();
    }

}
