package com.solrolor.offlinematchmaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Offline matchmaking with the Remote Config server's values: the deep link opens the screen, which
 * loads the sign-up page that the backend stand-in serves at the configured URL; the page's sign-up
 * answers with the link the screen intercepts, and the screen closes once the profile is reloaded.
 * A web view link opens a page of the app's own server in the web screen, and no other site.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineMatchmakingTest extends BackendTest {

    @Test
    public void theSignUpPageLoadsAndItsSignUpLinkClosesTheScreen() throws Exception {
        ActivityController<MainActivity> mainScreen = MainScreen.open("google-offline-1", "Mia", Gender.FEMALE, "solrolor://open?action=offlinesignup");
        // The main screen opens its link after four seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = MainScreen.nextStarted();
        assertEquals(OfflineMatchmakingActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OfflineMatchmakingActivity> screen = Robolectric.buildActivity(OfflineMatchmakingActivity.class, next).setup();
        WebView web = screen.get().findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://prod.datingapp.example/pages/offline-matchmaking?partner=gaigai&firstName=Mia&"));

        // The page as the WebView gets it; the user adds an e-mail address and signs up.
        String page = new String(open(url).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher form = Pattern.compile("<form method=\"get\" action=\"([^\"]+)\">(.*?)</form>").matcher(page);
        assertTrue(page, form.find());
        StringBuilder signUp = new StringBuilder("https://prod.datingapp.example" + form.group(1) + "?");
        Matcher field = Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]+)\" value=\"([^\"]*)\">").matcher(form.group(2));
        while (field.find()) {
            String value = field.group(1).equals("email") ? "mia@example.com" : field.group(2).replace("&amp;", "&");
            signUp.append(field.group(1)).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
        }
        HttpURLConnection answer = open(signUp.toString());
        assertEquals(302, answer.getResponseCode());
        String link = answer.getHeaderField("Location");

        ProfileManager profileManager = SignedUpUsers.graph().exposeProfileManager();
        FullUserProfile before = profileManager.fullUserProfileRx().blockingFirst();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        MainScreen.await("the screen to close", () -> screen.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        // It closed once her profile had been reloaded from the backend.
        assertNotSame(before, profileManager.fullUserProfileRx().blockingFirst());
        screen.pause().stop().destroy();
        mainScreen.pause().stop().destroy();
    }

    @Test
    public void aWebViewLinkOpensTheAppsOwnPageAndNoOtherSite() throws Exception {
        ActivityController<MainActivity> mainScreen = MainScreen.open("google-offline-2", "Ida", Gender.FEMALE, null);
        // What the main screen opened as it started is not this test's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        mainScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("solrolor://screen?action=webView&url=https%3A%2F%2Fwww.example.com%2F")));
        mainScreen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("solrolor://screen?action=webView&url=https%3A%2F%2Fprod.datingapp.example%2Fpages%2Frandom-match")));
        Intent next = MainScreen.nextStarted();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://prod.datingapp.example/pages/random-match", next.getStringExtra("extra_url"));
        assertNull("no other site", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        mainScreen.pause().stop().destroy();
    }

    /** As a browser sends it: the unfilled placeholders' angle brackets escaped. */
    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.replace("<", "%3C").replace(">", "%3E")).openConnection();
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
