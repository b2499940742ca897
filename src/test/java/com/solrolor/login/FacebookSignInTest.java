package com.solrolor.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookActivity;
import com.google.android.material.tabs.TabLayout;
import com.solrolor.AppStart;
import com.solrolor.BackendTest;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.stubserver.GraphServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

/**
 * A new user signs in with Facebook on the login screen: the Facebook app answers with an access
 * token, the app reads the user's profile from the Graph API stand-in, registers the account on the
 * backend stand-in with it and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends BackendTest {

    private GraphServer graph;

    @Before
    public void startServers() throws Exception {
        graph = GraphServer.start("127.0.0.3", 443, new File("target/stub-tls.p12"), "changeit");
        AppStart.installProviders();
    }

    @After
    public void stopServers() {
        graph.stop();
    }

    @Test
    public void aNewUserSignsInWithFacebookAndReachesTheMainScreenWithTheirFacebookName() throws Exception {
        String facebookId = graph.addUser("fb-token-carla", Map.of("first_name", "Carla", "last_name", "Diaz",
                "name", "Carla Diaz", "gender", "female", "birthday", "07/04/1992", "email", "carla@example.com"));
        // The launcher opens the login screen for a signed-out user.
        ActivityController<NewLoginActivity> loginScreen = Robolectric.buildActivity(NewLoginActivity.class, SignedUpUsers.screenAfterSplash()).setup();
        NewLoginActivity login = loginScreen.get();
        login.findViewById(R.id.login_via_facebook).performClick();

        // The SDK's login screen hands the request to the Facebook app on the phone.
        Intent facebookLogin = nextStarted();
        ActivityController<FacebookActivity> facebookScreen = Robolectric.buildActivity(FacebookActivity.class, facebookLogin);
        shadowOf(facebookScreen.get()).setCallingActivity(login.getComponentName());
        FacebookActivity facebook = facebookScreen.setup().get();
        Intent facebookApp = nextStarted();
        assertEquals("com.facebook.katana", facebookApp.getComponent().getPackageName());

        // The Facebook app answers with the user's access token.
        String signedRequest = "c2lnbmF0dXJl." + Base64.encodeToString(("{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"" + facebookId + "\"}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        shadowOf(facebook).receiveResult(facebookApp, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", "fb-token-carla").putExtra("expires_in", "5183999")
                .putExtra("granted_scopes", "public_profile,email,user_birthday,user_gender,user_photos")
                .putExtra("signed_request", signedRequest));
        shadowOf(login).receiveResult(facebookLogin, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ProfileManager profileManager = SignedUpUsers.graph().exposeProfileManager();
        // The account the backend made holds the name from the Facebook profile.
        SignedUpUsers.await("the registered name", () -> "Carla".equals(profileManager.getSolrolorProfile().getFirstName()));
        // and the Facebook user's id, which the backend had from Facebook.
        SignedUpUsers.await("the Facebook id", () -> facebookId.equals(profileManager.getSolrolorProfile().getFacebookId()));

        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        Fragment tabs = mainScreen.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        assertEquals(4, ((TabLayout) tabs.getView().findViewById(R.id.sliding_tabs)).getTabCount());
        for (ActivityController<?> screen : Arrays.asList(loginScreen, mainScreen)) {
            screen.pause().stop().destroy();
        }
    }

    /** The next screen the app starts, once its server calls have answered. */
    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        SignedUpUsers.await("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
