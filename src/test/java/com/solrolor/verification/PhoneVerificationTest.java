/*
 * Drives the phone screens against the test backend. A number is typed, the test reads the code
 * the server issued for it, and codes are typed into the OTP view. The first test reaches the
 * input screen from the main screen and checks that a wrong code is refused before the right one
 * verifies. The second opens the input screen directly and verifies with a resent code.
 */
package com.solrolor.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solrolor.MainScreen;
import com.solrolor.R;
import com.solrolor.SignedUpUsers;
import com.solrolor.activity.MainActivity;
import com.solrolor.BackendTest;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.sdk.v2.AuthenticationType;
import com.solrolor.sdk.v2.Gender;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;


/** The phone screens verify the number with the code the backend sent to it, and no other. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationTest extends BackendTest {

    @Test
    public void theIssuedCodeVerifiesThePhoneAndAWrongOneIsRefused() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-phone-1", "Anna", Gender.FEMALE);
        SignedUpUsers.uploadPicture(profileManager, true);
        // Anna is in Seoul: in Korea (the default country codes of the phone check) the main screen asks for her number.
        SignedUpUsers.locate(profileManager, 37.57, 126.98, "KR");
        Intent main = SignedUpUsers.screenAfterSplash();
        // Frame callbacks now run only when the looper's clock is moved on.
        ShadowChoreographer.setPaused(true);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup();
        // Setting up MainActivity started PhoneInputActivity.
        Intent phone = MainScreen.nextStarted();
        assertEquals(PhoneInputActivity.class.getName(), phone.getComponent().getClassName());
        // It finished itself, and Android destroys it.
        mainScreen.pause().stop().destroy();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        PhoneInputActivity input = Robolectric.buildActivity(PhoneInputActivity.class, phone).setup().get();
        // The national digits are typed without a country code, yet the server's code is looked up
        // under "+12025550123".
        input.getPhoneInput().setText("2025550123");
        input.findViewById(R.id.phoneInputButtonNext).performClick();
        // A lambda can only capture effectively final locals, so the started intent is stored in
        // this one-element array.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the wait keeps the one it saw
        // rather than asking again.
        MainScreen.await("the code screen", () -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(PhoneVerificationActivity.class.getName(), next[0].getComponent().getClassName());
        String code = server.phoneCode("+12025550123");

        PhoneVerificationActivity verification = Robolectric.buildActivity(PhoneVerificationActivity.class, next[0]).setup().get();
        View progress = verification.findViewById(R.id.progress);
        com.mukesh.OtpView otp = verification.findViewById(R.id.otp_view);
        // This picks a code that differs from the issued one: "0000", or "1111" when "0000" is the
        // real code.
        otp.setText(code.equals("0000") ? "1111" : "0000");
        // The progress view going GONE marks the server's answer to the wrong code.
        MainScreen.await("the wrong code's answer", () -> progress.getVisibility() == View.GONE);
        TextView error = verification.findViewById(R.id.codeInputErrorText);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().toString().startsWith("This code is not right."));
        // A refused code must start no screen.
        assertNull(app.getNextStartedActivity());

        otp.setText(code);
        MainScreen.await("the main screen", () -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // Phone verification is checked twice, in the local profile and in the profile the server
        // returns.
        assertTrue(profileManager.isProfileSupportedPhoneAuth());
        assertTrue(SignedUpUsers.graph().exposeThriftConnector().getFullUserProfile("google-phone-1", 0)
                .supportedAuth.contains(AuthenticationType.PHONE));
    }

    @Test
    public void aResentCodeGoesToTheSameNumberAndVerifiesIt() throws Exception {
        ProfileManager profileManager = SignedUpUsers.signIn("google-phone-2", "Bea", Gender.FEMALE);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Built with no intent, unlike the first test's input screen.
        PhoneInputActivity input = Robolectric.buildActivity(PhoneInputActivity.class).setup().get();
        input.getPhoneInput().setText("2025550123");
        input.findViewById(R.id.phoneInputButtonNext).performClick();
        Intent[] next = new Intent[1];
        MainScreen.await("the code screen", () -> (next[0] = app.getNextStartedActivity()) != null);

        PhoneVerificationActivity verification = Robolectric.buildActivity(PhoneVerificationActivity.class, next[0]).setup().get();
        View resend = verification.findViewById(R.id.phoneInputButtonNext);
        // The resend button opens after 90 seconds; the new code is sent to the same number as the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        assertTrue(resend.isEnabled());
        resend.performClick();
        // The button disabling again is the sign that the resend went out.
        MainScreen.await("the resent code", () -> !resend.isEnabled());
        String code = server.phoneCode(null);
        // The code read with no number must equal the code for Bea's number, so the resend went to
        // that number.
        assertEquals(code, server.phoneCode("+12025550123"));

        ((com.mukesh.OtpView) verification.findViewById(R.id.otp_view)).setText(code);
        MainScreen.await("the main screen", () -> (next[0] = app.getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(profileManager.isProfileSupportedPhoneAuth());
    }
}
