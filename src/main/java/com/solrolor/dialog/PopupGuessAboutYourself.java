/*
 * Invites the user to answer questions about themselves, showing their own avatar with a tick and
 * a cross button. The cross leads to onLeftExit, which just closes, and the tick to onRightExit,
 * which opens the questionnaire activity before closing. Both exits first report leaving the
 * screen and notify an optional dismiss listener.
 */
package com.solrolor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.views.LoadingImageView;

import javax.inject.Inject;

public class PopupGuessAboutYourself extends SwipableDialog {
    private View btnTick, btnCross;
    private LoadingImageView image;
    private final boolean finishActivity;
    private DialogInterface.OnDismissListener dismissListener;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    SolrolorProfile solrolorProfile;

    public PopupGuessAboutYourself() {
        finishActivity = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_guess_about_yourself;
    }

    @Override
    public void setupView(final View view) {
        btnTick = view.findViewById(R.id.btnTick);
        btnCross = view.findViewById(R.id.btnCross);
        image = view.findViewById(R.id.image);
        image.setUrl(solrolorProfile.getAvatar());
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftExit();
            }
        });
        btnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightExit();
            }
        });
        metricsReporter.reportShowScreen(Event.EventScreen.ANSWER_OWN_QUESTIONS);
    }

    @Override
    public void onLeftExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.ANSWER_OWN_QUESTIONS);
        // The listener is called with a null dialog, so listeners must not use their argument.
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        dismiss();
    }

    @Override
    public void onRightExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.ANSWER_OWN_QUESTIONS);
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        final Context context = getContext();
        // Without a context the method returns before starting anything and without dismissing,
        // although the leave event and listener have already fired.
        if (context == null) {
            return;
        }

        Intent guess = QuestionnaireActivity.getStartIntentGuessAboutMe(context,
                String.valueOf(solrolorProfile.getUserId()), solrolorProfile.getFirstName(),
                solrolorProfile.getAvatar(), 5);
        // setFlags replaces any flags already on the intent with only FLAG_ACTIVITY_CLEAR_TOP, so
        // if the questionnaire activity is already in the task, the activities above it are
        // cleared.
        guess.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(guess);
        dismiss();

    }

    /**
     * Stores the listener that both exit methods call first; a later call replaces the earlier
     * listener.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }
}
