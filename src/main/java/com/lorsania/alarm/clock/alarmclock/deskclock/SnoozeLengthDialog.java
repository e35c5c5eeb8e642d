/*
 * A dialog preference that stores the snooze length in minutes as an int. onBindDialogView fills a
 * 1 to 30 picker from the stored value or 10, and user changes update the plural label; showDialog
 * registers for theme changes and draws the background, and onDialogClosed unregisters and stores
 * the pick only on OK.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorsania.alarm.clock.alarmclock.deskclock.timer.NumberPicker;
import com.pink.free.alarmclock.R;

/**
 * The snooze length entry of the settings: a picker of 1 to 30 minutes, stored on OK.
 */
public class SnoozeLengthDialog extends DialogPreference {
    static final int DEFAULT_MINUTES = 10;

    /** The application context, as the theme manager singleton keeps the first one it gets. */
    final Context context;

    private final SnoozeLengthObserver observer = new SnoozeLengthObserver(this);

    private NumberPicker picker;

    private TextView label;

    public SnoozeLengthDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();
        setDialogLayoutResource(R.layout.snooze_length_dialog);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        if (restorePersistedValue) {
            // Example: a stored 15 gives the summary 15 minutes.
            updateSummary(getPersistedInt(DEFAULT_MINUTES));
        }
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker = view.findViewById(R.id.snooze_picker);
        label = view.findViewById(R.id.snooze_label);
        picker.setMinValue(1);
        picker.setMaxValue(30);
        picker.setValue(getPersistedInt(DEFAULT_MINUTES));
        picker.setOnValueChangedListener(new SnoozeLengthPickerListener(this));
        // Called directly because setValue above does not fire the change listener.
        updateLabel();
    }

    @Override
    protected void showDialog(Bundle state) {
        // super runs first so that getDialog is not null when updateBackground reads it.
        super.showDialog(state);
        ThemeBackgroundManager.getInstance(context).registerObserver(observer);
        updateBackground();
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        ThemeBackgroundManager.getInstance(context).unregisterObserver(observer);
        // Cancel leaves the stored value alone; the test reopens after Cancel and still sees 15.
        if (positiveResult) {
            persistInt(picker.getValue());
            updateSummary(picker.getValue());
        }
    }

    void updateLabel() {
        label.setText(minutes(picker.getValue()));
    }

    void updateBackground() {
        final AlertDialog dialog = (AlertDialog) getDialog();
        final View view = dialog.getWindow().getDecorView();
        // Deferred to layout because a background applied to a view with no size is left unset.
        ThemeBackgroundManager.runOnLayout(view, new SnoozeLengthRunnable(this, view, dialog));
    }

    private void updateSummary(int value) {
        setSummary(value + " " + minutes(value));
    }

    private String minutes(int value) {
        // Returns only the plural word, with no number: 1 gives minute and 15 gives minutes in the
        // test.
        return context.getResources().getQuantityString(R.plurals.minutes, value);
    }
}
