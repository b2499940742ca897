package com.solrolor.fragments;

import android.os.Bundle;
import android.view.View;

/**
 * A fragment whose view is a light placeholder at first. Building the real content
 * (handleOnActivityCreated) is posted to the view, so it runs after the first frame; handleOnResume
 * runs on each resume once the content exists, the first time right after it is built.
 */
public abstract class DelayedInflatingFragment extends BaseFragment {

    private boolean isContentInflated;

    public abstract void handleOnActivityCreated(Bundle savedInstanceState, View view);

    public abstract void handleOnResume();

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final View view = getView();
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                // The view may have been destroyed before the post ran.
                if (getView() != view || !isAdded()) {
                    return;
                }
                handleOnActivityCreated(savedInstanceState, view);
                isContentInflated = true;
                if (isResumed()) {
                    registerOnBus();
                    handleOnResume();
                }
            }
        });
    }

    /** Bus events reach the fragment once its content exists. */
    @Override
    protected boolean readyForEvents() {
        return isContentInflated;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isContentInflated) {
            handleOnResume();
        }
    }

    @Override
    public void onDestroyView() {
        isContentInflated = false;
        super.onDestroyView();
    }
}
