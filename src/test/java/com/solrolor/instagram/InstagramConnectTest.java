package com.solrolor.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ig.IGConstants;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.InstagramServer;
import com.solrolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * A signed-in user connects Instagram: the sign-in page's redirect hands the app its token, and the
 * user's photos, read from the Instagram stand-in, are kept in the Realtime Database under the user,
 * where the profile reads them. (The profile screen that shows them is not built here yet.)
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramConnectTest {

    private StubServer backend;
    private InstagramServer instagram;

    @Before
    public void startServers() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        instagram = InstagramServer.start("127.0.0.4", 443, new File("target/stub-tls.p12"), "changeit");
    }

    @After
    public void stopServers() {
        backend.stop();
        instagram.stop();
    }

    @Test
    public void connectingInstagramKeepsTheUsersPhotosForTheirProfile() throws Exception {
        instagram.addUser("ig-token-fay", "fay");
        instagram.post("ig-token-fay", "Beach");
        String latest = instagram.post("ig-token-fay", "Mountains");
        ProfileManager profileManager = SignedUpUsers.signIn("instagram-token-fay", "Fay", Gender.FEMALE);

        InstagramAuthenticatorActivity signIn = Robolectric.buildActivity(InstagramAuthenticatorActivity.class,
                InstagramAuthenticatorActivity.Companion.startIntent(RuntimeEnvironment.getApplication())).setup().get();
        WebView page = signIn.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                IGConstants.INSTANCE.getREDIRECT_URI() + "#access_token=ig-token-fay"));
        SignedUpUsers.await("the sign-in page to close", signIn::isFinishing);
        assertTrue(InstagramAuthenticatorActivity.RESULT.INSTANCE.isSuccess(shadowOf(signIn).getResultIntent()));

        // What the profile screens do with a successful result (InstagramAuthenticatorResultHandler).
        SignedUpUsers.graph().exposeIGManger().fetchActualDataFromIgAndSubmitToFirebase().blockingAwait();
        DataSnapshot[] kept = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("instagram").child(String.valueOf(profileManager.getUserId()))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        kept[0] = snapshot;
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        SignedUpUsers.await("the kept photos", () -> kept[0] != null);
        assertTrue(String.valueOf(kept[0].getValue()).contains(latest));
    }
}
