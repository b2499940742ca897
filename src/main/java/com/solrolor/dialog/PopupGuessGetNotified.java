/*
 * Shows a non-cancelable two-button dialog whose title and body are built from a name passed in
 * the fragment arguments. onCreate injects dependencies and reads the name. setupView binds the
 * views, fills both texts, and wires the cross button to onLeftExit and the tick button to
 * onRightExit. Both exits report leaving the screen, call the dismiss listener when one is set,
 * then dismiss.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.views.MyTextView;

public class PopupGuessGetNotified extends SwipableDialog {

    QuestionsAndGuessesManager questionsAndGuessesManager;
    MetricsReporter metricsReporter;

    private MyTextView info;
    private String name = "";
    private TextView title;

    private View btnTick;
    private View btnCross;
    private DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills metricsReporter, which setupView and both exits dereference.
        Application.get(getActivity()).inject(this);

        if (getArguments() == null) {
            dismiss();
        }

        // The name is read under the key extra_name and is formatted into both the title and body
        // strings in setupView.
        name = getArguments().getString("extra_name");

    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_guess_get_notified;
    }

    @Override
    public void setupView(View layout) {
        btnTick = layout.findViewById(R.id.btnTick);
        btnCross = layout.findViewById(R.id.btnCross);
        title =  layout.findViewById(R.id.title);
        info =  layout.findViewById(R.id.text3);


        title.setText(getString(R.string.get_notified_title, name));
        info.setText(getString(R.string.get_notified_text,name));

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftExit();
            }
        });

        btnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightExit();
            }
        });

        metricsReporter.reportShowScreen(Event.EventScreen.GUESS_RESULT_NOTIFY);
        // With cancel disabled, back presses and outside touches do not close the dialog, so it
        // closes only through the exit methods.
        setCancelable(false);
    }

    @Override
    public void onLeftExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.GUESS_RESULT_NOTIFY);
        if (dismissListener != null) {
            // The listener receives null instead of a DialogInterface, so it must not rely on its
            // argument.
            dismissListener.onDismiss(null);
        }
        dismiss();
    }

    @Override
    public void onRightExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.GUESS_RESULT_NOTIFY);
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        dismiss();
    }


}
