/*
 * Static helpers that write the date and next-alarm texts into the screensaver's view and schedule
 * the daily date refresh on a handler; they hold no state of their own.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pink.free.alarmclock.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fills the screensaver's date and next alarm.
 */
final class ScreensaverHelper {
    /**
     * Shows the next alarm, or hides its view when none is set.
     */
    static void refreshAlarm(Context context, View clock) {
        final TextView nextAlarm = clock.findViewById(R.id.next_alarm);
        final String alarm = Settings.System.getString(context.getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
        // A null or an empty setting both hide the view, so the layout leaves no blank line.
        if (TextUtils.isEmpty(alarm)) {
            nextAlarm.setVisibility(View.GONE);
        } else {
            nextAlarm.setText(alarm);
            nextAlarm.setVisibility(View.VISIBLE);
        }
    }

    static void updateDate(String dateFormat, String accessibilityDateFormat, View clock) {
        // One instant serves both texts, so the shown date and the spoken date cannot fall on
        // either side of midnight.
        final Date now = new Date(System.currentTimeMillis());
        final TextView date = clock.findViewById(R.id.date);
        date.setText(new SimpleDateFormat(dateFormat).format(now));
        date.setContentDescription(new SimpleDateFormat(accessibilityDateFormat).format(now));
    }

    /**
     * Posts the runnable again for one second past the next local midnight.
     */
    static void setMidnightUpdater(Handler handler, Runnable runnable) {
        // Cancels any earlier post, so repeated calls leave only one pending run.
        handler.removeCallbacks(runnable);
        final long now = System.currentTimeMillis();
        final Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(now);
        // Example: at 22:15:30 the target is the next day's 00:00:01, a delay of 6,271,000 ms; add
        // also rolls Dec 31 over to Jan 1.
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 1);
        midnight.set(Calendar.MILLISECOND, 0);
        handler.postDelayed(runnable, midnight.getTimeInMillis() - now);
    }
}
