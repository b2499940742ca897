/*
 * Loads the regional rating and publishes it as a single ViewState object that is changed in place
 * and re-posted through LiveData. The activity registers this ViewModel as a lifecycle observer.
 * On create, it injects its collaborators, posts a loading state and starts the first fetch. On
 * resume, it re-checks the subscription so the lock state follows any change. loadRankingList
 * fetches on the io scheduler and applies the result or the error on the main thread.
 */
package com.solrolor.regionrating;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.solrolor.Application;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.sdk.v2.RegionRating;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegionRatingListViewModel extends ViewModel implements LifecycleObserver {

    ThriftConnector thriftConnector;
    ProfileManager profileManager;
    SubscriptionManager subscriptionManager;

    /**
     * Observed by the activity. Every post carries the same currentState instance.
     */
    MutableLiveData<ViewState> viewState = new MutableLiveData<>();
    private ViewState currentState = new ViewState();



    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void init() {
        // The ViewModel is built by the default factory without arguments, so its fields stay null
        // until this runs. loadRankingList must not be called before this.
        Application.get(Application.getContext()).inject(this);

        currentState.isLoading = true;
        currentState.pullToRefreshing = false;
        currentState.locked = !subscriptionManager.hasValidSubscription();
        currentState.reloaded = false;

        // Posted before the fetch so the progress bar and lock overlay appear at once.
        updateViewState(currentState);

        loadRankingList(false);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void refreshSubscriptionStatus() {
        // A subscription change made while the screen was paused is applied when it resumes.
        currentState.locked = !subscriptionManager.hasValidSubscription();

        updateViewState(currentState);
    }

    @SuppressWarnings("WeakerAccess")
    void loadRankingList(boolean isPullToRefresh) {
        thriftConnector.assignedRatingRx(profileManager.getToken())
                .map(v2Response -> v2Response.regionRating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((v) -> {
                    currentState.pullToRefreshing = isPullToRefresh;
                    updateViewState(currentState);
                })
                .subscribe((regionRating) -> {
                    // reloaded is true only when an earlier rating existed. The first load goes
                    // from null to false, and a later pull-to-refresh gives true.
                    currentState.reloaded = currentState.regionRating != null;
                    currentState.isLoading = false;
                    currentState.pullToRefreshing = false;
                    currentState.regionRating = regionRating;

                    updateViewState(currentState);
                }, (throwable) -> {
                    // On error the previous regionRating is kept and both spinners stop. Nothing
                    // else is reported.
                    currentState.pullToRefreshing = false;
                    currentState.isLoading = false;

                    updateViewState(currentState);
                });
    }

    private void updateViewState(ViewState state) {
        currentState = state;
        viewState.setValue(state);
    }

    /**
     * Snapshot read by RegionRatingListActivity.onChanged. locked gates the whole list, and
     * regionRating stays null until the first successful load.
     */
    class ViewState {
        boolean isLoading;
        boolean pullToRefreshing;
        boolean locked = false;
        boolean reloaded = false;

        RegionRating regionRating;
    }
}
