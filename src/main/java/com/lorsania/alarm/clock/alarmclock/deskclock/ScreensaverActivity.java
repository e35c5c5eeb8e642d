/*
 * Runs a screensaver that shows the date and the system's next-alarm text while it is resumed.
 * onResume registers a content observer on the next-alarm setting, fills the alarm once and runs
 * the midnight updater; onPause undoes both, so nothing updates while the screen is paused. The
 * observer and the updater share one main-looper handler.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.pink.free.alarmclock.R;

/**
 * Shows a clock, the date and the next alarm; the date is refreshed just after each midnight.
 */
public class ScreensaverActivity extends Activity {
    View contentView;

    String dateFormat;

    String accessibilityDateFormat;

    /**
     * Shared by the observer and the midnight updater; onPause cancels the updater through this
     * same handler, so the updater must post here.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    final ScreensaverUpdater midnightUpdater = new ScreensaverUpdater(this);

    private ScreensaverObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver);
        contentView = findViewById(R.id.screensaver_content);
        dateFormat = getString(R.string.abbrev_wday_month_day_no_year);
        accessibilityDateFormat = getString(R.string.full_wday_month_day_no_year);
        observer = new ScreensaverObserver(this, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.NEXT_ALARM_FORMATTED), false, observer);
        // Read here as well, because changes made while paused reached no observer.
        ScreensaverHelper.refreshAlarm(this, contentView);
        // Shows the date and sets the midnight updater.
        midnightUpdater.run();
    }

    @Override
    protected void onPause() {
        getContentResolver().unregisterContentObserver(observer);
        handler.removeCallbacks(midnightUpdater);
        super.onPause();
    }
}
