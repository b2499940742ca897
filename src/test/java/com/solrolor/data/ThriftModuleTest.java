/*
 * Builds Thrift service clients from ThriftModule's provider methods with a plain OkHttpClient and
 * the app's build config helper, and calls the backend that the BackendTest base class serves. One
 * test follows the registration status as the required profile is filled in. The other checks that
 * a refused phone code comes back as AuthorizationException and that a correct code then goes
 * through.
 */
package com.solrolor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.solrolor.BackendTest;
import com.solrolor.SolrolorBuildConfigHelper;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.AuthorizationException;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.sdk.v2.RegistrationService;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.RequiredProfileInfo;
import com.solrolor.sdk.v2.UserContext;

import org.junit.Test;

import okhttp3.OkHttpClient;

/**
 * The app's Thrift clients, as ThriftModule builds them for the API URL of SolrolorBuildConfigHelper,
 * answered by the backend stand-in (build/hosts points the URL's host at this machine).
 */
public class ThriftModuleTest extends BackendTest {

    private final ThriftModule module = new ThriftModule();
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final BuildConfigHelper buildConfigHelper = new SolrolorBuildConfigHelper();

    /**
     * Only the access token differs between contexts; every context carries the same fixed device
     * id.
     */
    private static UserContext context(String token) {
        UserContext context = new UserContext();
        context.accessToken = token;
        context.deviceId = "device-1";
        return context;
    }

    @Test
    public void registrationStatusFollowsTheProfileTheUserFilledIn() throws Exception {
        RegistrationService registration = module.providesRegistrationService(okHttpClient, buildConfigHelper);
        assertEquals(RegistrationStatus.UPDATE_REQUIRED_INFO, registration.registerUserV2(context("google-token-1")));

        RequiredProfileInfo info = new RequiredProfileInfo();
        info.firstName = "Anna";
        info.gender = Gender.FEMALE;
        info.birthday = 631152000000L;
        // The profile update goes through a separate UserService client with the same token, so
        // the next registerUserV2 call is expected to see the filled-in info and answer
        // UPLOAD_AVATAR.
        module.providesUserService(okHttpClient, buildConfigHelper).updateRequiredInfo("google-token-1", info);

        assertEquals(RegistrationStatus.UPLOAD_AVATAR, registration.registerUserV2(context("google-token-1")));
    }

    @Test
    public void phoneVerificationWithAWrongCodeComesBackAsTheDeclaredException() throws Exception {
        RegistrationService registration = module.providesRegistrationService(okHttpClient, buildConfigHelper);
        registration.registerUserV2(context("google-token-2"));
        String phoneToken = registration.getAccessTokenByPhone("+821012345678", null);
        String code = server.phoneCode("+821012345678");
        assertNotNull(code);
        // Picks a code that always differs from the real one: if the real code is 0000 the wrong
        // one is 1111, otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        try {
            registration.addAuthentication("google-token-2", phoneToken + wrong);
            fail("a wrong code was accepted");
        } catch (AuthorizationException expected) {
            // the server's refusal travels back as the exception the service method declares
        }
        // The correct code, appended to the same phone token, must succeed after the refusal; any
        // exception here fails the test.
        registration.addAuthentication("google-token-2", phoneToken + code);
    }
}
