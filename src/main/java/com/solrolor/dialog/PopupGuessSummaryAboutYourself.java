/*
 * Shows the user's own submitted answers as one or two pages of numbered text beside their avatar.
 * setupView requests the available answers through ThriftConnector, tagging the request with a
 * summary_about_self extra. onAvailableAnswersResponse receives the reply over the event bus,
 * builds both pages and picks which button layouts appear. The tick button switches to the second
 * page, and the got-it button or the cross closes the dialog.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.Question;
import com.solrolor.views.LoadingImageView;
import com.squareup.otto.Subscribe;

public class PopupGuessSummaryAboutYourself extends SwipableDialog {

    ProfileManager profileManager;
    ThriftConnector thriftConnector;
    BusProvider busProvider;
    MetricsReporter metricsReporter;

    private View layoutGotIt;
    private View layoutDone;
    private View layoutNext;

    /**
     * The first page holds answers 1 to 5 and the second holds answer 6 onward; both are filled
     * only by onAvailableAnswersResponse.
     */
    private final StringBuilder firstSet = new StringBuilder();
    private final StringBuilder secondSet = new StringBuilder();

    private View btnTick;
    private View btnCross;
    private DialogInterface.OnDismissListener dismissListener;

    private LoadingImageView image;
    private TextView summaryText;
    private ProgressBar progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);
        // Registering here lets onAvailableAnswersResponse receive the reply to the request made
        // in setupView; onDestroy unregisters.
        busProvider.register(this);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_guess_summary_self;
    }

    @Override
    public void setupView(View layout) {
        btnTick = layout.findViewById(R.id.btnTick);
        btnCross = layout.findViewById(R.id.btnCross);

        image = layout.findViewById(R.id.image);
        image.setUrl(profileManager.getSolrolorProfile().getAvatar());

        summaryText = layout.findViewById(R.id.summary);
        progress = layout.findViewById(R.id.progress);

        layoutGotIt = layout.findViewById(R.id.layout_got_it);
        layoutDone = layout.findViewById(R.id.layout_done);
        layoutNext = layout.findViewById(R.id.layout_next);

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftExit();
            }
        });

        btnTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the progress bar is visible, the answers have not arrived yet, so the tick
                // press is ignored.
                if (progress.getVisibility() == View.VISIBLE) {
                    return;
                }
                layoutGotIt.setVisibility(View.VISIBLE);
                layoutNext.setVisibility(View.GONE);
                layoutDone.setVisibility(View.GONE);

                // Moves to the second page and leaves only the got-it layout visible, whose button
                // closes the dialog.
                summaryText.setText(secondSet.toString());
            }
        });

        layout.findViewById(R.id.btnGotIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightExit();
            }
        });

        Bundle extras = new Bundle();
        // onAvailableAnswersResponse returns early when the reply's userData lacks this key.
        extras.putBoolean("summary_about_self", true);
        thriftConnector.getAvailableAnswers(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), extras);

        metricsReporter.reportShowScreen(Event.EventScreen.GUESS_RESULT);
    }

    @Override
    public void onLeftExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.GUESS_RESULT);
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        dismiss();
    }

    @Override
    public void onRightExit() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.GUESS_RESULT);
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        dismiss();
    }

    @Subscribe
    public void onAvailableAnswersResponse(final ThriftConnector.AvailableAnswersResponse response) {
        // Progress is hidden and both buttons are enabled before the checks, so even an ignored
        // reply unlocks the dialog.
        progress.setVisibility(View.GONE);
        btnCross.setEnabled(true);
        btnTick.setEnabled(true);
        if (response == null || response.userData == null || !response.userData.containsKey("summary_about_self")) {
            return;
        }
        // first five answers go to the first page, the rest to the second
        for(int i = 0; i < response.questions.size(); i++) {
            Question q = response.questions.get(i);
            // A submittedAnswer of 1 selects the left-choice message; any other value selects the
            // right-choice message.
            String answer = q.submittedAnswer == 1? q.chooseLeftMessage : q.chooseRightMessage;
            // Indices 0 to 4 go to the first page, with a blank line after each entry except the
            // fifth. Later indices go to the second page, with a blank line between entries. With
            // 7 questions, page one lists entries 1 to 5, and page two reads "6. a", a blank line,
            // then "7. b".
            if (i <= 4) {
                firstSet.append((i + 1) + ". " + answer);
                if (i < 4) {
                    firstSet.append("\n");
                    firstSet.append("\n");
                }
            } else {
                secondSet.append((i + 1) + ". " + answer);
                if (i < response.questions.size() - 1) {
                    secondSet.append("\n");
                    secondSet.append("\n");
                }
            }
        }
        summaryText.setText(firstSet.toString());
        // A non-empty second page shows the done and next layouts; otherwise only got-it appears,
        // since there is nothing more to page to.
        if (!TextUtils.isEmpty(secondSet.toString())) {
            layoutDone.setVisibility(View.VISIBLE);
            layoutNext.setVisibility(View.VISIBLE);
        } else {
            layoutGotIt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        busProvider.unregister(this);
    }
}
