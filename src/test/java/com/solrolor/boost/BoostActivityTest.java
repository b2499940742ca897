/*
 * A Robolectric test that gives a signed-in user a premium subscription and a 1,000-point pack
 * through the backend. It then opens the main screen by a boost link and follows it into the boost
 * screen to start a free boost. It checks the offer's label, the countdown text, that the points
 * balance is unchanged, and that the backend profile's boost end time lies in the future. The
 * balance helper reads the account over the Otto bus with the same connector and profile manager
 * the purchases used.
 */
package com.solrolor.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.views.RippleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** A premium user without a boost opens the boost screen by its link and starts the first boost, free on the server; it shows its time left. */
@RunWith(RobolectricTestRunner.class)
public class BoostActivityTest extends BackendTest {

    @Test
    public void aPremiumUserWithoutABoostStartsTheFreeFirstBoost() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-boost-1", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        // A month of premium and a pack of 1,000 points, bought in the store and paid.
        for (String sku : new String[]{"com.gopaktor.subscription.v27.premium.1m", "com.gopaktor.credit.v2.1000"}) {
            // Each token is granted on the test server before the purchase call sends it, so the
            // backend accepts both purchases.
            server.grantPurchase("paid-" + sku);
            connector.purchaseGoogleProductRx(profileManager.getToken(),
                    new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"paid-" + sku + "\"}", "")).blockingGet();
        }
        // The balance after both purchases is the baseline, compared at the end to show that the
        // boost cost no points.
        long points = balance(connector, profileManager);
        SubscriptionManager subscriptions = SignedUpUsers.graph().exposeSubscriptionManager();
        // The subscription is retrieved asynchronously, so the premium state is polled before the
        // boost link is opened.
        subscriptions.retrieveActiveSubscription();
        SignedUpUsers.await("the premium subscription", subscriptions::hasValidSubscription);

        // The launcher with the boost link; the main screen opens the boost screen.
        ActivityController<MainActivity> main = MainScreen.open("solrolor://open?action=boost");
        Intent boost = MainScreen.nextStarted();
        assertEquals(BoostActivity.class.getName(), boost.getComponent().getClassName());
        // Only create() runs first: the store's products are awaited before start and resume, so
        // the lifecycle is split around that wait.
        ActivityController<BoostActivity> controller = Robolectric.buildActivity(BoostActivity.class, boost).create();
        MainScreen.await("the store's products", () -> !controller.get().storeManager.internalProducts().isEmpty());
        BoostActivity activity = controller.start().resume().visible().get();

        View offer = activity.findViewById(R.id.free_boost_layout);
        MainScreen.await("the boost offer", () -> offer != null && offer.isShown());
        // The offer's button must read as the first-boost label before it is tapped.
        assertEquals(activity.getString(R.string.start_first_boost), ((RippleButton) activity.findViewById(R.id.start_boost)).getText());
        ((ViewGroup) activity.findViewById(R.id.start_boost)).getChildAt(0).performClick();

        View graph = activity.findViewById(R.id.layout_boost);
        // The running-boost layout appears after the tap, so it is polled.
        MainScreen.await("the running boost", graph::isShown);
        // Its countdown, drawn as the screen draws it, tells the boost's time left: the server's 6-hour window.
        activity.findViewById(R.id.boosted_time_indicator).draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        // The expected text is the hours string formatted with 6, the server's window.
        assertEquals(activity.getString(R.string.boost_again_in_hours, 6), ((TextView) activity.findViewById(R.id.tvBoostAgainIn)).getText().toString());
        assertEquals(points, balance(connector, profileManager));
        // boostTillTime is compared with the current clock in milliseconds, so a started boost
        // must end after now.
        assertTrue(connector.getFullUserProfile(profileManager.getToken(), 0).boostTillTime > System.currentTimeMillis());
        // The boost screen is closed before the main screen that started it.
        controller.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * Sends an account request and waits on the bus for the AccountInfoResponse, then returns the
     * CURRENT account's balance; the listener is registered before the request and removed after
     * the answer.
     */
    private static long balance(ThriftConnector connector, ProfileManager profileManager) throws Exception {
        ThriftConnector.AccountInfoResponse[] answer = new ThriftConnector.AccountInfoResponse[1];
        Object listener = new Object() {
            @com.squareup.otto.Subscribe
            public void onAccount(ThriftConnector.AccountInfoResponse response) {
                answer[0] = response;
            }
        };
        SignedUpUsers.graph().exposeBusProvider().register(listener);
        // The answer is taken from the bus event, not from this call.
        connector.accountInfo(profileManager.getToken());
        MainScreen.await("the account", () -> answer[0] != null);
        SignedUpUsers.graph().exposeBusProvider().unregister(listener);
        return answer[0].info.get(AccountType.CURRENT).balance;
    }
}
