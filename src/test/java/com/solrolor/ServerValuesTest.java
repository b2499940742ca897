package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.activity.FullProfileActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.store.SubscriptionStoreActivity2023;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** With the Remote Config server's values of the start, the screens offer the jobs they turn on. */
@RunWith(RobolectricTestRunner.class)
public class ServerValuesTest {

    private StubServer backend;
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    /** Closed, so that its sign-out on a refused login cannot reach the next test's app. */
    @After
    public void stop() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void anotherUsersProfileOffersTheGuessGame() throws Exception {
        SignedUpUsers.signUp("google-guess-anna", "Anna", Gender.FEMALE);
        long anna = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-guess-anna", 0).userId;
        SignedUpUsers.signIn("google-guess-ben", "Ben", Gender.MALE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainScreen.nextStarted();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", anna);
        FullProfileActivity profile = Robolectric.buildActivity(FullProfileActivity.class, intent).setup().get();
        View scrollView = profile.findViewById(R.id.scrollView);
        MainScreen.await("Anna's profile", () -> scrollView.getVisibility() == View.VISIBLE);
        List<View> guess = new ArrayList<>();
        assertTrue(visible(profile.getWindow().getDecorView(), R.id.layout_guess, guess));
        // A ripple button hands its clicks to the text it wraps.
        ((ViewGroup) guess.get(0).findViewById(R.id.btnGuessAbout)).getChildAt(0).performClick();

        Intent next = MainScreen.nextStarted();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(anna), next.getStringExtra("extra_user_id"));
    }

    @Test
    public void theLikesTabIsLockedForAnUnpaidUserWhoseTapOnALikeOpensTheSubscriptionStore() throws Exception {
        SignedUpUsers.signUp("google-likes-ben", "Ben", Gender.MALE);
        long ben = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-likes-ben", 0).userId;
        SignedUpUsers.signUp("google-likes-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.graph().exposeThriftConnector().swipeRight("google-likes-anna", Collections.singletonList("swipe-" + ben));
        main = MainScreen.open("google-likes-ben", "Ben", Gender.MALE, null);
        MainScreen.tab(main, 2);
        View unlock = main.get().findViewById(R.id.see_who_is_interested_text_view);
        RecyclerView likes = main.get().findViewById(R.id.recycler_view);
        MainScreen.await("Anna's locked like", () -> row(likes, "Anna") != null && unlock.isShown());
        row(likes, "Anna").performClick();
        assertEquals(SubscriptionStoreActivity2023.class.getName(), MainScreen.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theMeTabOffersTheProfileRating() throws Exception {
        main = MainScreen.open("google-rating-cleo", "Cleo", Gender.FEMALE, null);
        MainScreen.tab(main, 3);
        // The profile page has shown its state once its Facebook line has a text.
        MainScreen.await("the profile page", () -> main.get().findViewById(R.id.facebook_verified_text_view) != null
                && ((TextView) main.get().findViewById(R.id.facebook_verified_text_view)).length() > 0);
        assertTrue(main.get().findViewById(R.id.my_rank_layout).isShown());
        main.get().findViewById(R.id.my_rank_layout).performClick();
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

    private static boolean hasText(View view, String prefix) {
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
