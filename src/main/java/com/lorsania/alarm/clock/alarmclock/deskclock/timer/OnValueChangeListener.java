/*
 * Callback from this package's NumberPicker with its old and new values.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock.timer;

public interface OnValueChangeListener {
    void onValueChange(NumberPicker picker, int oldVal, int newVal);
}
