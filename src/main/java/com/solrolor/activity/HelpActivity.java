/*
 * Shows a static help layout after applying the configured display theme.
 */
package com.solrolor.activity;

import android.os.Bundle;

import com.solrolor.R;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.DisplayUtil;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity {
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    MainConfigManager mainConfigManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the theme helper acts before the layout is inflated.
        DisplayUtil.setTheme(mainConfigManager,this);
        setContentView(R.layout.activity_help);
    }
}
