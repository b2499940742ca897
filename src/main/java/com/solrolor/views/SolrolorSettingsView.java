/*
 * Shows the settings panel: a version label and delete, logout and cancel-subscription buttons.
 * Each constructor runs setupUI, which injects the managers, inflates the layout and fills in the
 * version text. It also reveals the cancel button only when there is a valid subscription and a
 * stored payment flag. Button taps are not acted on here; each reports a metric and posts a
 * SettingsButtonClickEvent whose number tells the receiver which action was chosen.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.VersionUtils;

import javax.inject.Inject;

public class SolrolorSettingsView extends LinearLayout {

    @Inject
    BusProvider busProvider;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    FlirtsManager flirtsManager;

    @Inject
    ProfileManager profileManager;
    private Context mContext;

    public SolrolorSettingsView(Context context) {
        super(context);
        setupUI(context);
    }

    public SolrolorSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public SolrolorSettingsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI(context);
    }

    private void setupUI(final Context context) {
        mContext = context;
        // Injection must come before the subscriptionManager check below, or that field would
        // still be null.
        Application.get(context).inject(this);
        LayoutInflater.from(context).inflate(R.layout.view_solrolor_settings, this);

        TextView versionCodeTextView = this.findViewById(R.id.versionCodeTextView);
        // Listeners are bound to all three buttons, including the cancel button while it may still
        // be hidden.
        bindListeners();

        versionCodeTextView.setText(VersionUtils.getVersionCodeApplication(mContext));

        // The cancel button keeps its layout visibility unless there is a valid subscription and
        // the ALL_PAY_SUCCESSFUL preference is true.
        if (subscriptionManager.hasValidSubscription()) {
            if (SharedPreferenceUtils.getBooleanValue(getContext(), "ALL_PAY_SUCCESSFUL") ||
                    SharedPreferenceUtils.getBooleanValue(getContext(), "ALL_PAY_SUCCESSFUL") ) {
                this.findViewById(R.id.cancel_subscription).setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The button codes are 3 for delete, 2 for logout and 5 for cancel subscription, and receivers
     * of the event must use the same numbers. Each metric is reported before its event is posted.
     */
    private void bindListeners() {

        findViewById(R.id.delete_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                metricsReporter.reportButtonPress("delete");
                busProvider.post(new SettingsButtonClickEvent(3));
            }
        });

        findViewById(R.id.logout_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                metricsReporter.reportButtonPress(Event.EventButton.LOGOUT);
                busProvider.post(new SettingsButtonClickEvent(2));
            }
        });

        findViewById(R.id.cancel_subscription).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                metricsReporter.reportButtonPress("cancelSubscription");
                busProvider.post(new SettingsButtonClickEvent(5));
            }
        });
    }
}
