package com.lorsania.alarm.clock.alarmclock.deskclock;

import com.lorsania.alarm.clock.alarmclock.deskclock.timer.OnTimeChangedListener;
import com.lorsania.alarm.clock.alarmclock.deskclock.timer.TimePicker;

class TimerTimeChangeListener implements OnTimeChangedListener {

    final TimerSetupView setupView;

    TimerTimeChangeListener(TimerSetupView timerSetupView) {
        setupView = timerSetupView;
    }


    /**
     * Updates the new time the user has set for the timer, in seconds.
     */
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute, int second) {
        // Example: 1 hour, 2 minutes and 3 seconds give 3723 seconds.
        setupView.timeInSeconds = hourOfDay * 3600 + minute * 60 + second;
        setupView.updateTime();
    }
}
