package com.solrolor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.MainConfigLoadedEvent;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.utils.SharedPreferenceUtils;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remote config as DataModule sets it up: defaults from res/xml, read into ConfigManager by property name. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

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
        ConfigManager configManager = module.provideConfigManager(bus, module.provideFirebaseRemoteConfig(application));
        LoadedListener listener = new LoadedListener();
        bus.register(listener);

        configManager.fetchData();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(listener.loaded);
        assertEquals(50, configManager.getMap().get("limitLikesCount"));
        assertEquals("kr", configManager.getMap().get("phoneVerificationCountryCodes"));
        assertTrue(SharedPreferenceUtils.getBooleanValue(application, "ConfigLoadedAtLeastOnce"));
    }
}
