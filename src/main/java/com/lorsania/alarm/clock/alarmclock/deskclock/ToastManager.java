package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.widget.Toast;

/**
 * This class enforces a single toast showing at any given time
 */
public class ToastManager {

    // Current toast showing.  Null if no toast.
    private static Toast currentToast = null;

    /**
     * Sets a new toast to be shown.  If the current toast is already showing,
     * cancels it.
     *
     * @param toast toast to be shown, or null for no toast
     */
    public static void setToast(Toast toast) {
        // Cancelling the previous toast keeps at most one on screen. Passing null just cancels it.
        if (currentToast != null)
            currentToast.cancel();
        currentToast = toast;
    }

    /**
     * Cancels the current toast if it's showing
     */
    public static void cancelToast() {
        // Has the same effect as setToast(null).
        if (currentToast != null)
            currentToast.cancel();
        currentToast = null;
    }
}
