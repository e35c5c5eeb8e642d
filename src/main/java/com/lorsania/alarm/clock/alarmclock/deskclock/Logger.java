/*
 * Thin static wrappers over android.util.Log that send debug, error and info lines under the
 * single tag AlarmClock.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.util.Log;

/**
 * Writes the program's log lines under one tag.
 */
final class Logger {
    private static final String TAG = "AlarmClock";

    static void d(String message) {
        Log.d(TAG, message);
    }

    static void e(String message) {
        Log.e(TAG, message);
    }

    static void i(String message) {
        Log.i(TAG, message);
    }
}
