/*
 * Adapts the framework picker's listener to this package's interface, passing this subclass
 * instead of the framework type.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock.timer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A number picker that reports the user's changes to this package's OnValueChangeListener,
 * which the inherited type of the same name hides here.
 */
public class NumberPicker extends android.widget.NumberPicker {
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnValueChangedListener(
            final com.lorsania.alarm.clock.alarmclock.deskclock.timer.OnValueChangeListener listener) {
        // The framework calls this only for user changes, not for setValue.
        super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }
}
