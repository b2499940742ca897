/*
 * Adds a RatePhotoFragment to the fragment container under the tag "rate_photo", and reports
 * entering and leaving the RATE_PHOTO screen to the MetricsReporter on each resume and pause.
 */
package com.solrolor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solrolor.R;
import com.solrolor.fragments.RatePhotoFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;

import javax.inject.Inject;

/**
 * Hosts the photo rating game. The launching intent's extras (userId, userPhotoIds, userPhotos,
 * userName, isUserMale) become the fragment's arguments, and the fragment sets the result.
 */
public class RatePhotoActivity extends BaseActivity {

    @Inject
    MetricsReporter metricsReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_photo);
        // Only on a first creation: after a configuration change the fragment manager restores the
        // fragment with its arguments, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new RatePhotoFragment();
            // The whole extras Bundle becomes the arguments; a launch without extras leaves the
            // arguments null.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, "rate_photo")
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.RATE_PHOTO);
    }

    @Override
    protected void onPause() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.RATE_PHOTO);
        super.onPause();
    }
}
