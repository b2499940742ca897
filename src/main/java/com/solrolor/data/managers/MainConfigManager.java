package com.solrolor.data.managers;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.MainConfigLoadedEvent;
import com.solrolor.common.Application;
import com.solrolor.model.MainConfigModel;
import com.solrolor.utils.SharedPreferenceUtils;

/**
 * Wraps Firebase Remote Config. fetchData fetches and activates the remote values, then marks the
 * config loaded and posts MainConfigLoadedEvent. It also records in shared preferences that a load
 * has succeeded at least once. A failed fetch is only logged and isLoaded stays unchanged.
 * isNewVersionAvailable always returns false.
 */
public class MainConfigManager {

    private FirebaseRemoteConfig firebaseRemoteConfig;
    private BusProvider busProvider;
    private boolean isLoaded;
    private MainConfigModel mainConfigModel;

    public MainConfigManager(BusProvider busProvider, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.firebaseRemoteConfig = firebaseRemoteConfig;
        this.busProvider = busProvider;
        this.mainConfigModel = new MainConfigModel(firebaseRemoteConfig);
        busProvider.register(this);
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public MainConfigModel getMainConfigModel() {
        return mainConfigModel;
    }

    public boolean isNewVersionAvailable() {
        return false;
    }

    public void fetchData() {

        // new Handler() binds to the calling thread's Looper, so fetchData must run on a thread
        // that has one. A delay of 0 runs the fetch on a later pass of that loop rather than
        // inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 15 mins
                long cacheExpiration = 900L;

                if (firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
                    // In developer mode the cache expiry is 0, so every fetch goes to the server.
                    cacheExpiration = 0;
                }

                firebaseRemoteConfig.fetch(cacheExpiration)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {

                            @Override
                            public void onComplete(Task<Void> task) {

                                if (task.isSuccessful()) {
                                    Log.d("Config", "Fetch Succeeded");

                                    // Activation comes before the flag and the event, so anything
                                    // reacting to MainConfigLoadedEvent reads the fetched values.
                                    firebaseRemoteConfig.activateFetched();
                                    isLoaded = true;
                                    busProvider.post(new MainConfigLoadedEvent());

                                    SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "ConfigLoadedAtLeastOnce", true);

                                } else {
                                    Log.d("Config", "Fetch failed");
                                }
                            }
                        });

            }
        }, 0);

    }

}
