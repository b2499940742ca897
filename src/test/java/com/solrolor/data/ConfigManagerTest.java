/*
 * Builds the remote config and ConfigManager through DataModule's provider methods, fetches, then
 * drains the Robolectric main looper so queued work runs before anything is asserted. A bus
 * listener records whether MainConfigLoadedEvent was posted. The second test reads values from
 * inside that event's handler to check that fetched values are already in force when the event
 * arrives.
 */
package com.solrolor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.MainConfigLoadedEvent;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config as DataModule sets it up: defaults from res/xml, read into ConfigManager by property name. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /**
     * Records whether a MainConfigLoadedEvent arrived on the bus; it is registered before
     * fetchData, because Otto delivers only to subscribers registered at the time of the post.
     */
    public static class LoadedListener {
        boolean loaded;

        @Subscribe
        public void onMainConfigLoaded(MainConfigLoadedEvent event) {
            loaded = true;
        }
    }

    @Test
    public void aFetchAnnouncesTheConfigAndLoadsItsValues() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        BusProvider bus = new BusProvider(application);
        DataModule module = new DataModule();
        // The same bus instance goes to the manager and to register below, so an event the manager
        // posts reaches the listener.
        ConfigManager configManager = module.provideConfigManager(bus, module.provideFirebaseRemoteConfig(application));
        LoadedListener listener = new LoadedListener();
        bus.register(listener);

        configManager.fetchData();
        // Runs the tasks queued on the main looper; the assertions come only after it, so they see
        // whatever the fetch posted there.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(listener.loaded);
        assertEquals(50, configManager.getMap().get("limitLikesCount"));
        assertEquals("kr", configManager.getMap().get("phoneVerificationCountryCodes"));
        assertTrue(SharedPreferenceUtils.getBooleanValue(application, "ConfigLoadedAtLeastOnce"));
    }

    /** Whoever reads the config on the loaded event reads the server's values (enableInstagram is on there, off by default). */
    @Test
    public void theLoadedEventFindsTheFetchedValuesInForce() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        BusProvider bus = new BusProvider(application);
        DataModule module = new DataModule();
        FirebaseRemoteConfig remoteConfig = module.provideFirebaseRemoteConfig(application);
        ConfigManager configManager = module.provideConfigManager(bus, remoteConfig);
        MainConfigManager mainConfigManager = new MainConfigManager(bus, remoteConfig);
        // Array slots let the anonymous subscriber hand results back, since an inner class can
        // capture only effectively final locals.
        boolean[] seen = new boolean[2];
        bus.register(new Object() {
            @Subscribe
            public void onMainConfigLoaded(MainConfigLoadedEvent event) {
                seen[0] = mainConfigManager.getMainConfigModel().getBooleanValue("enableInstagram");
                seen[1] = configManager.getEnableInstagram();
            }
        });

        // MainConfigManager is fetched and checked before ConfigManager's fetch; both fetches post
        // the same event type, so the handler runs again on the second fetch and rewrites both
        // slots.
        mainConfigManager.fetchData();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen[0]);
        configManager.fetchData();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen[1]);
    }
}
