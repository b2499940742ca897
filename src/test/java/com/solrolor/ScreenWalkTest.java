/*
 * Drives one new user through login, Google sign-in and registration, then a second signed-up user
 * through the home deck, store, matches, chat, Likes and each Me page. After each screen reaches
 * an awaited state, check plays 30 frames and appends Screens' faults for that window to the
 * shared list, prefixed with the screen's name. The list is asserted empty only at the end, so
 * every screen is checked and the failure names all faults at once. The steps run in order: each
 * nextStarted call takes the Intent the previous tap started.
 */
package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.chat.ui.ChatActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;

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

/**
 * On a phone of 360 by 740 dp, with native graphics, a user goes from the start to each screen a few
 * touches away: each shows the controls that its code uses, none 0 px, off the window or covered.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends BackendTest {

    /**
     * Shared by every check call in the test; JUnit makes a new test instance per test method, so
     * it starts empty.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void eachScreenNearTheStartShowsItsControls() throws Exception {
        AppStart.installProviders();
        ActivityController<NewLoginActivity> login = Robolectric.buildActivity(NewLoginActivity.class, SignedUpUsers.screenAfterSplash()).setup();
        check("login", login.get());
        // A new user signs in with Google and reaches the registration screen.
        login.get().findViewById(R.id.google_signin).performClick();
        // The Intent the Google button started, which receiveResult below answers as the sign-in
        // screen's result.
        Intent signIn = MainScreen.nextStarted();
        // The account carries the token "google-walk-new", which no earlier step signed up, so the
        // user counts as new.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1002\",\"tokenId\":\"google-walk-new\","
                + "\"email\":\"new@example.com\",\"displayName\":\"Nina\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"nina\",\"grantedScopes\":[\"email\",\"profile\"]}");
        // Delivered to the login screen as the result of that sign-in Intent; the next Intent it
        // starts is the registration screen's.
        shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        ActivityController<UserProfileRegisterEditActivity> register = Robolectric.buildActivity(UserProfileRegisterEditActivity.class, MainScreen.nextStarted()).setup();
        check("registration", register.get());
        // The screens end in the reverse order of their building, before the other users sign in.
        register.pause().stop().destroy();
        login.pause().stop().destroy();

        // Ben, with a photo, likes Walker: his card is on her deck and he is in her Likes tab.
        ProfileManager ben = SignedUpUsers.signIn("google-walk-ben", "Ben", Gender.MALE);
        SignedUpUsers.uploadPicture(ben, true);
        ProfileManager walker = SignedUpUsers.signIn("google-walk", "Walker", Gender.FEMALE);
        SignedUpUsers.uploadPicture(walker, true);
        // Ben's like targets Walker by "swipe-" plus her user id, the form MainScreenTabsTest also
        // uses.
        SignedUpUsers.like("google-walk-ben", "swipe-" + walker.getUserId());
        // No link, so the launcher starts with no Intent; Walker, signed in last, is the user of
        // the main screen.
        ActivityController<MainActivity> screen = MainScreen.open(null);
        MainActivity main = screen.get();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        TabLayout bar = tabs.requireView().findViewById(R.id.sliding_tabs);

        VerticalStackLayoutView deck = tabs.getChildFragmentManager().findFragmentByTag("tab_HOME").requireView().findViewById(R.id.verticalviewpager);
        // MainScreen.shown returns null until some shown text view in the deck starts with "Ben".
        MainScreen.await("Ben's card", () -> deck.isShown() && MainScreen.shown(deck, text -> text.toString().startsWith("Ben")) != null);
        check("home", main);
        // The points in the home header open the store, which sends a user without a subscription on to the subscriptions.
        MainScreen.tap(main, main.findViewById(R.id.store_points_text_view));
        // The store screen is only run for the Intent it starts, which the next line builds as the
        // subscription store.
        Robolectric.buildActivity(StoreActivity.class, MainScreen.nextStarted()).setup();
        ActivityController<SubscriptionStoreActivity2023> store = Robolectric.buildActivity(SubscriptionStoreActivity2023.class, MainScreen.nextStarted()).setup();
        check("store", store.get());
        store.pause().stop().destroy();

        MainScreen.tap(main, bar.getTabAt(1).view);
        View connect = tabs.getChildFragmentManager().findFragmentByTag("tab_CONNECT").requireView();
        // The admin contact matched on the day the account was made, so its row shows today's date
        // in the matched string.
        String matchedToday = main.getString(R.string.matched, Utils.getDateFromTimeMatch(System.currentTimeMillis()));
        MainScreen.await("the admin contact", () -> MainScreen.shown(connect, matchedToday) != null);
        check("matches", main);
        // The admin contact's row opens the chat with it.
        MainScreen.tap(main, connect.findViewById(R.id.item_background));
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, MainScreen.nextStarted()).setup();
        // The String form of shown matches the whole text exactly, not a prefix.
        MainScreen.await("the admin chat", () -> MainScreen.shown(chat.get().getWindow().getDecorView(), "Solrolor") != null);
        check("chat", chat.get());
        chat.pause().stop().destroy();

        MainScreen.tap(main, bar.getTabAt(2).view);
        View likes = tabs.getChildFragmentManager().findFragmentByTag("tab_LIKE_VIEW").requireView();
        MainScreen.await("Ben in the Likes tab", () -> MainScreen.shown(likes, text -> text.toString().startsWith("Ben")) != null);
        check("likes", main);

        MainScreen.tap(main, bar.getTabAt(3).view);
        Fragment me = tabs.getChildFragmentManager().findFragmentByTag("tab_ME");
        MainScreen.await("the Me tab's pages", () -> me.getView() != null && me.requireView().findViewById(R.id.me_tabs_layout) != null
                && ((TabLayout) me.requireView().findViewById(R.id.me_tabs_layout)).getTabCount() == 4);
        TabLayout pages = me.requireView().findViewById(R.id.me_tabs_layout);
        // Each of the four pages is tapped and checked in turn, named "me page 0" to "me page 3".
        for (int page = 0; page < pages.getTabCount(); page++) {
            MainScreen.tap(main, pages.getTabAt(page).view);
            check("me page " + page, main);
        }
        // Compared with an empty list so that a failure message prints every fault found.
        assertEquals(new ArrayList<String>(), faults);
        screen.pause().stop().destroy();
    }

    /**
     * Thirty frames of 16 ms each advance the clock 480 ms before the window's views are examined.
     */
    private void check(String screen, Activity activity) {
        // Half a second of frames: the screen's animations end.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        for (String fault : Screens.faults(activity.getWindow().getDecorView())) {
            faults.add(screen + ": " + fault);
        }
    }
}
