package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class TimerCallStateListener extends PhoneStateListener {

    final TimerRingService service;

    TimerCallStateListener(TimerRingService ringService) {
        super();
        service = ringService;
    }


    /**
     * Stops the service when the call state is not idle and differs from
     * the service's initial call state.
     */
    @Override
    public void onCallStateChanged(int state, String ignored) {
        // Example: if the service starts during a call (off-hook), further off-hook reports keep
        // it running, but a ringing report stops it.
        if (state != TelephonyManager.CALL_STATE_IDLE && state != service.initialCallState) {
            service.stopSelf();
        }
    }
}
