package com.solrolor.myprofile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.SplashActivity;
import com.solrolor.activity.EditRemoteConfigActivity;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * With showDeveloperOptions on among the Remote Config server's values, a switch edited in the
 * developer options' remote-config screen is what ConfigManager gives once the app loads its config
 * again, while the master switch is on; a switch left alone keeps the server's value.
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
    public void aSwitchEditedInTheRemoteConfigScreenIsWhatConfigManagerGivesAfterTheNextLoad() throws Exception {
        SignedUpUsers.signIn("google-developer-1", "Dana", Gender.FEMALE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainScreen.nextStarted();
        ConfigManager configManager = SignedUpUsers.graph().exposeConfigManager();
        assertTrue(configManager.getShowDeveloperOptions());

        // As the Me tab's developer options open it.
        Intent next = EditRemoteConfigActivity.startIntent(RuntimeEnvironment.getApplication());
        ActivityController<EditRemoteConfigActivity> editor = Robolectric.buildActivity(EditRemoteConfigActivity.class, next).setup();
        editor.get().findViewById(R.id.master_checkbox).performClick();
        RecyclerView rows = editor.get().findViewById(R.id.configRecyclerView);
        View[] boostV2 = new View[1];
        MainScreen.await("the enableBoostV2 switch", () -> (boostV2[0] = row(rows, "enableBoostV2")) != null);
        boostV2[0].findViewById(R.id.configValueCheckBox).performClick();
        editor.pause().stop().destroy();

        // The next start loads the config again.
        assertFalse(configManager.getEnableBoostV2());
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainScreen.await("the edited switch", configManager::getEnableBoostV2);
        // A switch left as it was keeps the server's value.
        assertTrue(configManager.getEnableInstagram());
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
