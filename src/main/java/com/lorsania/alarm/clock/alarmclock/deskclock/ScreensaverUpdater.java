/*
 * Updates the screensaver's date text with both of its date formats, then passes the activity's
 * handler and midnightUpdater back to ScreensaverHelper.setMidnightUpdater.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

class ScreensaverUpdater implements Runnable {

    final ScreensaverActivity screensaver;

    ScreensaverUpdater(ScreensaverActivity activity) {
        screensaver = activity;
    }


    @Override
    public void run() {
        ScreensaverHelper.updateDate(screensaver.dateFormat, screensaver.accessibilityDateFormat, screensaver.contentView);
        ScreensaverHelper.setMidnightUpdater(screensaver.handler, screensaver.midnightUpdater);
    }

}
