package com.solrolor.data.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.newswipe.view.VerticalStackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The home deck, filled by MatchListManager from the backend's search, shows the other users who
 * signed up, each once; a man without a subscription likes as many of them a day as the Remote
 * Config server's limitLikesCount allows; a card dragged as today's pick comes in on top is liked by no one.
 * A card with a rating badge shows the badge's page (the Remote Config server's) over the deck, once after a swipe
 * and on a tap on the badge.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDeckTest extends BackendTest {

    @Test
    public void theUsersWhoSignedUpShowOnceAndASwipeBeyondTheDaysLikesReturnsTheCard() throws Exception {
        // One like a day on the Remote Config server.
        String serverValues = System.getProperty("remoteconfig.values");
        Path values = Files.createTempFile("server_values", ".xml");
        Files.writeString(values, Files.readString(Path.of(serverValues)).replace("</defaultsMap>",
                "<entry><key>android_limitLikesCount</key><value>1</value></entry></defaultsMap>"));
        System.setProperty("remoteconfig.values", values.toString());
        try {
            // Adam signs up first (the app keeps id 1 for its admin, whose card leaves by any right swipe).
            SignedUpUsers.signUp("google-deck-1", "Adam", Gender.MALE);
            SignedUpUsers.signUp("google-deck-2", "Bea", Gender.FEMALE);
            SignedUpUsers.signUp("google-deck-3", "Cleo", Gender.FEMALE);
            SignedUpUsers.signUp("google-deck-4", "Dana", Gender.FEMALE);
            ActivityController<MainActivity> main = MainScreen.open("google-deck-1", "Adam", Gender.MALE, null);
            VerticalStackView deck = main.get().findViewById(R.id.vertical_stack_view);
            MainScreen.await("two cards", () -> deck.getSecondCard() != null);

            // The first right swipe asks first (the like tutorial) and holds the card; the like
            // confirmed, it leaves.
            Set<String> shown = new HashSet<>();
            View first = deck.getSelectedView();
            assertTrue(shown.add(name(first)));
            swipe(main.get(), first, 0.6f);
            AlertDialog tutorial = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.get().getString(R.string.tutorial_swipe_right_message, name(first)), shadowOf(tutorial).getMessage().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertSame(first, deck.getSelectedView());
            assertTrue(first.getTranslationX() > 0);
            tutorial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            MainScreen.await("the next card", () -> deck.getSelectedView() != first);
            // The tip shown after a first like is tapped away.
            View afterLike = main.get().findViewById(R.id.afterLikeTutorialView);
            MainScreen.await("the after-like tip", afterLike::isShown);
            afterLike.performClick();

            // Today's pick (Eve, signed up since the search; asked for as the screen comes back on)
            // comes in on top while the finger drags the next card to the right: let go, that card
            // comes back under her, and no one is liked. (Frames run from here, as Eve signs up.)
            ShadowChoreographer.setPaused(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SignedUpUsers.signUp("google-deck-5", "Eve", Gender.FEMALE);
            main.pause().resume();
            View held = deck.getSelectedView();
            String heldName = name(held);
            swipe(main.get(), held, 0.6f, () -> SharedPreferenceUtils.getLongValue(main.get(), "recent_daily_pick_shown_time") > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("Eve", name(deck.getSelectedView()));
            assertEquals(heldName, name(deck.getSecondCard()));
            ThriftConnector thrift = SignedUpUsers.graph().exposeThriftConnector();
            assertEquals(1, thrift.likesRx("google-deck-1", 10, 0, null).blockingGet().likes.size());

            // The day's one like: the next card leaves to the right.
            View second = deck.getSelectedView();
            assertTrue(shown.add(name(second)));
            swipe(main.get(), second, 0.6f);
            MainScreen.await("the next card", () -> deck.getSelectedView() != second);
            // Liking today's pick sends her the one-touch gift too, whose tutorial is tapped away.
            View giftTutorial = main.get().findViewById(R.id.oneTouchGiftTutorialView);
            MainScreen.await("the gift's tutorial", giftTutorial::isShown);
            giftTutorial.performClick();

            // The next right swipe is one too many: the card comes back, the store opens and the
            // reminder of the next likes is set.
            View third = deck.getSelectedView();
            String next = name(third);
            assertTrue(shown.add(next));
            swipe(main.get(), third, 0.6f);
            assertEquals(SubscriptionStoreActivity2023.class.getName(), MainScreen.nextStarted().getComponent().getClassName());
            MainScreen.await("the card back in place", () -> third.getTranslationX() == 0);
            assertSame(third, deck.getSelectedView());
            assertEquals(next, name(deck.getSelectedView()));
            ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
            String notice = main.get().getString(R.string.limit_likes_notice, "Adam");
            assertTrue(alarms.getScheduledAlarms().stream().anyMatch(alarm ->
                    notice.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"))));

            // A pass still goes, the first one asked first (the pass tutorial), and no card shows
            // again: the deck, emptied, gives way.
            swipe(main.get(), third, -0.6f);
            AlertDialog pass = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(main.get().getString(R.string.tutorial_swipe_left_message, next), shadowOf(pass).getMessage().toString());
            pass.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            MainScreen.await("the card gone", () -> !deck.isShown() || deck.getSelectedView() != third);
            assertTrue(!deck.isShown() || deck.getSelectedView() == null || shown.add(name(deck.getSelectedView())));
        } finally {
            System.setProperty("remoteconfig.values", serverValues);
        }
    }

    @Test
    public void theRatingBadgesPageShowsOverTheDeckAfterASwipeOnceAndOnATapOnTheBadge() throws Exception {
        SignedUpUsers.signUp("google-rated-1", "Fay", Gender.FEMALE);
        for (String name : new String[]{"Gus", "Hal", "Ian"}) {
            SignedUpUsers.signUp("google-rated-" + name, name, Gender.MALE);
        }
        // She has let the app know where she is (no location sheet over the deck).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = MainScreen.open("google-rated-1", "Fay", Gender.FEMALE, null);
        VerticalStackView deck = main.get().findViewById(R.id.vertical_stack_view);
        MainScreen.await("two cards", () -> deck.getSecondCard() != null);
        assertTrue(deck.getSecondCard().findViewById(R.id.rating_status_badge_view).isShown());

        // A pass (asked first) leaves a card with a rating badge on top: the badge's page shows over
        // the deck, and a touch closes it once the WebView has it.
        View first = deck.getSelectedView();
        swipe(main.get(), first, -0.6f);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DialogFragment overlay = overlay(main.get());
        WebView page = overlay.getDialog().findViewById(R.id.tutorial_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("https://prod.datingapp.example/pages/profile-rating", url);
        String words = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(words, words.contains("one of the top rated profiles in its region"));
        // The device's WebView tells the screen it has the page (Robolectric's loads nothing).
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertTrue(page.isShown());
        View window = overlay.getDialog().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        overlay.getDialog().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, window.getWidth() / 2f, window.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(overlay.isAdded());

        // The next pass, again onto a card with a badge, does not offer it again.
        View second = deck.getSelectedView();
        swipe(main.get(), second, -0.6f);
        MainScreen.await("the next card", () -> deck.getSelectedView() != second);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("popu_html_overlay_tutorial"));

        // A tap on a card's badge shows the page again, which closes by itself after 5 seconds.
        MainScreen.tap(main.get(), deck.getSelectedView().findViewById(R.id.rating_status_badge_view));
        DialogFragment tapped = overlay(main.get());
        page = tapped.getDialog().findViewById(R.id.tutorial_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        MainScreen.await("the page closed by itself", () -> !tapped.isAdded());
        main.pause().stop().destroy();
    }

    /** The rating badge's overlay, once shown and laid out. */
    private static DialogFragment overlay(MainActivity activity) throws InterruptedException {
        DialogFragment[] overlay = new DialogFragment[1];
        MainScreen.await("the overlay", () -> (overlay[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("popu_html_overlay_tutorial")) != null && overlay[0].getDialog().getWindow().getDecorView().getWidth() > 0);
        return overlay[0];
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.tv_name_and_age)).getText().toString().split(",")[0];
    }

    /** A finger's swipe across the card, by the given part of its width (negative: to the left). */
    private static void swipe(MainActivity activity, View card, float by) throws InterruptedException {
        swipe(activity, card, by, () -> true);
    }

    /** The swipe, its finger held before it lets go until the condition holds. */
    private static void swipe(MainActivity activity, View card, float by, BooleanSupplier held) throws InterruptedException {
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x + card.getWidth() * by * step / 10, y, 0));
        }
        MainScreen.await("the finger held", held);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + card.getWidth() * by, y, 0));
        MainScreen.await("the swipe's frames", () -> true);
    }
}


