package com.solrolor.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.ig.IGConstants;
import com.solrolor.ig.IGSettings;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.InstagramServer;
import com.solrolor.stubserver.StubServer;
import com.solrolor.views.LoadingImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * A signed-in user connects Instagram from the Me tab's settings: the sign-in page's redirect hands the
 * app its token, and the user's photos, read from the Instagram stand-in, show on their profile; a
 * token Instagram refuses is forgotten.
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramConnectTest {

    private StubServer backend;
    private InstagramServer instagram;
    private ActivityController<MainActivity> main;

    @Before
    public void startServers() throws Exception {
        backend = StubServer.start(443, new File("target/stub-tls.p12"), "changeit");
        instagram = InstagramServer.start("127.0.0.4", 443, new File("target/stub-tls.p12"), "changeit");
    }

    /** Closed, so that its sign-out on a refused login cannot reach the next test's app. */
    @After
    public void stopServers() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        backend.stop();
        instagram.stop();
    }

    @Test
    public void connectingInstagramFromTheSettingsShowsTheUsersPhotosOnTheirProfile() throws Exception {
        instagram.addUser("ig-token-fay", "fay");
        String first = instagram.post("ig-token-fay", "Beach", picture());
        String latest = instagram.post("ig-token-fay", "Mountains", picture());
        main = MainScreen.open("google-instagram-fay", "Fay", Gender.FEMALE, null);
        TabLayout pages = connectFromTheSettings("ig-token-fay");
        MainScreen.await("the connection", () -> ((SwitchCompat) main.get().findViewById(R.id.toggleConnectInstagram)).isChecked());

        // The profile page's preview shows her profile as others see it, with her Instagram photos.
        pages.getTabAt(0).select();
        MainScreen.await("the preview button", () -> main.get().findViewById(R.id.preview_button) != null
                && main.get().findViewById(R.id.preview_button).isShown());
        ((ViewGroup) main.get().findViewById(R.id.preview_button)).getChildAt(0).performClick();
        MainScreen.await("the preview", () -> main.get().getSupportFragmentManager().findFragmentByTag("MyProfilePreview") != null
                && main.get().getSupportFragmentManager().findFragmentByTag("MyProfilePreview").getView() != null);
        View preview = main.get().getSupportFragmentManager().findFragmentByTag("MyProfilePreview").requireView();
        RecyclerView grid = preview.findViewById(R.id.instagram_photos_layout).findViewById(R.id.recycler_view);
        MainScreen.await("her Instagram photos, loaded", () -> grid.getAdapter().getItemCount() == 2
                && loaded(grid, 0) != null && loaded(grid, 1) != null);
        assertTrue(preview.findViewById(R.id.instagram_photos_layout).isShown());
        assertEquals(latest + IGConstants.URL_CREATOR.INSTANCE.getTHUMB(), loaded(grid, 0).getUrl());
        assertEquals(first + IGConstants.URL_CREATOR.INSTANCE.getTHUMB(), loaded(grid, 1).getUrl());

        // Turned off on the settings page, Instagram leaves no photos of hers behind.
        pages.getTabAt(pages.getTabCount() - 1).select();
        MainScreen.await("the Instagram setting", () -> main.get().findViewById(R.id.toggleConnectInstagram).isShown());
        main.get().findViewById(R.id.toggleConnectInstagram).performClick();
        long end = System.currentTimeMillis() + 3_000;
        MainScreen.await("three seconds", () -> System.currentTimeMillis() > end);
        assertNull(SignedUpUsers.stored(FirebaseDatabase.getInstance().getReference(IGConstants.DB.INSTANCE.getFIREBASE_REFERENCE())
                .child(String.valueOf(SignedUpUsers.graph().exposeProfileManager().getUserId()))));
    }

    @Test
    public void aTokenInstagramRefusesIsForgottenSoTheSettingsOfferToConnectAgain() throws Exception {
        main = MainScreen.open("google-instagram-gwen", "Gwen", Gender.FEMALE, null);
        // Instagram answers a token it no longer takes (here one it never gave) with HTTP 400.
        connectFromTheSettings("ig-token-expired");
        IGSettings settings = SignedUpUsers.graph().exposeIGSettings();
        MainScreen.await("the refused token forgotten", () -> !settings.isConnected());
        main.pause().resume();
        assertFalse(((SwitchCompat) main.get().findViewById(R.id.toggleConnectInstagram)).isChecked());
    }

    /** Connects Instagram from the Me tab's settings page, signing in with the token; returns the Me tab's pages. */
    private TabLayout connectFromTheSettings(String token) throws Exception {
        // The Me tab's settings page offers to connect Instagram (on in the server's values).
        MainScreen.tab(main, 3);
        MainScreen.await("the Me tab's pages", () -> main.get().findViewById(R.id.me_tabs_layout) != null);
        TabLayout pages = main.get().findViewById(R.id.me_tabs_layout);
        pages.getTabAt(pages.getTabCount() - 1).select();
        MainScreen.await("the Instagram setting", () -> main.get().findViewById(R.id.toggleConnectInstagram) != null
                && main.get().findViewById(R.id.toggleConnectInstagram).isShown());
        main.get().findViewById(R.id.toggleConnectInstagram).performClick();

        // The sign-in page's redirect hands the app its token; its result goes back to the settings.
        Intent started = MainScreen.nextStarted();
        assertEquals(InstagramAuthenticatorActivity.class.getName(), started.getComponent().getClassName());
        InstagramAuthenticatorActivity signIn = Robolectric.buildActivity(InstagramAuthenticatorActivity.class, started).setup().get();
        WebView page = signIn.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                IGConstants.INSTANCE.getREDIRECT_URI() + "#access_token=" + token));
        MainScreen.await("the sign-in page to close", signIn::isFinishing);
        shadowOf(main.get()).receiveResult(started, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        return pages;
    }

    /** The grid's photo at the position once its image has loaded, else null. */
    private static LoadingImageView loaded(RecyclerView grid, int position) {
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        LoadingImageView image = holder == null ? null : holder.itemView.findViewById(R.id.image_view);
        return image != null && image.getDrawable() instanceof BitmapDrawable ? image : null;
    }

    /** A JPEG photo, as the user posted it on Instagram. */
    private static byte[] picture() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
