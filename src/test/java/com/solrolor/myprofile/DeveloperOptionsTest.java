package com.solrolor.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.SplashActivity;
import com.solrolor.activity.EditRemoteConfigActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/**
 * With showDeveloperOptions on among the Remote Config server's values, the Me tab shows the
 * developer options; a switch edited in their remote-config screen is what ConfigManager gives once
 * the app loads its config again, while the master switch is on.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsTest {

    private static final String SERVER_VALUES = "remoteconfig.values";

    private StubServer backend;
    private String startValues;

    @Before
    public void start() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        startValues = System.getProperty(SERVER_VALUES);
        Path values = Files.createTempFile("server_values", ".xml");
        Files.writeString(values, Files.readString(Path.of(startValues)).replace("</defaultsMap>",
                "<entry><key>android_showDeveloperOptions</key><value>true</value></entry></defaultsMap>"));
        System.setProperty(SERVER_VALUES, values.toString());
    }

    @After
    public void stop() {
        System.setProperty(SERVER_VALUES, startValues);
        backend.stop();
    }

    @Test
    public void theMeTabsDeveloperOptionsEditASwitchThatConfigManagerThenGives() throws Exception {
        ActivityController<MainActivity> main = MainScreen.open("google-developer-1", "Dana", Gender.FEMALE, null);
        Fragment tabs = main.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        // A moment later (the tabs build their content after the first frame), the user taps Me.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((TabLayout) tabs.getView().findViewById(R.id.sliding_tabs)).getTabAt(3).select();
        MainScreen.await("the developer options", () -> shown(main.get().findViewById(R.id.developer_options_container)));
        main.get().findViewById(R.id.remote_configs_titled_text).performClick();
        Intent next = MainScreen.nextStarted();
        assertEquals(EditRemoteConfigActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<EditRemoteConfigActivity> editor = Robolectric.buildActivity(EditRemoteConfigActivity.class, next).setup();
        editor.get().findViewById(R.id.master_checkbox).performClick();
        RecyclerView rows = editor.get().findViewById(R.id.configRecyclerView);
        View[] boostV2 = new View[1];
        MainScreen.await("the enableBoostV2 switch", () -> (boostV2[0] = row(rows, "enableBoostV2")) != null);
        boostV2[0].findViewById(R.id.configValueCheckBox).performClick();
        editor.pause().stop().destroy();

        // The next start loads the config again.
        ConfigManager configManager = SignedUpUsers.graph().exposeConfigManager();
        assertFalse(configManager.getEnableBoostV2());
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainScreen.await("the edited switch", configManager::getEnableBoostV2);
        // A switch left as it was keeps the server's value.
        assertTrue(configManager.getEnableInstagram());
        main.pause().stop().destroy();
    }

    private static boolean shown(View view) {
        return view != null && view.isShown();
    }

    private static View row(RecyclerView rows, String key) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (key.contentEquals(((TextView) row.findViewById(R.id.tvConfigName)).getText())) {
                return row;
            }
        }
        return null;
    }
}
