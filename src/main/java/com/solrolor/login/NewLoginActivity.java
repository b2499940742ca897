/*
 * Drives sign-in through Facebook or Google, then sends the user on to the main screen, profile
 * registration or a prompt for a missing photo. currentMode records whether the screen shows the
 * idle state or the signing-in state and is saved across recreation. isRunning limits every UI
 * change to the time between onResume and onPause. A Google result arrives in onActivityResult and
 * leads to a register call whose reply comes back as a bus event, while a LoginToFacebook event
 * carries the Facebook outcome. Both paths call downloadUserData, whose profile events choose the
 * next screen; failures show a snackbar after a short delay.
 */
package com.solrolor.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.activity.AddMissingPhotoActivity;
import com.solrolor.activity.FBBaseActivity;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.LoginWithFbEvent;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.FacebookUtil;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.MyTextView;
import com.solrolor.zendesk.PrivacyOrTosLauncher;
import com.solrolor.zendesk.ZendeskInitializer;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class NewLoginActivity extends FBBaseActivity implements View.OnClickListener {

    @Inject
    GAManager gaManager;
    @Inject
    RestConnector restConnector;
    @Inject
    ThriftConnector thriftConnector;
    @Inject
    ProfileManager profileManager;
    @Inject
    MetricsReporter metricsReporter;
    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;
    @Inject
    LocalExperimentManager localExperimentManager;
    @Inject
    ConfigManager configManager;
    @Inject
    SchedulerProvider schedulerProvider;
    private TextView tvStatus;
    /**
     * Holds one of the MODE_ constants. displayMode writes it even when it skips the view update,
     * and onSaveInstanceState stores it so onCreate can restore it.
     */
    int currentMode;
    /**
     * True only between onResume and onPause; the display methods and the login-outcome handlers
     * return early while it is false.
     */
    boolean isRunning = false;
    private RelativeLayout googleSignIn;
    private GoogleSignInClient mGoogleSignInClient;
    private MyTextView policyTextView;
    /**
     * Label sent with login metrics. It stays "unknown" until a Facebook or Google button press
     * sets it.
     */
    private String loginType = "unknown";
    /**
     * Chooses where onProfileUpdated goes: MainActivity when true, profile registration when
     * false. It starts from the intent extra and becomes true after a successful Facebook login or
     * a COMPLETE or UPLOAD_AVATAR registration status.
     */
    private boolean isUserRegistered;
    private static final String EXTRA_USER_ALREADY_REGISTERED = "extra_user_already_registered";
    private static final String CURRENT_MODE_KEY = "CURRENT_MODE_KEY";
    private static final String GOOGLE_LOGIN_SERVER_ID = "<GOOGLE_SERVER_CLIENT_ID>";

    /**
     * MODE_LOGIN_PENDING_SHOW_PERMISSION has no branch in displayMode; its only effect is to
     * restart the Facebook login when onCreate restores it.
     */
    private static final int MODE_LOGIN = 1;
    private static final int MODE_LOGIN_PROGRESS = 2;
    private static final int MODE_LOGIN_PENDING_SHOW_PERMISSION = 4;


    /**
     * The flag makes a later key_logging_in profile event open MainActivity instead of
     * registration.
     */
    public static Intent getStartIntentUserAlreadyRegistered(Context context) {
        return getIntent(context, true);
    }

    private static Intent getIntent(Context context, boolean isComingUserRegistered) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra(EXTRA_USER_ALREADY_REGISTERED, isComingUserRegistered);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login_v2023);

        getWindow().setStatusBarColor(Color.WHITE);
        isUserRegistered = getIntent().getBooleanExtra(EXTRA_USER_ALREADY_REGISTERED, false);

        // The mode comes from saved state on recreation, otherwise from an optional intent extra,
        // otherwise MODE_LOGIN. Bundle.getInt returns 0 for a missing key, and 0 matches no
        // display branch.
        currentMode = MODE_LOGIN;
        if (savedInstanceState != null) {
            currentMode = savedInstanceState.getInt(CURRENT_MODE_KEY);
        } else {
            if (getIntent() != null) {
                currentMode = getIntent().getIntExtra(CURRENT_MODE_KEY, MODE_LOGIN);
            }
        }

        gaManager.sendView("Login Screen - Page 1");
        tvStatus = findViewById(R.id.tvStatus);
        ZendeskInitializer.initEmptyIdentity(this);
        policyTextView = findViewById(R.id.policy_text_view);
        initPolicyTextView();
        // Set up the login form.
        findViewById(R.id.login_via_facebook).setOnClickListener(this);
        googleSignIn = findViewById(R.id.google_signin);

        googleSignIn.setOnClickListener(v -> {
            performGoogleLogin();
        });

        setupGoogleSignIn();

        // restore UI
        if (currentMode == MODE_LOGIN_PENDING_SHOW_PERMISSION) {
            // A restored pending mode starts the Facebook flow at once, because onClickToLogin
            // accepts this mode as well as MODE_LOGIN.
            onClickToLogin();
        }
        configManager.fetchData();
        metricsReporter.reportLoginViewed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
        // Redraws the stored mode, because display calls made while paused changed only
        // currentMode.
        displayMode(currentMode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
        metricsReporter.reportLeaveScreen(Event.EventScreen.LOGIN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_MODE_KEY, currentMode);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_via_facebook) { // Login with FB
            // false records a non-Google login; performGoogleLogin saves true.
            profileManager.saveLoginMode(false);
            onClickToLogin();
        }
    }

    private void reportFacebookLoginButtonClick() {
        loginType = "facebook";
        metricsReporter.reportLoginClicked(loginType);
    }

    private void reportGoogleLoginButtonClick() {
        loginType = "google";
        metricsReporter.reportLoginClicked(loginType);
    }

    private void requestLogin() {
        // Clears any cached Facebook token and destroys the profile manager's state, so the
        // session request starts with no token.
        if (AccessToken.getCurrentAccessToken() != null)
            AccessToken.setCurrentAccessToken(null);

        profileManager.destroy();
        FacebookUtil.requestFacebookSession(this);
    }

    @Subscribe
    public void onProfileUpdated(ProfileManager.ProfileUpdated profileUpdated) {
        // Acts only on updates whose data carries key_logging_in, the key that downloadUserData
        // puts in its download bundle.
        if (profileUpdated.userData != null && profileUpdated.userData.containsKey("key_logging_in")) {
            if (isUserRegistered) {
                gotoSignedInUI();
            } else {
                goToUserProfileRegisterEditActivity();
            }
        }
    }

    @Subscribe
    public void onRegisterUserResponse(ThriftConnector.RegisterUserResponse response) {
        if (!response.isSuccessful()) {
            Timber.e("gei, upload register error: %s", response.error.getClass().getCanonicalName());
            Timber.e(response.error, "gei, upload register error: %s", response.error);
        }

        // A failed registration ends here after logging, without changing the mode.
        if (!response.isSuccessful()) {
            return;
        }

        // COMPLETE or UPLOAD_AVATAR sets isUserRegistered, so the later profile event opens
        // MainActivity. Any other status is reported as a new account, and the user goes to
        // profile registration.
        if (response.status == RegistrationStatus.COMPLETE || response.status == RegistrationStatus.UPLOAD_AVATAR) {
            isUserRegistered = true;
        } else {
            metricsReporter.reportAccountRegistered();
        }
        downloadUserData();
    }

    private void initPolicyTextView() {
        policyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        String policyText = getString(R.string.login_policy);
        SpannableStringBuilder policySpan = new SpannableStringBuilder(policyText);
        String tosPart = getString(R.string.login_terms_of_service);
        String privacyPart = getString(R.string.login_privacy_policy);

        // The 2023 design replaces the full text and both link substrings together, so indexOf
        // searches for each substring in text from the same design.
        if (configManager.getEnableNewDesign2023()) {
            policyText = getString(R.string.login_policy_2023);
            policySpan = new SpannableStringBuilder(policyText);
            tosPart = getString(R.string.tos_span);
            privacyPart = getString(R.string.pp_span);
        }

        ClickableSpan spanTos = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Terms).viewPrivacyPolicy(NewLoginActivity.this, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Underlining follows the new sign-in flag and is applied after the default link
                // styling.
                ds.setUnderlineText(configManager.getEnableNewSignin());
            }
        };
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Privacy).viewPrivacyPolicy(NewLoginActivity.this, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(configManager.getEnableNewSignin());
            }
        };
        // A span is attached only when the substring is found; a missing part gives indexOf -1 and
        // is skipped. For example, for the text "Agree to Terms" and the part "Terms", start is 9
        // and end is 14, which fits the length of 14.
        int startPosition = policyText.indexOf(tosPart);
        int endPosition = startPosition + tosPart.length();
        if (startPosition >= 0 && endPosition <= policySpan.length()) {
            policySpan.setSpan(spanTos, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        startPosition = policyText.indexOf(privacyPart);
        endPosition = startPosition + privacyPart.length();
        if (startPosition >= 0 && endPosition <= policySpan.length()) {
            policySpan.setSpan(spanPrivacy, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        policyTextView.setText(policySpan, TextView.BufferType.SPANNABLE);
    }


    public void downloadUserData() {
        // Calls login on the application with a UserModule built on profileManager. It then starts
        // a profile download tagged with key_logging_in and a preferences download, and sends the
        // app settings with the stored token and the saved language.
        Application.get(this)
                .login(new UserModule(profileManager));
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_logging_in", true);
        profileManager.downloadUserData(bundle);

        // A new LoggedInContext is filled by the application injector only to reach its
        // preferencesManager.
        LoggedInContext loggedInContext = new LoggedInContext();
        Application.get(this).inject(loggedInContext);
        loggedInContext.preferencesManager.downloadPreferences();


        String lang = SharedPreferenceUtils.getLanguage(getApplicationContext());
        thriftConnector.setApplicationSettings(profileManager.getToken(), LangUtils.stringToLang(lang));
    }

    /**
     * Passes any pending deep-link data to MainActivity and finishes, so Back does not return to
     * the login screen.
     */
    protected void gotoSignedInUI() {
        Timber.e("gei, newlogin, gotoSingedId");
        Intent intent = new Intent(this, MainActivity.class);
        Utils.addDeeplinkDataToIntentIfAny(this, intent);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }

    private void goToUserProfileRegisterEditActivity() {
        Timber.e("gei, newlogin, gotoUserRegister");
        startActivity(UserProfileRegisterEditActivity.startIntent(this));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }


    /**
     * Does nothing while a login is in progress, because only the idle and pending modes start a
     * Facebook login.
     */
    private void onClickToLogin() {
        if (currentMode == MODE_LOGIN || currentMode == MODE_LOGIN_PENDING_SHOW_PERMISSION) {
            performFacebookLogin();
        }
    }

    private void performFacebookLogin() {
        reportFacebookLoginButtonClick();
        // The signing-in state is shown before the session request, which disables the status text
        // and hides the Google button.
        displayMode(MODE_LOGIN_PROGRESS);
        requestLogin();
    }

    private void setupGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GOOGLE_LOGIN_SERVER_ID)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Runs on every onCreate. It signs out the Google client and clears the saved Gmail
        // address and name, so no earlier Google account stays stored.
        cleanOldGmailIfAny();
    }

    private void cleanOldGmailIfAny() {
        mGoogleSignInClient.signOut();
        profileManager.saveGmailAuthName(null);
        profileManager.saveGmailAuth(null);
    }

    private void performGoogleLogin() {
        profileManager.saveLoginMode(true);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // onActivityResult checks for request code 101 to recognise this result.
        startActivityForResult(signInIntent, 101);
        reportGoogleLoginButtonClick();
    }

    private void updateStatusView(boolean isStatusViewEnabled, int displayedResourceID, int visibility) {
        tvStatus.setEnabled(isStatusViewEnabled);
        tvStatus.setText(displayedResourceID);
    }

    private void displayMode(int mode) {
        switch (mode) {
            case MODE_LOGIN:
                displayLoginScreen();
                break;
            case MODE_LOGIN_PROGRESS:
                displayProgressScreen();
                break;
            default:
                break;
        }

        // Stored even when the screen was not updated (paused or an unhandled mode), so onResume
        // can redraw it.
        currentMode = mode;
    }

    private void displayLoginScreen() {
        if (!isRunning) {
            return;
        }
        updateStatusView(true, R.string.login_wo_fb_fb, View.VISIBLE);

        googleSignIn.setVisibility(View.VISIBLE);
    }

    private void displayProgressScreen() {
        if (!isRunning) {
            return;
        }

        updateStatusView(false, R.string.signing, View.GONE);

        googleSignIn.setVisibility(View.INVISIBLE);
    }

    protected void onLoginSuccess() {
        // While paused, the success is dropped: nothing is reported and no navigation happens.
        if (!isRunning) {
            return;
        }

        metricsReporter.reportLoginSucceeded(loginType);

        gotoSignedInUI();
    }

    @Override
    protected void onLoginFailure(final String errorInfo) {
        // Handled 300 ms later through a new Handler; handleLoginFailure checks isRunning and
        // finishing again because the activity may have paused in between.
        new Handler().postDelayed((Runnable) () -> handleLoginFailure(errorInfo), 300);
    }

    private void handleLoginFailure(final String errorInfo) {
        if (!isRunning || ActivityUtils.isFinishing(this)) {
            return;
        }

        metricsReporter.reportLoginFailed(errorInfo);

        displayMode(MODE_LOGIN);
        SolrolorSnackbar snackbar = new SolrolorSnackbar(this);
        // Only messages starting with "net::" count as network errors. A null, empty or other
        // message shows the general login error.
        if (TextUtils.isEmpty(errorInfo) || !errorInfo.startsWith("net::")) {
            snackbar.showLoginGeneralError();
        } else {
            snackbar.showNetworkError();
        }
    }

    @Override
    public void onBackPressed() {
        // Back during a login returns to the idle state instead of leaving the screen; nothing
        // here cancels the pending request.
        if (currentMode == MODE_LOGIN_PROGRESS) {
            displayMode(MODE_LOGIN);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onLoginViaFacebook(ProfileManager.LoginToFacebook loginToFacebook) {
        if (loginToFacebook.success) {
            // A successful Facebook login counts as an existing user, so the profile event that
            // follows opens MainActivity.
            isUserRegistered = true;
            downloadUserData();
        } else {
            onLoginFailure(loginToFacebook.errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The default language is applied again for every result, before the null check.
        Utils.applyDefaultLanguage(this);
        if (data == null)
            return;
        switch (requestCode) {
            case 101:
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // The signing-in state is set before getResult, so the catch block can switch
                    // back to MODE_LOGIN if the call throws.
                    displayMode(MODE_LOGIN_PROGRESS);
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // The email is saved both as the Gmail address and as the current phone
                    // number, and the ID token as the phone number token. registerUser then sends
                    // the token with the hardware ID, and its reply arrives in
                    // onRegisterUserResponse.
                    profileManager.saveGmailAuth(account.getEmail());
                    profileManager.saveGmailAuthName(account.getDisplayName());
                    profileManager.saveCurrentPhoneNumber(account.getEmail());
                    profileManager.savePhoneNumberToken(account.getIdToken());
                    Timber.e("gei, upload register, account getIt.token received");
                    thriftConnector.registerUser(account.getIdToken(), DeviceUtils.getHardwareId(this));
                } catch (ApiException e) {
                    Utils.showTopToast(this, getString(R.string.login_fail));
                    Timber.d("google signin exception: " + e.getLocalizedMessage());
                    displayMode(MODE_LOGIN);
                }
                break;
        }
    }


    @Subscribe
    public void onUserDataDownloaded(ProfileManager.ProfileUpdated profileUpdated) {
        if (profileUpdated.success) {
            // A successful event with no stored user does nothing.
            if (profileManager.hasUser()) {
                firebaseDBConfigManager.synchronizeWithDB();

                // Updates tagged with key_logging_in are routed by onProfileUpdated; only the login
                // is reported here.
                if (profileUpdated.userData != null && profileUpdated.userData.containsKey("key_logging_in")) {
                    metricsReporter.reportLoginSucceeded(loginType);
                    return;
                }

                // Either a non-empty Solrolor avatar or a non-null social avatar counts. Without
                // one, AddMissingPhotoActivity opens and this activity is not finished.
                if (!TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar())
                        || (profileManager.getSocialProfile() != null && profileManager.getSocialProfile().getAvatar() != null)) {
                    onLoginSuccess();
                } else {
                    startActivity(new Intent(this, AddMissingPhotoActivity.class));
                }
            }
        } else {
            // A null message always shows the general error, not the network error.
            onLoginFailure(null);
        }
    }

    @Subscribe
    public void onLoginWithFbEvent(LoginWithFbEvent event) {
        // Takes the same route as the Facebook button but does not save the login mode.
        this.onClickToLogin();
    }
}
