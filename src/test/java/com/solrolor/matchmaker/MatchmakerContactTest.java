package com.solrolor.matchmaker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment;
import com.solrolor.matchmaker.video.model.MatchMakerVideoUiEvent;
import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.LabelValue;
import com.solrolor.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A matched matchmaker shows in the Connect tab; tapping him offers his introduction, whose video opens on its own screen.
 * A user who joined eight days ago is asked there to rate the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchmakerContactTest extends BackendTest {

    @Test
    public void aMatchmakerContactOpensHisVideo() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-mm-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        // Matt holds a matchmaker's introduction video; he and Anna like each other.
        SignedUpUsers.signUp("google-mm-matt", "Matt", Gender.MALE);
        LabelValue video = new LabelValue();
        video.text = "https://prod.datingapp.example/blob/matt-introduction.mp4";
        ThriftConnector thrift = SignedUpUsers.graph().exposeThriftConnector();
        thrift.setProfileLabel("google-mm-matt", "mm_video", video).blockingAwait();
        SignedUpUsers.like("google-mm-matt", "swipe-" + profileManager.getUserId());
        SignedUpUsers.like("google-mm-anna", "swipe-" + thrift.getFullUserProfile("google-mm-matt", 0).userId);

        ActivityController<MainActivity> screen = MainScreen.open(null);
        MainActivity main = screen.get();
        MainScreen.tab(screen, 1);
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        Fragment connect = tabs.getChildFragmentManager().findFragmentByTag("tab_CONNECT");
        String name = main.getString(R.string.matchmaker_name, "Matt");
        View[] row = new View[1];
        MainScreen.await("Matt in the Connect tab", () -> connect.getView() != null && (row[0] = MainScreen.shown(connect.requireView(), name)) != null);
        while (!row[0].isClickable()) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();

        // His introduction sheet, whose button plays his video once his profile has loaded into it.
        DialogFragment[] introduction = new DialogFragment[1];
        MainScreen.await("Matt's introduction", () -> (introduction[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MatchMakerIntroductionDialogFragment.Companion.getTAG())) != null
                && introduction[0].getDialog() != null && introduction[0].getDialog().isShowing()
                && ((TextView) introduction[0].getDialog().findViewById(R.id.primary_text_view)).length() > 0);
        // The ripple button hands its clicks to the button it wraps.
        ViewGroup watch = introduction[0].requireDialog().findViewById(R.id.watch_introduction_button);
        watch.getChildAt(0).performClick();
        Intent next = MainScreen.nextStarted();
        assertEquals(MatchMakerVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video.text, next.getStringExtra("video_url"));

        ActivityController<MatchMakerVideoActivity> player = Robolectric.buildActivity(MatchMakerVideoActivity.class, next).setup();
        View videoView = player.get().findViewById(R.id.video_view);
        MainScreen.await("the video screen", videoView::isShown);
        // Turned, the device makes the screen again, which observes the same view model: it is told the same video.
        MatchMakerVideoUiEvent[] told = new MatchMakerVideoUiEvent[1];
        player.get().getMatchMakerVideoViewModel().getUiEvent().observe(player.get(), event -> told[0] = event);
        assertEquals(new MatchMakerVideoUiEvent.LoadVideo(video.text), told[0]);
        player.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void aUserOfEightDaysIsAskedToRateTheApp() throws Exception {
        // Nina's account was made eight days ago; she lives in Taiwan.
        ProfileManager profileManager = SignedUpUsers.signIn("google-mm-nina", "Nina", Gender.FEMALE);
        server.joined("google-mm-nina", System.currentTimeMillis() - 8 * 24 * 3_600_000L);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.locate(profileManager, 25.03, 121.56, "TW");
        ActivityController<MainActivity> screen = MainScreen.open(null);
        MainScreen.tab(screen, 1);
        // As on a busy device, the main thread comes back only once the tab's lists have been read.
        Thread.sleep(2000);
        Fragment connect = screen.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment")
                .getChildFragmentManager().findFragmentByTag("tab_CONNECT");
        // Once her contacts are listed (the admin contact's match day), the banner over them asks her to rate the app.
        String matchedToday = screen.get().getString(R.string.matched, Utils.getDateFromTimeMatch(System.currentTimeMillis()));
        MainScreen.await("the contacts", () -> connect.getView() != null && MainScreen.shown(connect.requireView(), matchedToday) != null);
        MainScreen.await("the NPS banner", () -> MainScreen.shown(connect.requireView(), "How are we doing? Rate the app") != null);
        screen.pause().stop().destroy();
    }
}
