/*
 * Shows an information screen with three texts that each include the app name. It opens and closes
 * with custom animations and reports show and leave events for SOLROLOR_GUARANTEE_INFO.
 */
package com.solrolor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.view.R;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class SolrolorGuaranteeInfoActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    MainConfigManager mainConfigManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated views use it.
        DisplayUtil.setTheme(mainConfigManager, this);

        // The entry animation is set in onCreate, as the activity first appears.
        overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out);

        setContentView(R.layout.solrolor_guarantee_info_scr);

        final TextView guarantee1Txt = findViewById(R.id.guarantee1_txt);
        guarantee1Txt.setText(getString(R.string.guarantee1_txt, getString(com.solrolor.view.R.string.app_name)));

        final TextView guarantee2Txt = findViewById(R.id.guarantee2_txt);
        guarantee2Txt.setText(getString(R.string.guarantee2_txt, getString(com.solrolor.view.R.string.app_name)));

        final TextView guarantee4Txt = findViewById(R.id.guarantee4_txt);
        guarantee4Txt.setText(getString(R.string.guarantee4_txt, getString(com.solrolor.view.R.string.app_name)));

        metricsReporter.reportShowScreen(Event.EventScreen.SOLROLOR_GUARANTEE_INFO);

        final View btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close button goes through onBackPressed, so both ways out use the same
                // closing animation.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        metricsReporter.reportLeaveScreen(Event.EventScreen.SOLROLOR_GUARANTEE_INFO);
    }

    @Subscribe
    @Override
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    @Override
    public void onBackPressed() {

        // Calling overridePendingTransition right after finish sets the closing animation for this
        // exit.
        finish();

        overridePendingTransition(R.anim.anim_close_next, R.anim.anim_close_main);
    }
}
