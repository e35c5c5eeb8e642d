/*
 * Passes plus-button clicks on to the setup view's plusListener, read at click time; while that
 * field is null the click does nothing.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;

class TimerPlusClickListener implements View.OnClickListener {

    final TimerSetupView setupView;

    TimerPlusClickListener(TimerSetupView timerSetupView) {
        setupView = timerSetupView;
    }


    @Override
    public void onClick(View v) {
        if (setupView.plusListener != null) setupView.plusListener.onClick(v);
    }
}
