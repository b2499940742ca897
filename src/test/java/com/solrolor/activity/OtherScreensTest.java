package com.solrolor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Screens outside the main screen, opened as the app opens them, do their jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static StubServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void anotherUsersProfileShowsTheirNameAgeAndPhotos() throws Exception {
        // The first account, id 1, is the admin's profile; Ben comes after it.
        SignedUpUsers.signUp("google-profile-anna", "Anna", Gender.FEMALE);
        ProfileManager profileManager = SignedUpUsers.signIn("google-profile-ben", "Ben", Gender.MALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        SignedUpUsers.uploadPicture(profileManager, false);
        SignedUpUsers.uploadPicture(profileManager, false);
        long ben = profileManager.getSolrolorProfile().getUserId();
        SignedUpUsers.signIn("google-profile-anna", "Anna", Gender.FEMALE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullProfileActivity.class).putExtra("userId", ben);
        FullProfileActivity screen = Robolectric.buildActivity(FullProfileActivity.class, intent).setup().get();
        View scrollView = screen.findViewById(R.id.scrollView);
        SignedUpUsers.await("Ben's profile", () -> scrollView.getVisibility() == View.VISIBLE);

        int age = SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-profile-anna", ben).age;
        assertEquals("Ben, " + age, ((TextView) screen.findViewById(R.id.tv_name_and_age)).getText().toString());
        TextView counter = screen.findViewById(R.id.photo_counter);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(screen.getString(R.string.photo_counter, "1", "3"), counter.getText().toString());
        assertTrue(screen.findViewById(R.id.img_profile).isShown());
    }
}
