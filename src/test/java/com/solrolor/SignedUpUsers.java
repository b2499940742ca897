package com.solrolor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.UIPhotoUploadEvent;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.fragments.BaseFragment;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.utils.DeviceUtils;
import com.squareup.otto.Subscribe;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Users signed up on the backend stand-in through the app's own graph (the Application from the
 * manifest), for tests of the jobs that need a signed-in user.
 */
public final class SignedUpUsers {

    private SignedUpUsers() {
    }

    /** The app graph that the Application built as it started. */
    public static SolrolorComponent graph() throws Exception {
        Field graph = Application.class.getDeclaredField("graph");
        graph.setAccessible(true);
        return (SolrolorComponent) graph.get(null);
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The value stored at the reference in the Realtime Database, read once; null when there is none. */
    public static Object stored(DatabaseReference reference) throws InterruptedException {
        Object[] stored = {""};
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        await("the stored value", () -> !"".equals(stored[0]));
        return stored[0];
    }

    /** Registers the login token with its required profile, as the registration screens do. */
    public static void signUp(String token, String firstName, Gender gender) throws Exception {
        RequiredProfileInfo info = new RequiredProfileInfo();
        info.firstName = firstName;
        info.gender = gender;
        info.birthday = 631152000000L;
        info.email = token + "@example.com";
        ThriftConnector.RegisterUserResponse[] answer = new ThriftConnector.RegisterUserResponse[1];
        Object listener = new Object() {
            @Subscribe
            public void onRegistered(ThriftConnector.RegisterUserResponse response) {
                answer[0] = response;
            }
        };
        graph().exposeBusProvider().register(listener);
        graph().exposeThriftConnector().registerUser(token, DeviceUtils.getHardwareId(RuntimeEnvironment.getApplication()), info);
        await("registration of " + firstName, () -> answer[0] != null);
        graph().exposeBusProvider().unregister(listener);
        if (!answer[0].isSuccessful()) {
            throw new AssertionError("Registration failed", answer[0].error);
        }
    }

    /** Signs up and in as the Google sign-in result does, then downloads the user's profile. */
    public static ProfileManager signIn(String token, String firstName, Gender gender) throws Exception {
        AppStart.installProviders();
        // A new app process: no fragment instance cached by an earlier test's app (the app clears them in the background).
        BaseFragment.clearAll();
        ProfileManager profileManager = graph().exposeProfileManager();
        // Whoever was signed in before signs out first.
        profileManager.logout(RuntimeEnvironment.getApplication());
        profileManager.saveLoginMode(true);
        profileManager.saveCurrentPhoneNumber(token + "@example.com");
        profileManager.savePhoneNumberToken(token);
        signUp(token, firstName, gender);
        // As the registration screen downloads it at a login.
        Bundle loggingIn = new Bundle();
        loggingIn.putBoolean("key_logging_in", true);
        profileManager.downloadUserData(loggingIn);
        await("profile of " + firstName, () -> profileManager.getFullUserProfile() != null
                && firstName.equals(profileManager.getFullUserProfile().firstName));
        return profileManager;
    }

    /** Uploads a picture as the avatar or as one more photo through the app's upload path, then downloads the profile that has it. */
    public static void uploadPicture(ProfileManager profileManager, boolean avatar) throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        int before = pictures(profileManager.getFullUserProfile());
        boolean[] uploaded = new boolean[1];
        Object listener = new Object() {
            @Subscribe
            public void onUploaded(UIPhotoUploadEvent event) {
                uploaded[0] = event.isSuccess();
            }
        };
        graph().exposeBusProvider().register(listener);
        if (avatar) {
            profileManager.uploadAvatar(picture);
        } else {
            profileManager.uploadPhoto(picture);
        }
        await("the upload", () -> uploaded[0]);
        graph().exposeBusProvider().unregister(listener);
        profileManager.downloadUserData();
        await("the profile with the picture", () -> pictures(profileManager.getFullUserProfile()) > before
                && !profileManager.getSolrolorProfile().getAvatar().isEmpty());
    }

    private static int pictures(FullUserProfile profile) {
        return (TextUtils.isEmpty(profile.getAvatar()) ? 0 : 1) + (profile.getPhotos() == null ? 0 : profile.getPhotos().size());
    }

    /** The phone reports where the user is, as the app sends it; then the profile in that country is downloaded. */
    public static void locate(ProfileManager profileManager, double latitude, double longitude, String country) throws Exception {
        boolean[] located = new boolean[1];
        Object listener = new Object() {
            @Subscribe
            public void onLocated(ThriftConnector.UpdateUserLocationResponse response) {
                located[0] = true;
            }
        };
        graph().exposeBusProvider().register(listener);
        graph().exposeThriftConnector().updateLocation(profileManager.getToken(), latitude, longitude, country);
        await("the location update", () -> located[0]);
        graph().exposeBusProvider().unregister(listener);
        profileManager.downloadUserData();
        await("the profile in " + country, () -> country.equals(profileManager.getCountryCode()));
    }

    /** Starts the launcher and returns the screen it routes to. */
    public static Intent screenAfterSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        await("the screen after the splash", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The user likes the profile with this swipe token (FullUserProfile.swipeToken), as a right swipe on the deck sends it. */
    public static void like(String token, String swipeToken) throws Exception {
        boolean[] liked = new boolean[1];
        Object listener = new Object() {
            @Subscribe
            public void onSwiped(ThriftConnector.SwipeRightResponse response) {
                liked[0] = response.isSuccessful();
            }
        };
        graph().exposeBusProvider().register(listener);
        graph().exposeThriftConnector().swipeRight(token, Collections.singletonList(swipeToken));
        await("the like", () -> liked[0]);
        graph().exposeBusProvider().unregister(listener);
    }
}
