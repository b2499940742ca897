package com.solrolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.Purchase;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.view.newswipe.view.VerticalStackView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The home deck's one-touch gift, which the Remote Config server's values name, in a process of its own (the app's state of an earlier test in the same process keeps the deck from searching). */
@RunWith(RobolectricTestRunner.class)
public class OneTouchGiftTest extends BackendTest {

    @Test
    public void theDecksOneTouchGiftIsRefusedWithoutPointsAndSentWithThem() throws Exception {
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        SignedUpUsers.signUp("google-quick-ben", "Ben", Gender.MALE);
        ProfileManager anna = SignedUpUsers.signIn("google-quick-anna", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(anna, true);
        // Anna has swiped ten times before: the one-touch gift is unlocked.
        for (int i = 0; i < 10; i++) {
            SharedPreferenceUtils.increaseSwipeCount(RuntimeEnvironment.getApplication(), true);
        }
        ActivityController<MainActivity> main = MainScreen.open((String) null);
        VerticalStackView deck = main.get().findViewById(R.id.vertical_stack_view);
        MainScreen.await("Ben's card", () -> deck.getSelectedView() != null && ServerValuesTest.hasText(deck.getSelectedView().findViewById(R.id.tv_name_and_age), "Ben"));
        View gift = deck.getSelectedView().findViewById(R.id.layout_buttons).findViewById(R.id.message);

        // Without points the gift is refused: the subscription store opens, and Ben gets nothing.
        MainScreen.tap(main.get(), gift);
        assertEquals(SubscriptionStoreActivity2023.class.getName(), MainScreen.nextStarted().getComponent().getClassName());
        assertTrue(connector.receivedGiftsRx("google-quick-ben", 0, 10, 0, 0).blockingGet().receivedGifts.isEmpty());

        // With a pack of 1,000 points, paid, the gift is sent, charged its price, and listed among Ben's gifts.
        server.grantPurchase("paid-quick-points");
        connector.purchaseGoogleProductRx(anna.getToken(),
                new Purchase("{\"productId\":\"com.gopaktor.credit.v2.1000\",\"purchaseToken\":\"paid-quick-points\"}", "")).blockingGet();
        long balance = connector.accountInfoRx(anna.getToken()).blockingGet().info.get(AccountType.CURRENT).balance;
        TextView points = main.get().findViewById(R.id.store_points_text_view);
        int[] asked = new int[1];
        MainScreen.await("the points on the deck", () -> {
            if (asked[0]++ % 50 == 0) {
                connector.accountInfo(anna.getToken());
            }
            return points.getText().toString().equals(String.valueOf(balance));
        });
        MainScreen.tap(main.get(), gift);
        List<ReceivedGift> received = new ArrayList<>();
        MainScreen.await("the gift among Ben's", () -> received.addAll(connector.receivedGiftsRx("google-quick-ben", 0, 10, 0, 0).blockingGet().receivedGifts));
        assertEquals(anna.getUserId(), (long) received.get(0).senderId);
        // The app holds the gift's points until it has the gift's response, then returns the backend's balance: charged the price once.
        long left = balance - received.get(0).gift.price;
        MainScreen.await("the points left after the gift", () -> connector.accountInfoRx(anna.getToken()).blockingGet().info.get(AccountType.CURRENT).balance == left);
    }
}
