/*
 * Builds a date picker dialog preset to the time in the EXTRA_TIME_IN_MILLIS argument, or to today
 * when that argument is absent, and passes the chosen date to the listener.
 */
package com.solrolor.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.solrolor.utils.DatePickerUtils;

import java.util.Calendar;

public class SelectDateFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener listener;

    /**
     * The listener is handed to the dialog when it is created, so it must be set before the dialog
     * is shown.
     */
    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // Both the arguments and the key must be present; otherwise the picker keeps the current
        // date.
        if (getArguments() != null && getArguments().containsKey("EXTRA_TIME_IN_MILLIS")) {
            c.setTimeInMillis(getArguments().getLong("EXTRA_TIME_IN_MILLIS"));
        }

        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, matching what DatePickerDialog expects.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        DatePickerUtils.setOpenSelctionFromYear(datePickerDialog);

        return datePickerDialog;
    }
}
