/*
 * Two callbacks for a screen closed by Dismiss; TimerActivity stops its ring service in one and
 * finishes in the other.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

/**
 * A screen that the Dismiss button closes.
 */
interface DialogHost {
    /**
     * @param stopRinging whether the ringing stops too
     * @param reason what asked for the dismissal, or null
     */
    void dismiss(boolean stopRinging, Object reason);

    void onDismissed();
}
