package com.solrolor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookActivity;
import com.google.android.material.tabs.TabLayout;
import com.solrolor.AppStart;
import com.solrolor.BackendTest;
import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.stubserver.GraphServer;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

/**
 * A new user signs in with Facebook on the login screen: the Facebook app answers with an access
 * token, the app reads the user's profile from the Graph API stand-in, registers the account on the
 * backend stand-in with it and opens the main screen; there the user adds a photo from a Facebook album.
 * A user whose Facebook profile has no birthday or gender gives them in a popup first.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookSignInTest extends BackendTest {

    private GraphServer graph;

    /**
     * URLs open as on a phone, whose HttpURLConnection is OkHttp 2.7's: the Facebook SDK sets every
     * request to stream its body, and the JDK's connection then fails a GET (one request alone) as
     * it reads the answer; a batch is a POST and goes through either.
     */
    @BeforeClass
    public static void phoneConnections() {
        URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
    }

    @Before
    public void startServers() throws Exception {
        graph = GraphServer.start("127.0.0.3", 443, new File("target/stub-tls.p12"), "changeit");
        AppStart.installProviders();
    }

    @After
    public void stopServers() {
        graph.stop();
    }

    @Test
    public void aNewUserSignsInWithFacebookReachesTheMainScreenWithTheirFacebookNameAndAddsAFacebookPhoto() throws Exception {
        String facebookId = graph.addUser("fb-token-carla", Map.of("first_name", "Carla", "last_name", "Diaz",
                "name", "Carla Diaz", "gender", "female", "birthday", "07/04/1992", "email", "carla@example.com"));
        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        graph.addAlbum("fb-token-carla", "Summer", "normal", photo.toByteArray());
        graph.addAlbum("fb-token-carla", "Winter", "normal", photo.toByteArray());
        // A phone with a camera: the photo sheet's entries are camera, gallery, Facebook.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<NewLoginActivity> loginScreen = signInWithFacebook("fb-token-carla", facebookId);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finished as it started the main screen: the system ends it, which takes it off the bus.
        loginScreen.pause().stop().destroy();
        ProfileManager profileManager = SignedUpUsers.graph().exposeProfileManager();
        // The account the backend made holds the name from the Facebook profile.
        SignedUpUsers.await("the registered name", () -> "Carla".equals(profileManager.getSolrolorProfile().getFirstName()));
        // and the Facebook user's id, which the backend had from Facebook.
        SignedUpUsers.await("the Facebook id", () -> facebookId.equals(profileManager.getSolrolorProfile().getFacebookId()));

        ActivityController<MainActivity> mainScreen = MainScreen.start(next);
        Fragment tabs = mainScreen.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        assertEquals(4, ((TabLayout) tabs.getView().findViewById(R.id.sliding_tabs)).getTabCount());

        // The Me tab's photos offer the user's Facebook albums; a photo picked there is cropped and uploaded as the avatar.
        MainActivity main = mainScreen.get();
        MainScreen.tab(mainScreen, 3);
        MainScreen.await("the Me tab's photos", () -> main.findViewById(R.id.edit_photo_1) != null);
        View avatarSlot = main.findViewById(R.id.edit_photo_1);
        // With both albums' covers in, Cancel stays on screen, and a tap on it closes the popup.
        RecyclerView covers = openAlbums(main, avatarSlot).requireDialog().findViewById(R.id.listAlbums);
        MainScreen.await("the albums' covers", () -> covers.getChildCount() == 2
                && ((ImageView) covers.getChildAt(1).findViewById(R.id.avatarAlbum)).getDrawable() != null);
        View cancel = covers.getRootView().findViewById(R.id.btnCancel), window = covers.getRootView();
        int[] at = new int[2];
        cancel.getLocationInWindow(at);
        assertTrue(cancel.getHeight() > 0 && at[1] + cancel.getHeight() <= window.getHeight());
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + cancel.getWidth() / 2f, at[1] + cancel.getHeight() / 2f, 0));
        }
        MainScreen.await("the closed popup", () -> main.getSupportFragmentManager().findFragmentByTag("popup_facebook_album") == null);
        DialogFragment albums = openAlbums(main, avatarSlot);
        RecyclerView albumList = albums.requireDialog().findViewById(R.id.listAlbums);
        MainScreen.await("the albums", () -> albumList.getChildCount() == 2);
        assertEquals("Summer", ((TextView) albumList.getChildAt(0).findViewById(R.id.nameAlbum)).getText().toString());
        assertEquals("Albums Cancel", ((TextView) albums.requireDialog().findViewById(R.id.tvDialogTitle)).getText() + " " + ((TextView) albums.requireDialog().findViewById(R.id.btnCancel)).getText());
        albumList.getChildAt(0).performClick();
        RecyclerView photos = albums.requireDialog().findViewById(R.id.gridAlbums);
        MainScreen.await("the album's photo", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        // (past the main screen the sign-in also started: the login screen's onProfileUpdated and
        // onUserDataDownloaded each start it, for each of the sign-up's two profile downloads)
        Intent[] crop = new Intent[1];
        MainScreen.await("the cropper", () -> (crop[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && crop[0].getComponent().getClassName().equals(CropImageActivity.class.getName()));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop[0]).setup().get();
        MainScreen.await("the cropper's frame", () -> cropper.getWindow().getDecorView().isLaidOut());
        SignInTest.click(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok));
        shadowOf(main).receiveResult(crop[0], shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        View addPhoto = avatarSlot.findViewById(R.id.layout_add_photo);
        MainScreen.await("the uploaded avatar", () -> addPhoto.getVisibility() != View.VISIBLE);
        mainScreen.pause().stop().destroy();
    }

    @Test
    public void aNewUserWhoseFacebookProfileLacksBirthdayAndGenderGivesThemInThePopupAndStaysSignedIn() throws Exception {
        String facebookId = graph.addUser("fb-token-dana", Map.of("first_name", "Dana", "last_name", "Lee", "name", "Dana Lee"));
        ActivityController<NewLoginActivity> loginScreen = signInWithFacebook("fb-token-dana", facebookId);
        NewLoginActivity login = loginScreen.get();

        // The app asks for what Facebook did not give: the birthday, from a date picker, and the gender.
        SignedUpUsers.await("the birthday and gender popup", () -> login.getSupportFragmentManager().findFragmentByTag("popup_birthday_gender_input") != null);
        Dialog popup = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("popup_birthday_gender_input")).requireDialog();
        popup.findViewById(R.id.birthdayTextView).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1991, 2, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.btn_female).performClick();
        popup.findViewById(R.id.btnOk).performClick();

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> mainScreen = MainScreen.start(next);
        // The account on the backend has them.
        ProfileManager profileManager = SignedUpUsers.graph().exposeProfileManager();
        SignedUpUsers.await("the account with the birthday and gender", () -> profileManager.getFullUserProfile() != null
                && profileManager.getFullUserProfile().gender == Gender.FEMALE && profileManager.getFullUserProfile().birthday != null
                && "03/09/1991".equals(new SimpleDateFormat("MM/dd/yyyy").format(new Date(profileManager.getFullUserProfile().birthday))));
        // The launcher, started again, finds the user still signed in (past the sign-in's own screens).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(MainActivity.class.getName(), SignedUpUsers.screenAfterSplash().getComponent().getClassName());
        for (ActivityController<?> screen : Arrays.asList(loginScreen, mainScreen)) {
            screen.pause().stop().destroy();
        }
    }

    /** From the launcher's login screen the user taps the Facebook button; the Facebook app answers with the user's access token. */
    private static ActivityController<NewLoginActivity> signInWithFacebook(String token, String facebookId) throws Exception {
        // The launcher opens the login screen for a signed-out user.
        ActivityController<NewLoginActivity> loginScreen = Robolectric.buildActivity(NewLoginActivity.class, SignedUpUsers.screenAfterSplash()).setup();
        NewLoginActivity login = loginScreen.get();
        login.findViewById(R.id.login_via_facebook).performClick();

        // The SDK's login screen hands the request to the Facebook app on the phone.
        Intent facebookLogin = nextStarted();
        ActivityController<FacebookActivity> facebookScreen = Robolectric.buildActivity(FacebookActivity.class, facebookLogin);
        shadowOf(facebookScreen.get()).setCallingActivity(login.getComponentName());
        FacebookActivity facebook = facebookScreen.setup().get();
        Intent facebookApp = nextStarted();
        assertEquals("com.facebook.katana", facebookApp.getComponent().getPackageName());

        String signedRequest = "c2lnbmF0dXJl." + Base64.encodeToString(("{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"" + facebookId + "\"}")
                .getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        shadowOf(facebook).receiveResult(facebookApp, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", token).putExtra("expires_in", "5183999")
                .putExtra("granted_scopes", "public_profile,email,user_birthday,user_gender,user_photos")
                .putExtra("signed_request", signedRequest));
        shadowOf(login).receiveResult(facebookLogin, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        return loginScreen;
    }

    /** From the Me tab's photo slot, Import from Facebook: the albums popup. */
    private static DialogFragment openAlbums(MainActivity main, View photoSlot) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        photoSlot.findViewById(R.id.layout_add_photo).performClick();
        MainScreen.await("the photo sources", () -> ShadowDialog.getLatestDialog() != before);
        SignInTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.profile_edit_facebook));
        MainScreen.await("the Facebook albums", () -> main.getSupportFragmentManager().findFragmentByTag("popup_facebook_album") != null);
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_facebook_album");
    }

    /** The next screen the app starts, once its server calls have answered. */
    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        SignedUpUsers.await("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
