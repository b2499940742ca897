/*
 * Shows the gifts screen, hosting MyGiftsFragment in the content frame once available gifts are
 * known. In onCreate, if the gifts manager already holds gifts, the fragment is shown at once.
 * Otherwise a progress view is shown and a server download is started, and the fragment is built
 * when the Otto subscriber receives AvailableGiftsDownloadedEvent. Show and leave metrics for the
 * MY_GIFTS screen are reported in onResume and onPause.
 */
package com.solrolor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solrolor.R;
import com.solrolor.bus.AvailableGiftsDownloadedEvent;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.fragments.MyGiftsFragment;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class MyGiftsActivity extends BaseActivity {

    @Inject
    GiftsManager giftsManager;

    @Inject
    MetricsReporter metricsReporter;

    private View progress;
    /**
     * Set only in the event handler, so that handler calls displayUI at most once per activity
     * instance.
     */
    private boolean isGiftsAlreadyLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(R.layout.activity_gifts);

        progress = findViewById(R.id.progress);

        // An empty cache means there is nothing to show yet, so the progress view stays visible
        // until the download event arrives.
        if(giftsManager.getAvailableGifts().size() == 0) {
            progress.setVisibility(View.VISIBLE);
            giftsManager.loadAllAvailableGiftsFromServer();
        }
        else {
            progress.setVisibility(View.GONE);
            displayUI();
        }
    }

    private void displayUI() {
        MyGiftsFragment myGiftsFragment = new MyGiftsFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Uses replace rather than add, so a second call swaps out the fragment already in
        // content_frame instead of stacking another one on top.
        fragmentManager.beginTransaction().replace(R.id.content_frame, myGiftsFragment, "giftsFragment").commit();
    }

    @SuppressWarnings({"UnusedDeclaration"})
    @Subscribe
    public void onAvailableGiftsDownloadedEvent(AvailableGiftsDownloadedEvent event) {
        if(!isGiftsAlreadyLoaded) {
            isGiftsAlreadyLoaded = true;
            progress.setVisibility(View.GONE);
            displayUI();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen(Event.EventScreen.MY_GIFTS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.MY_GIFTS);
    }
}
