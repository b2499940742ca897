/*
 * Robolectric tests that drive the app's real activities against a StubServer started fresh for
 * each test. Each test creates users through SignedUpUsers on the app's own bus and connector,
 * opens screens, and polls with MainScreen.await until the view state it needs appears. It then
 * checks the Intent that MainScreen.nextStarted returns or the state of the views. row, hasText
 * and visible search a view tree by text or id. The teardown closes any opened main screen before
 * it stops the server.
 */
package com.solrolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.storage.FirebaseStorage;
import com.solrolor.activity.FullProfileActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.stubserver.StubServer;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.newswipe.view.VerticalStackView;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** With the Remote Config server's values of the start, the screens offer the jobs they turn on. */
@RunWith(RobolectricTestRunner.class)
public class ServerValuesTest {

    /**
     * Replaced before every test, so no state carries over on the server side.
     */
    private StubServer backend;
    /**
     * Set only by tests that open the main screen. JUnit builds a new instance for each test, so
     * the field is null in the others and stop skips it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        // Listens on 443 with the TLS key store at that file path.
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    /** Closed, so that its sign-out on a refused login cannot reach the next test's app. */
    @After
    public void stop() {
        if (main != null) {
            // The lifecycle is driven back in order: pause, then stop, then destroy.
            main.pause().stop().destroy();
        }
        // Stopped after the activity, so the activity's teardown can still reach it.
        backend.stop();
    }

    @Test
    public void anotherUsersProfileOffersTheGuessGame() throws Exception {
        SignedUpUsers.signUp("google-guess-anna", "Anna", Gender.FEMALE);
        // Anna is only signed up; her numeric user id is read by her token from the connector.
        long anna = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-guess-anna", 0).userId;
        SignedUpUsers.signIn("google-guess-ben", "Ben", Gender.MALE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Takes the splash's own start, so the next call sees only what the tap starts.
        MainScreen.nextStarted();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", anna);
        FullProfileActivity profile = Robolectric.buildActivity(FullProfileActivity.class, intent).setup().get();
        View scrollView = profile.findViewById(R.id.scrollView);
        // The profile is shown once its scroll view becomes visible.
        MainScreen.await("Anna's profile", () -> scrollView.getVisibility() == View.VISIBLE);
        List<View> guess = new ArrayList<>();
        // Fails unless at least one layout_guess lies under no hidden ancestor; the first one
        // found is used.
        assertTrue(visible(profile.getWindow().getDecorView(), R.id.layout_guess, guess));
        // A ripple button hands its clicks to the text it wraps.
        ((ViewGroup) guess.get(0).findViewById(R.id.btnGuessAbout)).getChildAt(0).performClick();

        Intent next = MainScreen.nextStarted();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        // The user id travels as a string extra, not a long.
        assertEquals(String.valueOf(anna), next.getStringExtra("extra_user_id"));
    }

    @Test
    public void theLikesTabIsLockedForAnUnpaidUserAndOpensOnceThePurchaseIsPaid() throws Exception {
        SignedUpUsers.signUp("google-likes-ben", "Ben", Gender.MALE);
        // Ben signs up first so that his user id exists for Anna's like.
        long ben = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-likes-ben", 0).userId;
        SignedUpUsers.signUp("google-likes-anna", "Anna", Gender.FEMALE);
        // Anna likes Ben with the swipe token built from his id, so Ben's likes list holds her
        // row.
        SignedUpUsers.graph().exposeThriftConnector().swipeRight("google-likes-anna", Collections.singletonList("swipe-" + ben));
        // Ben signs in with an avatar (the true argument) uploaded.
        SignedUpUsers.uploadPicture(SignedUpUsers.signIn("google-likes-ben", "Ben", Gender.MALE), true);
        // A one-element array, so the listener's method can raise the count.
        int[] checks = new int[1];
        Object subscriptionChecks = new Object() {
            @Subscribe
            public void onActivePurchases(ThriftConnector.ActivePurchasesResponse response) {
                // Only responses for SUBSCRIPTION_PREMIUM_V1 are counted; other purchase types
                // leave the count alone.
                checks[0] += response.purchaseType == PurchaseType.SUBSCRIPTION_PREMIUM_V1 ? 1 : 0;
            }
        };
        // Registered before the main screen opens, so its first check is counted too.
        SignedUpUsers.graph().exposeBusProvider().register(subscriptionChecks);
        main = MainScreen.open((String) null);
        MainScreen.tab(main, 2);
        View unlock = main.get().findViewById(R.id.see_who_is_interested_text_view);
        RecyclerView likes = main.get().findViewById(R.id.recycler_view);
        // Waits until a row starting with "Anna" is laid out and the unlock text is shown.
        MainScreen.await("Anna's locked like", () -> row(likes, "Anna") != null && unlock.isShown());
        // The main screen checks the subscription as it opens and, for an unpaid user, once more 2 s later.
        MainScreen.await("the main screen's subscription checks", () -> checks[0] >= 2);
        // Unregistered once both checks are seen, so the listener does not stay on the app's bus.
        SignedUpUsers.graph().exposeBusProvider().unregister(subscriptionChecks);

        // The partner's subscription, paid on the backend; its link brings the purchase to the main screen.
        backend.grantPurchase("donna:" + ben);
        // The deep link is delivered to the running main activity as a new intent.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("solrolor://screen?action=purchaseDonnaSubscription")));
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        // Each poll makes a blocking call on the test thread, until the backend lists at least one
        // premium purchase for Ben.
        MainScreen.await("the purchase on the backend", () ->
                !connector.activePurchasesRx("google-likes-ben", PurchaseType.SUBSCRIPTION_PREMIUM_V1).blockingGet().purchases.isEmpty());
        // A tap on the locked like opens the subscription store, which checks the subscription: Anna's like opens.
        row(likes, "Anna").performClick();
        // Tapping the row must start the subscription store; its intent is then used to build it.
        Intent store = MainScreen.nextStarted();
        assertEquals(SubscriptionStoreActivity2023.class.getName(), store.getComponent().getClassName());
        // Building the store runs it through its lifecycle, which starts its subscription check.
        Robolectric.buildActivity(SubscriptionStoreActivity2023.class, store).setup();
        // Anna's like counts as open once the unlock text is gone and the row's primary text is
        // shown.
        MainScreen.await("Anna's like, open", () -> !unlock.isShown() && row(likes, "Anna").findViewById(R.id.primary_text_view).isShown());
    }

    @Test
    public void theMeTabOffersTheVoiceTaglineWhichIsRecordedAndUploaded() throws Exception {
        // Eve has allowed the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Eve is signed in by token, name and gender as the main screen opens.
        main = MainScreen.open("google-voice-eve", "Eve", Gender.FEMALE, null);
        MainScreen.tab(main, 3);
        // findViewById returns null until the voice tagline layout is inflated, hence the wait.
        MainScreen.await("the voice tagline", () -> main.get().findViewById(R.id.voice_tagline_me_layout) != null);
        View voiceTagline = main.get().findViewById(R.id.voice_tagline_me_layout);
        View recorder = voiceTagline.findViewById(R.id.button_background);
        TextView message = voiceTagline.findViewById(R.id.message_text_view);
        String holdToRecord = main.get().getString(R.string.register_user_voice_tagline_start_recording);
        // The recorder is ready when it shows the hold-to-record text.
        MainScreen.await("the recorder, ready", () -> voiceTagline.isShown() && message.getText().toString().equals(holdToRecord));
        // Eve's user id names both the local recording's metadata path and its Storage path.
        String userId = String.valueOf(SignedUpUsers.graph().exposeProfileManager().getUserId());

        // She holds the button: it records.
        long down = SystemClock.uptimeMillis();
        // The press lands at (1, 1) inside the recorder; its down time is kept for the release.
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Recording shows the progress ring and replaces the hold-to-record text.
        MainScreen.await("the recording", () -> voiceTagline.findViewById(R.id.outer_progress_bar_background).isShown()
                && !message.getText().toString().equals(holdToRecord));
        // What the microphone recorded (Robolectric's recorder writes no file), 2 s long as the device's decoder reads it.
        byte[] audio = {0, 0, 0, 24, 'f', 't', 'y', 'p'};
        // The same bytes are compared with the uploaded file at the end.
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice_tagline.m4a").toPath(), audio);
        // Any duration read for the repository's file path for Eve now gives 2000 ms.
        ShadowMediaMetadataRetriever.addMetadata(LocalVoiceTaglineRepository.Companion.filePath(RuntimeEnvironment.getApplication(), userId),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // She lets go: the recording is uploaded to Storage, and she can play it or record it again.
        recorder.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // The cancel button shows once the recording is kept.
        MainScreen.await("the recording, kept", () -> voiceTagline.findViewById(R.id.cancel_button).isShown());
        // getResult does not wait, so the download URL task must already be complete. The URL's
        // path is read as a local file.
        Uri stored = FirebaseStorage.getInstance().getReference().child("user/" + userId + "/audio/tagline.m4a").getDownloadUrl().getResult();
        // The upload must hold exactly the bytes that were written.
        assertArrayEquals(audio, Files.readAllBytes(new File(stored.getPath()).toPath()));
    }

    @Test
    public void theMeTabOffersTheProfileRating() throws Exception {
        main = MainScreen.open("google-rating-cleo", "Cleo", Gender.FEMALE, null);
        // Index 3 is the tab that holds the profile page.
        MainScreen.tab(main, 3);
        // The profile page has shown its state once its Facebook line has a text.
        MainScreen.await("the profile page", () -> main.get().findViewById(R.id.facebook_verified_text_view) != null
                && ((TextView) main.get().findViewById(R.id.facebook_verified_text_view)).length() > 0);
        // Checked only once the profile page has filled in, so a hidden rank layout is a real
        // failure.
        assertTrue(main.get().findViewById(R.id.my_rank_layout).isShown());
        main.get().findViewById(R.id.my_rank_layout).performClick();
        // The tap on the rank layout must start the region rating list.
        assertEquals(RegionRatingListActivity.class.getName(), MainScreen.nextStarted().getComponent().getClassName());
    }

    /** The list's row whose text starts with the name. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches the subtree depth first; any TextView whose text starts with the prefix matches, at
     * any depth.
     */
    static boolean hasText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Adds the views with this id that are not hidden (in or below a view that is), true when there are any. */
    private static boolean visible(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visible(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return !found.isEmpty();
    }
}
