/*
 * A vertical, centred layout inflated from R.layout.timer_setup_view, whose time picker reports to
 * TimerTimeChangeListener and whose plus and minus buttons have their own click listeners.
 * timeInSeconds is the shared value that the label shows and the holder reads.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsania.alarm.clock.alarmclock.deskclock.timer.TimePicker;
import com.pink.free.alarmclock.R;

/**
 * Sets a timer's length: hours, minutes and seconds, shown as a time, with plus and minus buttons
 * whose clicks go to the listeners that the holder sets.
 */
public class TimerSetupView extends LinearLayout {
    /**
     * Starts at 0, so the label first reads 00:00.
     */
    int timeInSeconds;

    View.OnClickListener plusListener;

    View.OnClickListener minusListener;

    private final TextView label;

    public TimerSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, R.layout.timer_setup_view, this);
        ((TimePicker) findViewById(R.id.timer_time_picker)).setOnTimeChangedListener(new TimerTimeChangeListener(this));
        label = findViewById(R.id.timer_label);
        findViewById(R.id.timer_plus).setOnClickListener(new TimerPlusClickListener(this));
        findViewById(R.id.timer_minus).setOnClickListener(new TimerMinusClickListener(this));
        updateTime();
    }

    void updateTime() {
        // formatElapsedTime gives MM:SS under an hour and H:MM:SS from an hour up: 90 shows 01:30,
        // 3725 shows 1:02:05.
        label.setText(DateUtils.formatElapsedTime(timeInSeconds));
    }
}
