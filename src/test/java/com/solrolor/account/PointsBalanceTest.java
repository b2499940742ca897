package com.solrolor.account;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Points bought while the app was in the background show on the home screen as it comes back. */
@RunWith(RobolectricTestRunner.class)
public class PointsBalanceTest extends BackendTest {

    @Test
    public void theHomeScreenShowsTheBalanceTheServerHolds() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-points-1", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        ActivityController<MainActivity> main = MainScreen.open(null);
        TextView points = main.get().findViewById(R.id.store_points_text_view);

        // A pack of 1,000 points, bought in the store and paid while the app is in the background.
        main.pause();
        ThriftConnector connector = SignedUpUsers.graph().exposeThriftConnector();
        String sku = "com.gopaktor.credit.v2.1000";
        server.grantPurchase("paid-" + sku);
        connector.purchaseGoogleProductRx(profileManager.getToken(),
                new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"paid-" + sku + "\"}", "")).blockingGet();
        long balance = connector.accountInfoRx(profileManager.getToken()).blockingGet().info.get(AccountType.CURRENT).balance;
        // Back on the home screen, it shows the new balance.
        main.resume();
        MainScreen.await("the balance of " + balance, () -> points.getText().toString().contains(String.valueOf(balance)));
        main.pause().stop().destroy();
    }
}
