/*
 * A lazily loaded fragment that requests account info with the profile token as soon as it is
 * created. When lazyLoad runs, it inflates a PointsView from a ViewStub and requests account info
 * again. It then ties the points view's event bus registration to the start and stop lifecycle.
 * The fields are filled from outside the class, so they must be set before onCreate runs.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.views.PointsView;

public class AlaCarteFragment extends BaseLazyLoadingFragment {

    ProfileManager profileManager;
    MetricsReporter metricsReporter;
    ThriftConnector thriftConnector;

    PointsView pointsView;
    /**
     * Set only after onStop has unregistered, so onStart re-registers only after a real unregister
     * and never doubles the registration made in initializeViews.
     */
    private boolean eventBusUnregistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses profileManager and thriftConnector right away, so both must already be injected or
        // this throws a NullPointerException.
        thriftConnector.accountInfo(profileManager.getToken());
    }

    @Override
    protected void lazyLoad() {
        initializeViews(getView());
    }

    private void initializeViews(View fragmentView) {
        ViewStub pointsViewStub = fragmentView.findViewById(R.id.view_stub);
        // A ViewStub removes itself from the hierarchy once inflated, so a second lazyLoad finds
        // no stub and returns here, keeping the existing pointsView.
        if (pointsViewStub == null) {
            return;
        }

        pointsView = pointsViewStub.inflate().findViewById(R.id.points_view);

        thriftConnector.accountInfo(profileManager.getToken());
        pointsView.registerEventBus();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.stub_fragment_alacarte_purchase;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBusUnregistered && pointsView != null) {
            pointsView.registerEventBus();
            eventBusUnregistered = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop before lazyLoad has inflated the view leaves pointsView null, so nothing is
        // unregistered and the flag stays false.
        if (pointsView!= null) {
            pointsView.unregisterEventBus();
            eventBusUnregistered = true;
        }
    }

}
