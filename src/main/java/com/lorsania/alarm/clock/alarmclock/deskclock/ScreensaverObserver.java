/*
 * Content observer that refreshes the screensaver's alarm display on every reported change; the
 * handler given to the constructor sets the thread that onChange is delivered on.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.database.ContentObserver;
import android.os.Handler;

class ScreensaverObserver extends ContentObserver {

    final ScreensaverActivity screensaver;

    ScreensaverObserver(ScreensaverActivity activity, Handler handler) {
        super(handler);
        screensaver = activity;
    }


    @Override
    public void onChange(boolean selfChange) {
        ScreensaverHelper.refreshAlarm(screensaver, screensaver.contentView);
    }
}
