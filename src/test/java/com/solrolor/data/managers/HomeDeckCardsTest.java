/*
 * Signs up one woman and five men, opens the main screen as her and waits until the deck shows its
 * maximum number of visible cards. It then swipes the top card left through the activity's touch
 * dispatch, confirms the pass dialog, and checks that the deck refills to that maximum with every
 * card shown. swipeLeft builds the down, move and up events by hand.
 */
package com.solrolor.data.managers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.view.newswipe.view.VerticalStackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The home deck shows three cards as cards leave it, in a process of its own (its users would join the
 * decks of HomeDeckTest, which counts on its own).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDeckCardsTest extends BackendTest {

    @Test
    public void afterAPassTheDeckStillShowsThreeCards() throws Exception {
        // Five candidates of the other gender fill the three visible cards and still leave one to
        // move up after a pass.
        SignedUpUsers.signUp("google-stack-kim", "Kim", Gender.FEMALE);
        for (String name : new String[]{"Leo", "Max", "Ned", "Oto", "Pim"}) {
            SignedUpUsers.signUp("google-stack-" + name, name, Gender.MALE);
        }
        // Granting coarse location up front keeps a location prompt from covering the deck.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> main = MainScreen.open("google-stack-kim", "Kim", Gender.FEMALE, null);
        VerticalStackView deck = main.get().findViewById(R.id.vertical_stack_view);
        MainScreen.await("three cards", () -> deck.getChildCount() == VerticalStackView.MAX_VISIBLE);

        // A pass (asked first): the card leaves, the next ones move up, and the deck shows three cards again.
        View first = deck.getSelectedView();
        swipeLeft(main.get(), first);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.await("the next card", () -> deck.getSelectedView() != first);
        MainScreen.await("three cards again", () -> deck.getChildCount() == VerticalStackView.MAX_VISIBLE);
        for (int i = 0; i < deck.getChildCount(); i++) {
            assertTrue("card " + i, deck.getChildAt(i).isShown());
        }
        // Takes the activity through pause, stop and destroy so it is torn down at the end of the
        // test.
        main.pause().stop().destroy();
    }

    /** A finger's swipe to the left across most of the card's width. */
    private static void swipeLeft(MainActivity activity, View card) throws InterruptedException {
        int[] at = new int[2];
        card.getLocationInWindow(at);
        // The press starts at the card's horizontal centre, a third of the way down, and the
        // finger travels left by 60% of the card's width; for a 500-pixel card, by is -300.
        float x = at[0] + card.getWidth() / 2f, y = at[1] + card.getHeight() / 3f, by = -0.6f * card.getWidth();
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each add a tenth of the distance, so on a 500-pixel card the
        // finger goes from x-30 to x-300.
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 16, MotionEvent.ACTION_MOVE, x + by * step / 10, y, 0));
        }
        // Lets 20 ms of main-looper time pass before lifting, so work posted by the moves runs
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x + by, y, 0));
        // The condition is always true; the call only lets MainScreen.await run the frames that
        // the release started.
        MainScreen.await("the swipe's frames", () -> true);
    }
}
