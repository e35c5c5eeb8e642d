/*
 * On click, dismisses through the host with true and null, then calls the host's onDismissed, in
 * that order.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final DialogHost dialogHost;

    DismissClickListener(DialogHost host) {
        dialogHost = host;
    }

    public void onClick(View v) {
        dialogHost.dismiss(true, null);
        dialogHost.onDismissed();
    }
}
