/*
 * Refreshes the snooze dialog's label on every picker value change; the old and new values are
 * ignored, so updateLabel receives nothing from the event.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import com.lorsania.alarm.clock.alarmclock.deskclock.timer.NumberPicker;
import com.lorsania.alarm.clock.alarmclock.deskclock.timer.OnValueChangeListener;

class SnoozeLengthPickerListener implements OnValueChangeListener {


    final SnoozeLengthDialog dialog;

    SnoozeLengthPickerListener(SnoozeLengthDialog snoozeDialog) {
        dialog = snoozeDialog;
    }


    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        dialog.updateLabel();
    }
}
