/*
 * Runs the login screen: an intro pager with page-view tracking, a Facebook login button and a
 * phone-number login through Account Kit. It then hands the user on to registration, to adding a
 * photo, or to the main screen. currentMode switches the layout between the intro and a progress
 * view; it survives recreation through the saved state and is redrawn in onResume, while isRunning
 * stops view changes and navigation while the activity is paused. Both login paths end in
 * downloadUserData, and bus events from ProfileManager and ThriftConnector drive each following
 * step, with isUserRegistered deciding between the registration screen and finishing login.
 * Failures are delayed briefly and then shown as a dialog or toast.
 */
package com.solrolor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.solrolor.Application;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.RegistrationStatus;
import com.solrolor.bus.LoginWithFbEvent;
import com.solrolor.common.R;
import com.solrolor.common.utils.NetworkUtils;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.UserModule;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DisplayUtil;
import com.solrolor.utils.FacebookUtil;
import com.solrolor.utils.LangUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.StopWatchManager;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.adapters.LoginPagerFragmentAdapter;
import com.sithagi.countrycodepicker.CountryCodeResource;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class NewLoginActivity extends FBBaseActivity implements View.OnClickListener {

    /**
     * Bundle key under which onSaveInstanceState stores currentMode and onCreate reads it back.
     */
    private static final String CURRENT_MODE_KEY = "CURRENT_MODE_KEY";
    /**
     * Modes accepted by displayMode: MODE_LOGIN shows the intro pager and buttons, MODE_PROGRESS
     * hides them behind the progress layout.
     */
    private static final int MODE_LOGIN = 1;
    private static final int MODE_PROGRESS = 2;
    /**
     * Request code for the Account Kit activity, matched again in onActivityResult.
     */
    private static final int REQUEST_PHONE_LOGIN_CODE = 99;
    /**
     * Wait before handleLoginFailure runs, counted from the call to onLoginFailure.
     */
    private static final long FAIL_DELAY_MS = 300L;

    @Inject
    GAManager gaManager;

    @Inject
    RestConnector restConnector;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ProfileManager profileManager;

    @Inject
    StopWatchManager stopWatchManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    MainConfigManager mainConfigManager;

    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;

    /**
     * True between onResume and onPause; displayLoginScreen, displayProgressScreen, onLoginSuccess
     * and handleLoginFailure return early while it is false.
     */
    boolean isRunning = false;


    private View loginViaFacebook;

    private MyTextView tvStatus;
    private MyTextView tvSubStatus;

    private TextView tvOtherLoginOptions;
    private ViewPager viewPager;
    private TextView pageDescription;
    private CirclePageIndicator indicator;
    private View layoutProgress;
    /**
     * Last mode passed to displayMode, kept even when the view update was skipped, so onResume can
     * redraw it.
     */
    int currentMode;
    /**
     * Set by a successful Facebook login or by a COMPLETE or UPLOAD_AVATAR registration reply; it
     * decides whether onProfileUpdated (false) or onUserDataDownloaded (true) acts on the
     * downloaded profile.
     */
    private boolean isUserRegistered;
    private View bottomHalf;
    private View upperHalf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout uses it.
        DisplayUtil.setTheme(mainConfigManager, this);

        setContentView(R.layout.new_login);

        bottomHalf = findViewById(R.id.layout_bottom_half);
        upperHalf = findViewById(R.id.layout_upper_half);

        // Pad the upper half once the bottom half has been measured so they don't overlap
        ViewTreeObserver vto = bottomHalf.getViewTreeObserver();
        // The listener removes itself on its first call, so the padding is set once from the first
        // measured height of the bottom half; a bottom half measuring 400 px, for example, gives
        // the upper half 400 px of bottom padding.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16 (Jelly Bean), so older
                // devices use the older method name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    bottomHalf.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    bottomHalf.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                final int height = bottomHalf.getMeasuredHeight();
                upperHalf.setPadding(0, 0, 0, height);
            }

        });


        final LoginPagerFragmentAdapter fragmentAdapter = new LoginPagerFragmentAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(fragmentAdapter);


        pageDescription = (TextView) findViewById(R.id.login_page_description);
        pageDescription.setText(getString(R.string.tv_intro1, getString(com.solrolor.view.R.string.app_name)));


        indicator = (CirclePageIndicator) findViewById(R.id.viewpager_indicator);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 each log a page view and swap the description text; any other
                // position changes nothing.
                switch (position) {
                    case 0:
                        gaManager.sendView("Login Screen - Page 1");
                        pageDescription.setText(getString(R.string.tv_intro1, getString(com.solrolor.view.R.string.app_name)));
                        break;
                    case 1:
                        gaManager.sendView("Login Screen - Page 2");
                        pageDescription.setText(getString(R.string.tv_intro2));
                        break;
                    case 2:
                        gaManager.sendView("Login Screen - Page 3");
                        pageDescription.setText(getString(R.string.tv_intro3));
                        break;
                    case 3:
                        gaManager.sendView("Login Screen - Page 4");
                        pageDescription.setText(getString(R.string.tv_intro4));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected fires only when the page changes, so the first page's view is logged here
        // by hand.
        gaManager.sendView("Login Screen - Page 1");
        indicator.setViewPager(viewPager);


        layoutProgress = findViewById(R.id.layout_progress);

        indicator.setRadius(getResources().getDimensionPixelSize(R.dimen.default_circle_page_indicator_radius));

        tvStatus = (MyTextView) findViewById(R.id.tvStatus);
        tvSubStatus = (MyTextView) findViewById(R.id.tvSubStatus);
        tvSubStatus.setText(getString(com.solrolor.view.R.string.earn_free_point));

        loginViaFacebook = findViewById(R.id.btn_login_via_facebook);
        loginViaFacebook.setOnClickListener(this);

        tvOtherLoginOptions = (TextView) findViewById(R.id.tv_other_login_options);
        tvOtherLoginOptions.setText(Html.fromHtml(getString(R.string.other_login_option)));
        tvOtherLoginOptions.setOnClickListener(this);

        // A recreated activity keeps its previous mode, so a restart during a login keeps showing
        // the progress view; a fresh start begins in MODE_LOGIN.
        if (savedInstanceState != null) {
            currentMode = savedInstanceState.getInt(CURRENT_MODE_KEY);
        } else {
            currentMode = MODE_LOGIN;
        }

        // Account Kit is initialized here, before the phone option can start AccountKitActivity.
        AccountKit.initialize(getApplicationContext());
    }


    @Override
    protected void onResume() {
        super.onResume();

        // isRunning is set before displayMode so that the stored mode, possibly chosen while
        // paused, is actually drawn.
        isRunning = true;

        displayMode(currentMode);

        metricsReporter.reportShowScreen(Event.EventScreen.LOGIN);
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
        switch (v.getId()) {
            case R.id.btn_login_via_facebook:

                // Records which path was chosen (false for Facebook, true for phone) before
                // starting it.
                profileManager.saveLoginMode(false);

                onClickToLogin();
                break;

            case R.id.tv_other_login_options:

                profileManager.saveLoginMode(true);

                onLoginPhoneViaAccountKit();
                break;

            default:
                break;

        }

    }

    /**
     * Starts Account Kit phone verification with an initial country code taken from the SIM when
     * one is reported, otherwise from the default below; the result returns to onActivityResult
     * under REQUEST_PHONE_LOGIN_CODE.
     */
    private void onLoginPhoneViaAccountKit() {

        metricsReporter.reportShowScreen(Event.EventScreen.VERIFY_SMS_CODE);

        final Intent intent = new Intent(NewLoginActivity.this, AccountKitActivity.class);

        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);

        CountryCodeResource countryCodeResource = new CountryCodeResource(getApplicationContext());

        String simCountryIso = Utils.getSimCountryIso(getApplicationContext());

        String areaCode = "65";
        // A null or empty SIM country keeps the default; otherwise the code looked up for that
        // country is used with its first character dropped.
        if (simCountryIso != null && simCountryIso.length() > 0) {
            areaCode = countryCodeResource.getAreaCodeByCountryCode(simCountryIso);
            areaCode = areaCode.substring(1);
        }

        // The number part is a single space, so only the country code is prefilled.
        PhoneNumber phoneNumber = new PhoneNumber(areaCode, " ");

        configurationBuilder.setInitialPhoneNumber(phoneNumber);

        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());

        startActivityForResult(intent, REQUEST_PHONE_LOGIN_CODE);
    }

    /**
     * Clears any current Facebook access token and the profile manager's state before FacebookUtil
     * requests a new Facebook session.
     */
    private void requestLogin() {
        if (AccessToken.getCurrentAccessToken() != null) {
            AccessToken.setCurrentAccessToken(null);
        }
        profileManager.destroy();
        FacebookUtil.requestFacebookSession(this);
    }

    /**
     * After a successful download, users who are not registered go to profile registration and
     * this screen finishes. onUserDataDownloaded also receives ProfileUpdated and handles failures
     * and registered users.
     */
    @Subscribe
    public void onProfileUpdated(ProfileManager.ProfileUpdated event) {

        if (!event.success || isUserRegistered) {
            return;
        }

        if (isUserRegistered) {
            gotoSignedInUI();
        } else {

            final Intent intent = new Intent(this, UserProfileRegisterEditActivity.class);
            startActivity(intent);

            overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out);

            // Finishing after starting registration removes this screen, so going back from
            // registration does not return here.
            finish();
        }


    }

    /**
     * Reply to registerUser from the phone path. Any successful reply downloads user data, but
     * only COMPLETE or UPLOAD_AVATAR marks the user as registered. Unsuccessful replies show the
     * generic failure.
     */
    @Subscribe
    public void onRegisterUserResponse(ThriftConnector.RegisterUserResponse response) {


        if (response.isSuccessful()) {

            if (response.status == RegistrationStatus.COMPLETE || response.status == RegistrationStatus.UPLOAD_AVATAR) {
                isUserRegistered = true;
            }

            downloadUserData();
        } else {
            onLoginFailure(null);
        }
    }

    /**
     * Order matters: Application.login receives a UserModule before the LoggedInContext is
     * injected, and that context's preferencesManager is used straight after injection.
     */
    public void downloadUserData() {
        Application.get(this).login(new UserModule(profileManager));
        profileManager.downloadUserData();


        final LoggedInContext loggedInContext = new LoggedInContext();

        Application.get(this).inject(loggedInContext);


        loggedInContext.preferencesManager.downloadPreferences();

        // The stored language string is converted by LangUtils.stringToLang and sent together with
        // the profile token as application settings.
        final String dialectCode = SharedPreferenceUtils.getLanguage(getApplicationContext());
        thriftConnector.setApplicationSettings(profileManager.getToken(), LangUtils.stringToLang(dialectCode));
    }

    /**
     * Opens MainActivity with DONT_USE_VIEW_STUB set and any pending deep-link data copied in,
     * then finishes so that back does not return to login.
     */
    protected void gotoSignedInUI() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("DONT_USE_VIEW_STUB", true);
        Utils.addDeeplinkDataToIntentIfAny(this, intent);
        startActivity(intent);

        overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out);

        finish();
    }

    /**
     * Acts only in MODE_LOGIN, so taps or LoginWithFbEvent events during MODE_PROGRESS are ignored
     * instead of starting a second login.
     */
    private void onClickToLogin() {
        switch (currentMode) {
            case MODE_LOGIN:
                performLogin();
                break;
        }
    }

    private void performLogin() {

        displayMode(MODE_PROGRESS);

        // Starts the "login" timer that onLoginSuccess ends.
        stopWatchManager.eventStarted("login", "LoginTime", "Login Time", "LoginMls");

        requestLogin();
    }

    private void updateStatusView(boolean enable, int stringResourceId, int subStatusViewVisibility) {
        tvStatus.setEnabled(enable);
        tvStatus.setText(stringResourceId);
        tvSubStatus.setVisibility(subStatusViewVisibility);

        UiUtils.setHorizontalTracking(tvStatus, Float.valueOf(0.5f));
    }

    /**
     * Draws the given mode and records it; unknown values draw nothing but are still stored.
     */
    private void displayMode(int mode) {

        switch (mode) {
            case MODE_LOGIN:
                displayLoginScreen();
                break;

            case MODE_PROGRESS:
                displayProgressScreen();
                break;

            default:
                break;
        }

        // Stored after drawing, even when the draw returned early because the activity was paused;
        // onResume then redraws it.
        currentMode = mode;
    }

    private void displayLoginScreen() {

        if (!isRunning) {
            return;
        }

        updateStatusView(true, R.string.jadi_andalan, View.VISIBLE);

        viewPager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        pageDescription.setVisibility(View.VISIBLE);

        layoutProgress.setVisibility(View.INVISIBLE);
        tvOtherLoginOptions.setVisibility(View.VISIBLE);
    }

    private void displayProgressScreen() {

        if (!isRunning) {
            return;
        }

        updateStatusView(false, R.string.txt_logging_in, View.GONE);

        viewPager.setVisibility(View.GONE);
        // The pager is GONE while the indicator and description are only INVISIBLE, so those two
        // still keep their space in the layout.
        indicator.setVisibility(View.INVISIBLE);
        pageDescription.setVisibility(View.INVISIBLE);

        layoutProgress.setVisibility(View.VISIBLE);

        tvOtherLoginOptions.setVisibility(View.INVISIBLE);
    }

    /**
     * Reached from onUserDataDownloaded when the profile has an avatar; while paused it returns
     * early, so neither the timer nor navigation happens.
     */
    protected void onLoginSuccess() {

        if (!isRunning) {
            return;
        }

        stopWatchManager.eventEnded("login");

        gotoSignedInUI();
    }

    @Override
    protected void onLoginFailure(final String errorMessage) {

        // The failure is handled after FAIL_DELAY_MS through a Handler on the current thread's
        // looper, and handleLoginFailure checks isRunning again at that point.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                handleLoginFailure(errorMessage);
            }
        }, FAIL_DELAY_MS);
    }

    private void handleLoginFailure(String errorMessage) {

        if (!isRunning) {
            return;
        }

        // Returns to the intro view first, then picks one message: no network gives the
        // connection-lost dialog whatever errorMessage holds, a non-null message is shown as
        // given, and otherwise a generic toast appears.
        displayMode(MODE_LOGIN);

        if (!NetworkUtils.isNetworkAvailable(this)) {

            Utils.showErrDialog(this, getResources().getString(R.string.txt_connection_lost));

        } else if (errorMessage != null) {

            Utils.showErrDialog(this, errorMessage);

        } else {

            Utils.showToast(this, getString(com.solrolor.view.newswipe.R.string.login_fail));
        }

    }

    @Override
    public void onBackPressed() {
        // Back during a login returns to the intro view instead of leaving the activity.
        if (currentMode == MODE_PROGRESS) {
            displayMode(MODE_LOGIN);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onLoginViaFacebook(ProfileManager.LoginToFacebook event) {

        // A successful Facebook login counts as registered, so the download is finished by
        // onUserDataDownloaded; a failure passes the event's message on.
        if (event.success) {
            isUserRegistered = true;
            downloadUserData();
        } else {
            onLoginFailure(event.errorMessage);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Utils.applyDefaultLanguage runs on API 24 (N) and later before the returned result is
        // handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Utils.applyDefaultLanguage(this);
        }

        if (requestCode == REQUEST_PHONE_LOGIN_CODE) {

            metricsReporter.reportLeaveScreen(Event.EventScreen.VERIFY_SMS_CODE);

            // Account Kit returns its result in this extra; only a result with no error, not
            // cancelled and holding an access token goes further.
            final AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            if (loginResult.getError() != null) {
            } else if (loginResult.wasCancelled()) {
            } else {
                if (loginResult.getAccessToken() != null) {

                    // The progress view stays up while the account is fetched and the user is
                    // registered.
                    displayMode(MODE_PROGRESS);

                    // The token is read before the account request and captured by the callback,
                    // which stores it and sends it to registerUser; the reply is handled in
                    // onRegisterUserResponse.
                    final com.facebook.accountkit.AccessToken accessToken = AccountKit.getCurrentAccessToken();

                    AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {

                        @Override
                        public void onSuccess(final Account account) {

                            // The account's phone number is stored in its toString form.
                            final PhoneNumber phoneNumber = account.getPhoneNumber();
                            final String phoneNumberString = phoneNumber.toString();
                            profileManager.saveCurrentPhoneNumber(phoneNumberString);

                            profileManager.savePhoneNumberToken(accessToken.getToken());

                            thriftConnector.registerUser(accessToken.getToken());
                        }

                        @Override
                        public void onError(final AccountKitError error) {
                        }
                    });
                }
            }

        }
    }

    /**
     * Once user data is downloaded, the Firebase config is synced. A profile without an avatar is
     * sent to add a photo; otherwise login completes. If the user is not registered or hasUser()
     * is false nothing happens here. A failed download shows the generic failure.
     */
    @Subscribe
    public void onUserDataDownloaded(ProfileManager.ProfileUpdated response) {
        if (response.success) {
            if (isUserRegistered && profileManager.hasUser()) {
                firebaseDBConfigManager.synchronizeWithDB();

                // Only a null avatar counts as missing; AddMissingPhotoActivity is started while
                // this screen stays open.
                if (profileManager.getSolrolorProfile().getAvatar() == null) {
                    Intent intent = new Intent(this, AddMissingPhotoActivity.class);
                    startActivity(intent);
                } else {
                    onLoginSuccess();
                }
            }
        } else {
            onLoginFailure(null);
        }
    }

    @Subscribe
    public void onLoginWithFbEvent(LoginWithFbEvent event) {
        // Lets another component start the Facebook login through the bus; unlike the button, this
        // path does not call saveLoginMode.
        onClickToLogin();
    }
}
