/*
 * Pairs a time-zone id with its offset from GMT at the settings screen's currentTime and with a
 * label prefixed by that offset; entries sort by ascending offset through compareTo.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.text.format.DateUtils;

import java.util.TimeZone;

class TimeZoneEntry implements Comparable {
    public final int offset;

    public final String zoneId;

    public final String displayName;

    final SettingsActivity settings;

    /**
     * Casts the argument, so comparing with any other type throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareOffset((TimeZoneEntry) another);
    }

    /** Create and return a TimeZoneEntry with the given data.
     */
    public TimeZoneEntry(SettingsActivity activity, String zoneId, String displayName) {
        settings = activity;
        this.zoneId = zoneId;

        TimeZone zone = TimeZone.getTimeZone(zoneId);
        // The offset must be set before formatDisplayName runs, because that method reads the
        // field rather than a parameter.
        offset = zone.getOffset(activity.currentTime);
        this.displayName = formatDisplayName(zoneId, displayName, zone.useDaylightTime());
    }

    /**
     * Compares an other TimeZone display entry based on its offset to GMT.
     */
    public int compareOffset(TimeZoneEntry another) {
        return offset - another.offset;
    }

    /**
     * Formatting for time zone display.
     */
    public String formatDisplayName(String zoneId, String displayName, boolean daylightTime) {
        final int absOffset = Math.abs(offset);
        final StringBuilder name = new StringBuilder("(GMT");

        name.append(offset < 0 ? '-' : '+');
        name.append(absOffset / DateUtils.HOUR_IN_MILLIS);
        name.append(':');

        // Total minutes mod 60 give the part past the hour: 19800000 ms is 5 hours and 330
        // minutes, so 30, giving "(GMT+5:30) "; minutes below 10 get a leading zero, while hours
        // are not padded.
        long min = absOffset / DateUtils.MINUTE_IN_MILLIS;
        min %= 60;

        if (min < 10) {
            name.append('0');
        }
        name.append(min);
        name.append(") ");
        name.append(displayName);

        return name.toString();
    }
}
