/*
 * Passes minus-button clicks on to the setup view's minusListener, read at click time; while that
 * field is null the click does nothing.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;

class TimerMinusClickListener implements View.OnClickListener {

    final TimerSetupView setupView;

    TimerMinusClickListener(TimerSetupView timerSetupView) {
        setupView = timerSetupView;
    }


    @Override
    public void onClick(View v) {
        if (setupView.minusListener != null) setupView.minusListener.onClick(v);
    }
}
