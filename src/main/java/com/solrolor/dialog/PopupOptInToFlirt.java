/*
 * Shows a dialog offering to opt in to flirts and records when it was shown. onCreate stores the
 * activity, injects dependencies and saves the current time in shared preferences. Each resume
 * registers on the bus and reports the screen shown; each pause unregisters and reports it left.
 * The opt-in button saves a shown flag, reports the press, opts in through FlirtsManager, shows a
 * toast when it can, and dismisses.
 */
package com.solrolor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;

public class PopupOptInToFlirt extends SwipableDialog {
    BusProvider bus;
    MetricsReporter metricsReporter;
    FlirtsManager flirtsManager;

    /**
     * Captured once in onCreate and used for the shared-preference writes, while the toast checks
     * the live getActivity instead.
     */
    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        Application.get(mActivity).inject(this);


        SharedPreferenceUtils.saveLongValue(mActivity, SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN_TIME, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        bus.register(this);
        metricsReporter.reportShowScreen(Event.EventScreen.RECEIVE_WINK);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
        metricsReporter.reportLeaveScreen(Event.EventScreen.RECEIVE_WINK);
    }

    @Override
    public void setupView(View layout) {
        layout.findViewById(R.id.buttonOptIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceUtils.saveBooleanValue(mActivity, SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN, true);
                metricsReporter.reportButtonPress("optInToFlirt");
                flirtsManager.optInToFlirt(true);
                // The toast is skipped when the fragment is detached or its activity is finishing,
                // but the opt-in and the dismiss still happen.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Utils.showToast(getActivity(), getString(R.string.wink_opted_in, getString(R.string.app_name)), Toast.LENGTH_SHORT);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_opt_in_to_flirt;
    }

}
