/*
 * Wires the setup view's buttons to one pending Runnable on a main-looper handler that starts
 * TimerRingService when the countdown ends. Dismiss goes through DismissClickListener to dismiss
 * and onDismissed.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pink.free.alarmclock.R;

/**
 * Holds the timer setup: plus starts a countdown that rings at its end, minus cancels it, and
 * Dismiss stops the ringing and closes the screen.
 */
public class TimerActivity extends Activity implements DialogHost {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * startService on a service that is already running skips onCreate, so a second ring adds no
     * second sound.
     */
    private final Runnable ring = () -> startService(new Intent(this, TimerRingService.class));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);
        final TimerSetupView setupView = findViewById(R.id.timer_setup);
        setupView.plusListener = v -> {
            // Drops any countdown in progress, so pressing plus again restarts it instead of
            // adding a second ring.
            handler.removeCallbacks(ring);
            // Example: a setting of 1:30 gives 90 s, posted 90,000 ms ahead; 0 s rings on the next
            // loop.
            handler.postDelayed(ring, setupView.timeInSeconds * 1000L);
        };
        setupView.minusListener = v -> handler.removeCallbacks(ring);
        findViewById(R.id.timer_dismiss).setOnClickListener(new DismissClickListener(this));
        // The ring service listens to the call state, which needs this permission.
        requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
    }

    @Override
    public void dismiss(boolean stopRinging, Object reason) {
        if (stopRinging) {
            stopService(new Intent(this, TimerRingService.class));
        }
    }

    @Override
    public void onDismissed() {
        finish();
    }
}
