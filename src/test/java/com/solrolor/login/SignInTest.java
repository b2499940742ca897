package com.solrolor.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.solrolor.AppStart;
import com.solrolor.BackendTest;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.clientinfo.action.UpdateClientInfoAction;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * A new user signs in with Google on the login screen, is registered by the backend stand-in, fills
 * in the registration screens with a photo and reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    @Before
    public void startProviders() throws Exception {
        AppStart.installProviders();
    }

    /** A phone with a camera and a gallery app. */
    @Before
    public void device() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
    }

    @Test
    public void aNewUserSignsInWithGoogleRegistersWithAPhotoAndReachesTheMainScreen() throws Exception {
        // The launcher opens the login screen for a signed-out user.
        ActivityController<NewLoginActivity> loginScreen = Robolectric.buildActivity(NewLoginActivity.class, SignedUpUsers.screenAfterSplash()).setup();
        NewLoginActivity login = loginScreen.get();
        login.findViewById(R.id.google_signin).performClick();
        Intent signIn = nextStarted();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.getComponent().getClassName());

        // Google's sign-in host answers with the account, carrying the ID token the app's server checks.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1001\",\"tokenId\":\"google-id-token-anna\","
                + "\"email\":\"anna@example.com\",\"displayName\":\"Anna\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"anna\",\"grantedScopes\":[\"email\",\"profile\"]}");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));

        Intent next = nextStarted();
        assertEquals(UserProfileRegisterEditActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<UserProfileRegisterEditActivity> registerScreen = Robolectric.buildActivity(UserProfileRegisterEditActivity.class, next).setup();
        UserProfileRegisterEditActivity register = registerScreen.get();
        idle();

        // Name (from the Google account), gender and whom to meet.
        assertEquals("Anna", ((TextView) register.findViewById(R.id.edit_name)).getText().toString());
        register.findViewById(R.id.toggle_female).performClick();
        register.findViewById(R.id.toggle_male_filter).performClick();
        next(register);

        // E-mail (from the Google account), birthday and height.
        touch(register.findViewById(R.id.edit_dob));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        touch(register.findViewById(R.id.edit_height));
        answerDialog(android.R.id.button1);
        next(register);

        // The avatar: picked in a gallery app, cropped, uploaded to the server's upload URL.
        View avatarSlot = register.findViewById(R.id.edit_photo_1);
        avatarSlot.findViewById(R.id.layout_add_photo).performClick();
        idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), register.getString(R.string.profile_edit_photos));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(register.getCacheDir(), "gallery-picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = nextStarted();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        click(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok));
        shadowOf(register).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        View addPhoto = avatarSlot.findViewById(R.id.layout_add_photo);
        SignedUpUsers.await("the uploaded avatar", () -> addPhoto.getVisibility() != View.VISIBLE);

        // Fewer than four photos: the app suggests more, the user goes on.
        next(register);
        answerDialog(android.R.id.button2);
        // The profile is sent; a voice tagline is offered next, and the user skips it.
        SignedUpUsers.await("the voice tagline step", () -> register.findViewById(R.id.skip_text_view) != null);
        tap(register, R.id.skip_text_view);

        next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Its first frame: Robolectric runs animation frames without drawing, and the home deck's
        // radar draws its dots only after a draw has measured it.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();

        Fragment tabs = mainScreen.get().getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        assertEquals(4, ((TabLayout) tabs.getView().findViewById(R.id.sliding_tabs)).getTabCount());
        // Closed, so that their sign-out on a refused login cannot reach the next test's app.
        for (ActivityController<?> screen : Arrays.asList(loginScreen, registerScreen, mainScreen)) {
            screen.pause().stop().destroy();
        }
    }

    private static void next(Activity activity) {
        tap(activity, R.id.btn_next);
    }

    /** A ripple button hands its clicks to the text it wraps. */
    private static void tap(Activity activity, int rippleButton) {
        ((ViewGroup) activity.findViewById(rippleButton)).getChildAt(0).performClick();
        idle();
    }

    private static void answerDialog(int button) {
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void aClientInfoUpdateTheServerRefusesOnEveryTryEndsInItsError() throws Exception {
        // Her account was deleted from another phone: the server refuses her token each time.
        ProfileManager profileManager = SignedUpUsers.signIn("google-gone-gia", "Gia", Gender.FEMALE);
        SignedUpUsers.graph().exposeThriftConnector().deleteAccount(profileManager.getToken()).blockingAwait();
        TestObserver<Void> update = new UpdateClientInfoAction(SignedUpUsers.graph().exposeThriftConnector(), profileManager,
                SignedUpUsers.graph().exposeSchedulerProvider()).update("1.0").test();
        SignedUpUsers.await("the update's end", update::isTerminated);
        assertEquals(1, update.errorCount());
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                click(((ViewGroup) root).getChildAt(i), text);
            }
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app starts, once its server calls have answered. */
    private static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        SignedUpUsers.await("the next screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
