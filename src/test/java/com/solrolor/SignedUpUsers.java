package com.solrolor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.utils.DeviceUtils;
import com.squareup.otto.Subscribe;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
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
        ProfileManager profileManager = graph().exposeProfileManager();
        profileManager.saveLoginMode(true);
        profileManager.saveCurrentPhoneNumber(token + "@example.com");
        profileManager.savePhoneNumberToken(token);
        signUp(token, firstName, gender);
        profileManager.downloadUserData();
        await("profile of " + firstName, () -> profileManager.getFullUserProfile() != null);
        return profileManager;
    }
}
