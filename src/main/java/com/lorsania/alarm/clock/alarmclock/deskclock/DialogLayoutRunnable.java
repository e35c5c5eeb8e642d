/*
 * Runs after a settings dialog is shown: on Lollipop and later it paints the chosen background
 * onto the dialog's root view, and on every version it tints the dialog's positive and negative
 * buttons.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

class DialogLayoutRunnable implements Runnable {
    final SettingsDialogShowListener listener;

    final Context context;

    final View rootView;

    final AlertDialog dialog;

    DialogLayoutRunnable(SettingsDialogShowListener showListener, Context context, View rootView, AlertDialog dialog) {
        listener = showListener;
        this.context = context;
        this.rootView = rootView;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ThemeBackgroundManager.getInstance(context).applyBackgroundTo(rootView);
        }
        ThemeBackgroundManager.tintDialogButtons(context, dialog);

    }
}
