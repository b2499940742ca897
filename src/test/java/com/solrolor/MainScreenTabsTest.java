package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.fragments.HomeFragment;
import com.solrolor.profileinfolabel.ProfileInfo;
import com.solrolor.remotebackground.RemoteBackground;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.remotebackground.ScreenType;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.view.VerticalStackView;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * From the launcher, a signed-in user swipes on the home deck and opens each of the main screen's
 * tabs: the Connect tab dates the matches, the Me tab shows the user's regional rank and the rewards
 * page names the achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTabsTest extends BackendTest {

    @Test
    public void theDeckAndEachTabWorkForASignedInUser() throws Exception {
        // Anna signs up first: the app keeps user id 1 for its admin, whose card leaves only by a swipe.
        SignedUpUsers.signUp("google-tabs-a", "Anna", Gender.FEMALE);
        // Ben has three photos.
        ProfileManager profileManager = SignedUpUsers.signIn("google-tabs-b", "Ben", Gender.MALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.uploadPicture(profileManager, false);
        SignedUpUsers.uploadPicture(profileManager, false);
        SignedUpUsers.signUp("google-tabs-c", "Carl", Gender.MALE);
        SignedUpUsers.signIn("google-tabs-a", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.locate(profileManager, 25.03, 121.56, "TW");
        // Ben liked Anna first.
        SignedUpUsers.graph().exposeThriftConnector().swipeRight("google-tabs-b",
                Collections.singletonList("swipe-" + profileManager.getUserId()));

        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        SignedUpUsers.await("the main screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Its first frame, then the radar drawn as a device draws it before it samples its dots
        // (Robolectric runs the radar's animation without drawing).
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        MainActivity main = screen.get();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        TabLayout bar = tabs.getView().findViewById(R.id.sliding_tabs);
        HomeFragment home = (HomeFragment) tabs.getChildFragmentManager().findFragmentByTag("tab_HOME");
        ((ViewGroup) home.requireView().findViewById(R.id.progressBar)).getChildAt(1).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        ShadowChoreographer.setPaused(false);

        // The screens' backgrounds, loaded from the server's values as the main screen starts.
        java.lang.reflect.Field backgrounds = MainActivity.class.getDeclaredField("remoteBackgroundManager");
        backgrounds.setAccessible(true);
        io.reactivex.observers.TestObserver<RemoteBackground> chatBackground = ((RemoteBackgroundManager) backgrounds.get(main))
                .backgroundForUserIdRx(ScreenType.CHAT, String.valueOf(profileManager.getUserId())).test();
        awaitFrames("the chat background", () -> chatBackground.valueCount() > 0);

        // The Likes tab lists who liked Anna: Ben.
        MainScreen.tap(main, bar.getTabAt(2).view);
        Fragment likes = tabs.getChildFragmentManager().findFragmentByTag("tab_LIKE_VIEW");
        awaitFrames("Ben in the Likes tab", () -> count(likes.requireView().findViewById(R.id.recycler_view)) == 1);

        // The home deck shows Ben and Carl, once each; Anna pages Ben's photos with taps on his
        // card, likes him (he liked her first) and passes Carl.
        MainScreen.tap(main, bar.getTabAt(0).view);
        VerticalStackView deck = home.requireView().findViewById(R.id.vertical_stack_view);
        awaitFrames("a card", () -> deck.getSelectedView() != null);
        Set<String> shown = new HashSet<>();
        while (shown.size() < 2) {
            View top = deck.getSelectedView();
            View buttons = top.findViewById(R.id.layout_buttons);
            String name = ((TextView) buttons.findViewById(R.id.tv_name_and_age)).getText().toString().split(",")[0];
            assertTrue(name + "'s card shows once", shown.add(name));
            boolean ben = name.equals("Ben");
            if (ben) {
                ViewPager photos = top.findViewById(R.id.photo_slideshow);
                assertEquals(3, photos.getAdapter().getCount());
                for (int page = 1; page <= 2; page++) {
                    MainScreen.tapAt(main, photos, 0.75f, 0.3f);
                    assertEquals(page, photos.getCurrentItem());
                }
                MainScreen.tapAt(main, photos, 0.25f, 0.3f);
                assertEquals(1, photos.getCurrentItem());
            }
            MainScreen.tap(main, buttons.findViewById(ben ? R.id.like : R.id.dislike));
            if (ben) {
                // Ben is her daily pick: her first like sends him the one-touch gift too, which, before ten swipes, shows its tutorial.
                View giftTutorial = main.findViewById(R.id.oneTouchGiftTutorialView);
                awaitFrames("the next card or the gift's tutorial", () -> deck.getSelectedView() != top || giftTutorial.isShown());
                if (giftTutorial.isShown()) {
                    giftTutorial.performClick();
                }
            }
            if (shown.size() < 2) {
                awaitFrames("the next card", () -> deck.getSelectedView() != top);
            }
        }
        ThriftConnector.DislikesResponse[] passed = new ThriftConnector.DislikesResponse[1];
        Object listener = new Object() {
            @Subscribe
            public void onDislikes(ThriftConnector.DislikesResponse response) {
                passed[0] = response;
            }
        };
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        ThriftConnector thrift = SignedUpUsers.graph().exposeThriftConnector();
        int[] asked = new int[1];
        awaitFrames("Anna's pass on the backend", () -> {
            if (passed[0] != null && !passed[0].dislikes.isEmpty()) {
                return true;
            }
            if (asked[0]++ % 30 == 0) {
                thrift.dislikes("google-tabs-a", 10, 0, null);
            }
            return false;
        });
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
        assertEquals("Carl", passed[0].dislikes.get(0).firstName);

        // Opening the Connect tab brings the new match: the match dialog shows Ben, and his avatar
        // among the new matches opens the chat with him.
        MainScreen.tap(main, bar.getTabAt(1).view);
        Fragment connect = tabs.getChildFragmentManager().findFragmentByTag("tab_CONNECT");
        awaitFrames("the match dialog", () -> main.getSupportFragmentManager().findFragmentByTag("popup_just_match") != null);
        DialogFragment matchDialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_just_match");
        SolrolorContact match = (SolrolorContact) matchDialog.requireArguments().getSerializable("Contact");
        assertEquals("Ben", match.getFirstName());
        matchDialog.dismiss();
        // The admin contact, matched as the account was made, today.
        String matchedToday = main.getString(R.string.matched, Utils.getDateFromTimeMatch(System.currentTimeMillis()));
        awaitFrames("the admin contact's match day", () -> shows(connect.requireView(), matchedToday));
        View[] avatar = new View[1];
        awaitFrames("Ben's avatar among the new matches", () -> (avatar[0] = matchAvatar(connect.requireView())) != null);
        MainScreen.tap(main, avatar[0]);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(String.valueOf(match.getUserId()), chat.getStringExtra(ChatActivity.EXTRA.INSTANCE.getUSER_ID()));

        // The Me tab shows the profile with its edit part; an edited tagline reaches the server.
        MainScreen.tap(main, bar.getTabAt(3).view);
        Fragment me = tabs.getChildFragmentManager().findFragmentByTag("tab_ME");
        awaitFrames("the profile page", () -> me.getView() != null && me.requireView().findViewById(R.id.tagline_edit_text) != null);
        // Anna is first of the users in Taiwan.
        awaitFrames("Anna's rank and region", () -> shows(me.requireView(), "#1")
                && shows(me.requireView(), main.getString(R.string.profile_rating_in_region, "TW")));
        TextView tagline = me.requireView().findViewById(R.id.tagline_edit_text);
        tagline.requestFocus();
        tagline.setText("Coffee first");
        tagline.clearFocus();
        int[] frames = new int[1];
        awaitFrames("the tagline on the backend", () -> {
            if (frames[0]++ % 30 == 0) {
                profileManager.downloadUserData();
            }
            return "Coffee first".equals(profileManager.getSolrolorProfile().getTagline());
        });
        // Its info label rows, in the server's order: Anna picks her job's industry and two traits, saved on the backend.
        ViewGroup labels = me.requireView().findViewById(R.id.info_container);
        awaitFrames("the info label rows", () -> labels.getChildCount() == 9);
        assertEquals("HOROSCOPE", labels.getChildAt(0).getTag());
        pick(labels.findViewWithTag("JOB_INDUSTRY"), ProfileInfo.JobIndustry.INFORMATION_TECHNOLOGY.ordinal());
        pick(labels.findViewWithTag("PERSONALITY"), ProfileInfo.Personality.CALM.ordinal(), ProfileInfo.Personality.SHY.ordinal());
        java.util.Map<String, String> saved = new java.util.HashMap<>();
        awaitFrames("the labels on the backend", () -> {
            if (frames[0]++ % 30 == 0) {
                try {
                    saved.putAll(thrift.getFullUserProfile("google-tabs-a", 0).labels);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            return saved.containsKey("job_industry") && saved.containsKey("personality");
        });
        assertEquals("it", saved.get("job_industry"));
        assertEquals("calm,shy", saved.get("personality"));
        // Its rewards page names the achievements, then its filters and app settings pages.
        TabLayout mePages = me.requireView().findViewById(R.id.me_tabs_layout);
        awaitFrames("the rewards page", () -> mePages.getTabCount() == 4);
        MainScreen.tap(main, mePages.getTabAt(1).view);
        awaitFrames("the first swipe achievement", () -> shows(me.requireView(), "First swipe"));
        MainScreen.tap(main, mePages.getTabAt(mePages.getTabCount() - 2).view);
        awaitFrames("the filters page", () -> {
            View genderFilter = me.requireView().findViewById(R.id.titled_text_gender_filter);
            return genderFilter != null && genderFilter.isShown();
        });
        assertTrue(shows(me.requireView().findViewById(R.id.purchasable_height_seekbar).findViewById(R.id.txt_go_premium), "Go premium"));
        MainScreen.tap(main, mePages.getTabAt(mePages.getTabCount() - 1).view);
        awaitFrames("the settings page", () -> shows(me.requireView(), main.getString(R.string.settings_log_out)));
        screen.pause().stop().destroy();
    }

    /** Runs the main looper frame by frame (layout and animations advance) until the condition holds, for at most 20 seconds. */
    private static void awaitFrames(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                org.junit.Assert.fail("Timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /** Opens the label row's options and picks these, then OK. */
    private static void pick(View row, int... options) {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int option : options) {
            dialog.getListView().performItemClick(null, option, option);
        }
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first avatar of a match (not of a like) in the view. */
    private static View matchAvatar(View view) {
        View likeLabel = view.findViewById(R.id.container_like);
        if (view.findViewById(R.id.connect_avatar_view) != null && likeLabel != null && likeLabel.getVisibility() != View.VISIBLE && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = matchAvatar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text starting with the given one is on screen in the view. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
