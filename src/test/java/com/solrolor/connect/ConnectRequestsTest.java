/*
 * Checks that a direct request Anna paid for and sent to Ben, with whom she has no match, never
 * appears in her Connect tab. The backend comes from BackendTest; the test buys points, sends the
 * request through the ThriftConnector, opens the main screen on its second tab and finds the
 * Connect fragment nested in the sliding tabs. It first waits until the request is in the app's
 * store and the tab shows its contacts, so an absence afterwards is not merely missing data. For
 * five more seconds it keeps advancing the clock and asserts no shown text mentions Ben.
 */
package com.solrolor.connect;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * A request the user sent to someone she has not matched waits for his answer: her Connect tab,
 * which lists her conversations and the requests she received, does not list it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectRequestsTest extends BackendTest {

    @Test
    public void aRequestTheUserSentIsNotListedInHerConnectTab() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-sent-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.signUp("google-sent-ben", "Ben", Gender.MALE);
        ThriftConnector thrift = SignedUpUsers.graph().exposeThriftConnector();
        long ben = thrift.getFullUserProfile("google-sent-ben", 0).userId;
        // She buys points in the store and spends them on a request to Ben.
        server.grantPurchase("paid-sent-points");
        thrift.purchaseGoogleProductRx(profileManager.getToken(),
                new Purchase("{\"productId\":\"com.gopaktor.credit.v2.1000\",\"purchaseToken\":\"paid-sent-points\"}", "")).blockingGet();
        // The request spends points from the purchase just made.
        thrift.sendDirectRequestRx(profileManager.getToken(), "direct-request", ben, "Hello there", "Ben").blockingGet();

        ActivityController<MainActivity> screen = MainScreen.open(null);
        MainScreen.tab(screen, 1);
        // The Connect tab is a child fragment of the sliding-tabs fragment, so it is looked up in
        // that fragment's child manager.
        Fragment connect = screen.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment")
                .getChildFragmentManager().findFragmentByTag("tab_CONNECT");
        CommonOrmService store = SignedUpUsers.graph().exposeCommonOrmService();
        MainScreen.await("the sent request in the app", () -> !store.getDirectRequests().isEmpty());
        // A contact row shows the matched string with today's date; finding it proves the tab has
        // rendered its list.
        String matchedToday = screen.get().getString(R.string.matched, Utils.getDateFromTimeMatch(System.currentTimeMillis()));
        MainScreen.await("the contacts", () -> connect.getView() != null && MainScreen.shown(connect.requireView(), matchedToday) != null);
        // Each 20 ms round moves the clock and rechecks, so a late-drawn row naming Ben still
        // fails the test within the five seconds.
        for (long end = System.currentTimeMillis() + 5_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            assertNull("the sent request is listed", MainScreen.shown(connect.requireView(), text -> text.toString().contains("Ben")));
        }
        // Closes the main screen so it does not keep running into later tests.
        screen.pause().stop().destroy();
    }
}
