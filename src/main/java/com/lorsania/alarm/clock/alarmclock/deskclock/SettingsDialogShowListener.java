/*
 * When a settings dialog is shown, posts a DialogLayoutRunnable to its window's root view, so the
 * background and button tint are applied on a later turn of the message queue instead of inside
 * onShow. The cast requires an android.app.AlertDialog.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class SettingsDialogShowListener implements DialogInterface.OnShowListener {

    final SettingsActivity settings;

    SettingsDialogShowListener(SettingsActivity activity) {
        settings = activity;
    }


    @Override
    public void onShow(final DialogInterface dialog) {
        final AlertDialog alertDialog = (AlertDialog) dialog;

        final Context context = settings.getApplicationContext();
        final View rootView = alertDialog.getWindow().getDecorView().getRootView();

        rootView.post(new DialogLayoutRunnable(this, context, rootView, alertDialog));
    }
}
