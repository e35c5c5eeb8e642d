/*
 * A horizontal row of three of this package's pickers, added in hours, minutes, seconds order,
 * each with this as its listener, so one callback reports the whole time.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock.timer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Hours, minutes and seconds pickers; each change is reported with all three values.
 */
public class TimePicker extends LinearLayout implements OnValueChangeListener {
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final NumberPicker seconds;

    private OnTimeChangedListener listener;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The minimum stays at the default 0, giving ranges of 0 to 23 and 0 to 59.
        hours = addPicker(context, 23);
        minutes = addPicker(context, 59);
        seconds = addPicker(context, 59);
    }

    private NumberPicker addPicker(Context context, int maxValue) {
        final NumberPicker picker = new NumberPicker(context, null);
        picker.setMaxValue(maxValue);
        picker.setOnValueChangedListener(this);
        addView(picker);
        return picker;
    }

    public void setOnTimeChangedListener(OnTimeChangedListener timeChangedListener) {
        listener = timeChangedListener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Reads all three current values instead of newVal; the listener must be set before any
        // change, since it is called unchecked.
        listener.onTimeChanged(this, hours.getValue(), minutes.getValue(), seconds.getValue());
    }
}
