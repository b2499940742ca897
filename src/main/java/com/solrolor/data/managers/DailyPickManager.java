/*
 * Loads a daily pick, meaning a pick record plus that user's full profile, and can preload an
 * animation for it, once per calendar day. loadDailyPick stores the listener, returns early if a
 * pick was already shown today, and notifies at once if both the data and the animation are ready.
 * Otherwise it fetches the pick and then the profile on the io scheduler, stores them as a pair,
 * and notifies either directly or after the animation loader calls back. The shown time saved by
 * callers in preferences gates later loads.
 */
package com.solrolor.data.managers;

import android.text.TextUtils;
import android.util.Pair;

import com.solrolor.api.ThriftConnector;
import com.solrolor.common.Application;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.DailyPickInfo;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.utils.SharedPreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

import org.apache.thrift.TException;

/**
 * Implements the animation callback so a load it starts can report back here.
 */
public class DailyPickManager implements DynamicAnimationsManager.OnDynamicAnimationLoadedListener {
    private final ProfileManager profileManager;
    private final ThriftConnector thriftConnector;
    private final DynamicAnimationsManager dynamicAnimationsManager;
    private String dailyPickAnimationUrl;
    private String[] dailyPickAnimationImages;
    private Pair dailyPick;
    private boolean isAnimationLoaded;
    private OnDailyPickLoadedListener onDailyPickLoadedListener;

    public interface OnDailyPickLoadedListener {
        void onDailyPickLoaded();
    }

    public DailyPickManager(ProfileManager profileManager,
                            ThriftConnector thriftConnector,
                            ConfigManager configManager,
                            DynamicAnimationsManager dynamicAnimationsManager) {
        this.profileManager = profileManager;
        this.thriftConnector = thriftConnector;
        this.dynamicAnimationsManager = dynamicAnimationsManager;
        this.dailyPickAnimationUrl = configManager.getDailyPickAnimation();
        String images = configManager.getDailyPickAnimationImages();
        // A comma-separated config value becomes the image list; an empty value leaves the array
        // null, and null is then passed to the animation loader.
        if (!TextUtils.isEmpty(images)) {
            dailyPickAnimationImages = images.split(",");
        }
    }

    public void loadDailyPick(final OnDailyPickLoadedListener onDailyPickLoadedListener) {
        // The listener is replaced on every call, so only the most recent caller is notified when
        // an async load finishes.
        this.onDailyPickLoadedListener = onDailyPickLoadedListener;
        // Once a pick is shown today, the listener is not called at all.
        if (isDailyPickShownForToday()) {
            return;
        }

        if (isDailyPickAlreadyLoaded()) {
            if (onDailyPickLoadedListener != null) {
                onDailyPickLoadedListener.onDailyPickLoaded();
            }
            return;
        }

        // The profile request needs the userId from the pick, so the two calls are chained with
        // flatMap rather than run in parallel.
        Observable.fromCallable(new Callable<DailyPickInfo>() {
            @Override
            public DailyPickInfo call() throws AuthorizationException, TException {
                return thriftConnector.getDailyPick(profileManager.getToken());
            }
        }).flatMap(new Function<DailyPickInfo, ObservableSource<Pair<DailyPickInfo, FullUserProfile>>>() {
            @Override
            public ObservableSource<Pair<DailyPickInfo, FullUserProfile>> apply(final DailyPickInfo dailyPickInfo) {
                return Observable.fromCallable(new Callable<Pair<DailyPickInfo, FullUserProfile>>() {
                    @Override
                    public Pair<DailyPickInfo, FullUserProfile> call() throws Exception {
                        return new Pair<>(dailyPickInfo, thriftConnector.getFullUserProfile(profileManager.getToken(), dailyPickInfo.userId.intValue()));
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Pair<DailyPickInfo, FullUserProfile>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<DailyPickInfo, FullUserProfile> dailyPick) {
                        DailyPickManager.this.dailyPick = dailyPick;
                        // With no animation configured, the pick counts as ready as soon as the
                        // data arrives.
                        if (TextUtils.isEmpty(dailyPickAnimationUrl)) {
                            isAnimationLoaded = true;
                            if (DailyPickManager.this.onDailyPickLoadedListener != null) {
                                DailyPickManager.this.onDailyPickLoadedListener.onDailyPickLoaded();
                            }
                        } else {
                            //preload animation
                            dynamicAnimationsManager.loadAnimation(dailyPickAnimationUrl, dailyPickAnimationImages, DailyPickManager.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the listener is never told that the load
                        // failed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Ready means the animation step finished and both halves of the pair are present.
     */
    private boolean isDailyPickAlreadyLoaded() {
        return isAnimationLoaded && dailyPick != null && dailyPick.first != null && dailyPick.second != null;
    }

    public DailyPickInfo getDailyPickInfo() {
        return dailyPick != null ? (DailyPickInfo) dailyPick.first : null;
    }

    public FullUserProfile getDailyPickProfile() {
        return dailyPick != null ? (FullUserProfile) dailyPick.second : null;
    }

    public String getDailyPickAnimationUrl() {
        return dailyPickAnimationUrl;
    }

    /**
     * Callers record when the pick was shown; isDailyPickShownForToday compares later loads
     * against this value.
     */
    public void saveDailyPickShownTime(long timestamp) {
        SharedPreferenceUtils.saveLongValue(Application.getContext(), "recent_daily_pick_shown_time", timestamp);
    }

    private long getDailyPickShownTime() {
        return SharedPreferenceUtils.getLongValue(Application.getContext(), "recent_daily_pick_shown_time");
    }

    /**
     * Integer division by 86400000 ms turns each timestamp into a day number counted from the
     * epoch in UTC. Example: 90,000,000 and 172,700,000 both give day 1, so this returns true,
     * while 172,800,000 gives day 2 and returns false.
     */
    private boolean isDailyPickShownForToday() {
        long lastShown = getDailyPickShownTime();
        long current = System.currentTimeMillis();
        if (lastShown / 86400000L == current / 86400000L) {
            return true;
        }
        return false;
    }

    @Override
    public void onDynamicAnimationLoaded(boolean success) {
        // The animation counts as loaded whether or not it succeeded, so a failed preload does not
        // block the pick.
        isAnimationLoaded = true;
        if (onDailyPickLoadedListener != null && isDailyPickAlreadyLoaded()) {
            onDailyPickLoadedListener.onDailyPickLoaded();
        }
    }
}
