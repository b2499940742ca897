/*
 * Robolectric tests that launch the splash activity and check which screen it starts next,
 * according to whether a user is signed in and has a photo. Sign-in state comes from the
 * SignedUpUsers helpers. The started screen is read from the application's shadow as the next
 * started activity. The last test also builds the main screen from that intent and inspects its
 * tabs, its home fragment and its WorkManager jobs. It needs the PlayServices shadow so that Play
 * services report themselves available.
 */
package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.tabs.TabLayout;
import com.solrolor.activity.AddMissingPhotoActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.fragments.HomeFragment;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The launcher routes by the signed-in user, with the Application from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends BackendTest {

    @Test
    public void withNoUserTheLoginScreenOpens() {
        // setup() drives the activity through create, start and resume; the main looper is then
        // idled so routing work posted to it runs before the started intent is read.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes and returns the oldest recorded start, or null if nothing
        // was started, in which case the next line fails with a NullPointerException rather than
        // an assertion.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWithoutAPhotoIsAskedForOne() throws Exception {
        // No picture is uploaded for this user, which is the difference from the next test, where
        // an upload leads to the main screen instead.
        SignedUpUsers.signIn("google-splash-1", "Anna", Gender.FEMALE);

        assertEquals(AddMissingPhotoActivity.class.getName(), SignedUpUsers.screenAfterSplash().getComponent().getClassName());
    }

    /** A device with Google Play services. */
    @Implements(GooglePlayServicesUtil.class)
    public static class PlayServices {
        @Implementation
        public static int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    @Config(shadows = PlayServices.class)
    public void aSignedInUserWithAPhotoReachesTheHomeDeckAmongTheMainScreensFourTabs() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-splash-2", "Ben", Gender.MALE);
        SignedUpUsers.uploadPicture(profileManager, true);

        Intent next = SignedUpUsers.screenAfterSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Its first frame: Robolectric runs animation frames without drawing, and the home deck's
        // radar draws its dots only after a draw has measured it.
        ShadowChoreographer.setPaused(true);
        // Built from the splash's own intent so the main screen gets the same extras; the
        // choreographer was paused just before, as the comment above explains.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = screen.get();

        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        TabLayout bar = tabs.getView().findViewById(R.id.sliding_tabs);
        List<String> titles = new ArrayList<>();
        // Titles come from each tab's custom view, so a tab without one would throw here; the
        // expected order is home, matches, likes, me.
        for (int i = 0; i < bar.getTabCount(); i++) {
            titles.add(((TextView) bar.getTabAt(i).getCustomView().findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList(main.getString(R.string.home), main.getString(R.string.matches),
                main.getString(R.string.likes), main.getString(R.string.me)), titles);
        // The home tab is held by the tab fragment's child manager, not the activity's, so it is
        // looked up there under its tag.
        Fragment home = tabs.getChildFragmentManager().findFragmentByTag("tab_HOME");
        assertTrue(home instanceof HomeFragment && home.isResumed() && !home.isHidden());
        // With Play services, the main screen schedules the targeted cards' work with WorkManager.
        assertEquals(1, WorkManager.getInstance(main).getWorkInfosByTag("TargetedCardsService").get().size());
        // Closed, so that its sign-out on a refused login cannot reach the next test's app.
        screen.pause().stop().destroy();
    }
}
