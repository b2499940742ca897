package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrolor.activity.MainActivity;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** On a phone of 360 by 740 dp, each screen within a few touches of the start shows the controls that its code uses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends BackendTest {

    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachScreenNearTheStartShowsItsControls() throws Exception {
        AppStart.installProviders();
        ActivityController<NewLoginActivity> login = Robolectric.buildActivity(NewLoginActivity.class, SignedUpUsers.screenAfterSplash()).setup();
        check("login", login.get());
        login.pause().stop().destroy();

        ActivityController<MainActivity> main = MainScreen.open("google-walk", "Walker", Gender.FEMALE, null);
        for (int tab = 0; tab < 4; tab++) {
            MainScreen.tab(main, tab);
            frames();
            check("tab " + tab, main.get());
        }
        assertEquals(new ArrayList<String>(), faults);
    }

    private void check(String screen, Activity activity) {
        frames();
        for (String fault : Screens.faults(activity.getWindow().getDecorView())) {
            faults.add(screen + ": " + fault);
        }
    }

    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
