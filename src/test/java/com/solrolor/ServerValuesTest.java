package com.solrolor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.activity.MainActivity;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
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
    public void aHomeDeckCardOffersTheGuessGame() throws Exception {
        SignedUpUsers.signUp("google-guess-2", "Anna", Gender.FEMALE);
        main = MainScreen.open("google-guess-1", "Ben", Gender.MALE, null);
        List<View> guess = new ArrayList<>();
        MainScreen.await("a card's guess button", () -> visible(main.get().getWindow().getDecorView(), R.id.layout_guess, guess));
        guess.get(0).findViewById(R.id.btnGuessAbout).performClick();

        Intent next = MainScreen.nextStarted();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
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
