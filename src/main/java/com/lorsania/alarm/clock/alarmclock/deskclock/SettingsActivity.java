/*
 * Hosts the preference screen from R.xml.settings and handles the home time zone entry itself: a
 * click lists all available zone ids as TimeZoneEntry items in their sort order, and the pick is
 * stored and summarised. The theme background goes on the decor view at creation and again on each
 * theme change the registered observer hears, until onDestroy removes it.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;

import com.pink.free.alarmclock.R;

import java.util.Arrays;
import java.util.TimeZone;

/**
 * The settings screen: home time zone, snooze length and background, drawn on the chosen theme.
 */
public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    /**
     * Serves both as the preference key and as the stored key, so the two always match.
     */
    static final String KEY_HOME_TIME_ZONE = "home_time_zone";

    /** The moment whose offsets the time zone entries take. */
    long currentTime;

    private final SettingsDataObserver dataObserver = new SettingsDataObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // Set before newEntry builds the summary entry below.
        currentTime = System.currentTimeMillis();
        final Preference homeTimeZone = findPreference(KEY_HOME_TIME_ZONE);
        homeTimeZone.setOnPreferenceClickListener(this);
        final String zoneId = homeTimeZone.getSharedPreferences().getString(KEY_HOME_TIME_ZONE, null);
        if (zoneId != null) {
            // With no stored zone the summary from the XML stays; an unknown id shows the GMT
            // zone's name, since TimeZone.getTimeZone falls back to GMT.
            homeTimeZone.setSummary(newEntry(zoneId).displayName);
        }

        ThemeBackgroundManager.getInstance(getApplicationContext()).registerObserver(dataObserver);
        updateBackground();
    }

    @Override
    protected void onDestroy() {
        ThemeBackgroundManager.getInstance(getApplicationContext()).unregisterObserver(dataObserver);
        super.onDestroy();
    }

    void updateBackground() {
        final View view = getWindow().getDecorView();
        // Posted instead of run now, so the decor view is attached and sized when the background
        // is drawn.
        view.post(new SettingsBackgroundRunnable(this, view));
    }

    private TimeZoneEntry newEntry(String zoneId) {
        return new TimeZoneEntry(this, zoneId, TimeZone.getTimeZone(zoneId).getDisplayName());
    }

    /**
     * Shows the time zones by offset; the pick is stored and shown as the entry's summary.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        // Refreshed so the offsets match the time of this click, not the time of onCreate.
        currentTime = System.currentTimeMillis();
        final String[] ids = TimeZone.getAvailableIDs();
        final TimeZoneEntry[] entries = new TimeZoneEntry[ids.length];
        final String[] names = new String[ids.length];
        for (int i = 0; i < ids.length; ++i) {
            entries[i] = newEntry(ids[i]);
        }
        // Sorted before names is filled, so the index which in the click handler points into both
        // arrays alike.
        Arrays.sort(entries);
        for (int i = 0; i < entries.length; ++i) {
            names[i] = entries[i].displayName;
        }

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(preference.getTitle())
                .setItems(names, (d, which) -> {
                    preference.getSharedPreferences().edit().putString(KEY_HOME_TIME_ZONE, entries[which].zoneId).apply();
                    preference.setSummary(entries[which].displayName);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new SettingsDialogShowListener(this));
        dialog.show();
        return true;
    }
}
