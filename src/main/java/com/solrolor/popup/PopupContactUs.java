/*
 * Dialog fragment offering contact options: a close button and four text rows, each wired to a
 * click handler once the view is set up. Three rows open an email whose address and subject come
 * from string resources, then dismiss the dialog. The issue-report row instead hands its address
 * and subject, together with the three injected managers, to Utils.handleSendIssueReportEmail and
 * leaves the dialog open. The manager fields are null until onCreate injects them through the
 * Application.
 */
package com.solrolor.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.solrolor.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.dialog.BaseBlurDialogFragment;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;

import javax.inject.Inject;

public class PopupContactUs extends BaseBlurDialogFragment {

    private final String TAG = "PopupContactUs";
    private View layout;
    private Activity mActivity;

    @Inject
    ProfileManager profileManager;
    @Inject
    LocationTrackingManager locationManager;
    @Inject
    SubscriptionManager subscriptionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @Inject fields; handleSendIssueReportEmail passes them on, so it needs
        // this to have run.
        Application.get(getActivity()).inject(this);
    }

    @Override
    protected void setupView(View view) {
        // The inflated view is kept because setListener and the click handlers look up their
        // children through it.
        layout = view;
        setListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_contact_us;
    }

    private void setListener() {
        layout.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.findViewById(R.id.displayText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleSendIssueReportEmail(R.string.email_issue_report, R.string.subject_issue_report);
            }
        });

        layout.findViewById(R.id.advertiseText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_advertise, R.string.subject_advertise);
            }
        });

        layout.findViewById(R.id.collaborateText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_collaborate, R.string.subject_collaborate);
            }
        });

        layout.findViewById(R.id.generalText).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleSendEmail(R.string.email_general, R.string.subject_general);
            }
        });

        // The same .5f tracking value is applied to the close button and to all four text rows.
        UiUtils.setHorizontalTracking(layout.findViewById(R.id.btnClose), .5f);
        UiUtils.setHorizontalTracking(layout.findViewById(R.id.displayText), .5f);
        UiUtils.setHorizontalTracking(layout.findViewById(R.id.advertiseText), .5f);
        UiUtils.setHorizontalTracking(layout.findViewById(R.id.collaborateText), .5f);
        UiUtils.setHorizontalTracking(layout.findViewById(R.id.generalText), .5f);
    }

    private void handleSendEmail(int toEmail, int subject) {
        String body = "";
        // This reads mActivity, which is set only by setActivity. When it has not been set, the
        // fragment's own activity is used instead.
        Activity activity = mActivity != null ? mActivity : getActivity();
        // For the advertise row the ids are R.string.email_advertise and
        // R.string.subject_advertise, resolved through the chosen activity before the email is
        // handed to Utils.
        String email = activity.getString(toEmail);
        String subject_text = activity.getString(subject);
        Utils.sendEmail(activity, email, subject_text, body);

        // The dialog is dismissed right after the send call returns.
        dismiss();
    }

    private void handleSendIssueReportEmail(int toEmail, int subject) {
        // Resolves both ids with the fragment's own getString and always passes getActivity(), not
        // mActivity, with null as the last argument; unlike handleSendEmail it does not dismiss.
        Utils.handleSendIssueReportEmail(getActivity(), profileManager, locationManager, subscriptionManager, getString(toEmail), getString(subject), null);
    }

    public void setActivity(final Activity activity) {
        this.mActivity = activity;
    }
}
