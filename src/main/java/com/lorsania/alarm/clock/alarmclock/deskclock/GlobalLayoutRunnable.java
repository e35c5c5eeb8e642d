/*
 * One-shot layout listener that unregisters itself before running the action, so the action runs
 * once, after the first global layout that follows registration.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;
import android.view.ViewTreeObserver;

final class GlobalLayoutRunnable implements ViewTreeObserver.OnGlobalLayoutListener {
    final View view;

    final Runnable action;

    GlobalLayoutRunnable(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }


    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }
}
