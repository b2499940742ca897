package com.solrolor.myprofile;

import android.view.View;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** With questions on among the Remote Config server's values, the Me tab offers a new user the questions she has not answered. */
@RunWith(RobolectricTestRunner.class)
public class MeTabQuestionsTest extends BackendTest {

    @Test
    public void theMeTabOffersANewUserHerUnansweredQuestions() throws Exception {
        ActivityController<MainActivity> main = MainScreen.open("google-questions-1", "Nora", Gender.FEMALE, null);
        MainScreen.tab(main, 3);
        MainScreen.await("the questions offer", () -> {
            View offer = main.get().findViewById(R.id.more_about_myself_layout);
            return offer != null && offer.isShown();
        });
        main.pause().stop().destroy();
    }
}
