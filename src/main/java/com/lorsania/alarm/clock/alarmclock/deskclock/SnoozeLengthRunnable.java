/*
 * Applies the chosen background to the dialog's view, then tints its positive and negative buttons
 * with the main button colour; the background step changes nothing while the view still has zero
 * size.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.AlertDialog;
import android.view.View;

class SnoozeLengthRunnable implements Runnable {

    final SnoozeLengthDialog dialog;

    final View view;

    final AlertDialog alertDialog;

    SnoozeLengthRunnable(SnoozeLengthDialog snoozeDialog, View view, AlertDialog alertDialog) {
        dialog = snoozeDialog;
        this.view = view;
        this.alertDialog = alertDialog;
    }



    @Override
    public void run() {
        ThemeBackgroundManager.getInstance(dialog.context).applyBackgroundTo(view);
        ThemeBackgroundManager.tintDialogButtons(dialog.context, alertDialog);
    }
}
