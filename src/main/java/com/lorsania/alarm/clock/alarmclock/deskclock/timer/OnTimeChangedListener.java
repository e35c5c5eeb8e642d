/*
 * Callback with a TimePicker's hours, minutes and seconds after each change.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock.timer;

public interface OnTimeChangedListener {
    void onTimeChanged(TimePicker view, int hourOfDay, int minute, int second);
}
