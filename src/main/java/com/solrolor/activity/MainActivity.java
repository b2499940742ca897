/*
 * Runs the main signed-in screen. onCreate sends users without a stored profile to login, then
 * starts the background work: registration retry, config and preference downloads, client-info
 * refresh, subscriptions, analytics and a fresh SlidingTabsFragment that most navigation goes
 * through. Deep links arrive from the launch or new intent, AppsFlyer conversion data, Branch
 * sessions and processDeeplink, and all of them become a string map that handleDeepLink dispatches
 * on its "action" key. Otto @Subscribe handlers react to server responses and UI events. Flags
 * such as showHomeTutorial and chatSessionEndedJustNow are set in one callback and consumed later
 * in onPostResume or onResume, and Rx work is held in one CompositeDisposable that onDestroy
 * clears.
 */
package com.solrolor.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.gson.Gson;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.billing.BillingService;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.HtmlOverlayTutorialNotShownEvent;
import com.solrolor.bus.InternalProductsDownloadedEvent;
import com.solrolor.bus.JustGotSacrificedEvent;
import com.solrolor.bus.NewMatchPnEvent;
import com.solrolor.bus.ReloadTopCardEvent;
import com.solrolor.bus.SelectLeftTopCardEvent;
import com.solrolor.bus.SelectRightTopCardEvent;
import com.solrolor.bus.SettingsButtonClickEvent;
import com.solrolor.bus.ShowHomeTutorialEvent;
import com.solrolor.bus.ShowPopupWebViewEvent;
import com.solrolor.bus.ShowSnackbarMessageEvent;
import com.solrolor.bus.ShowTabEvent;
import com.solrolor.bus.TabSelectedEvent;
import com.solrolor.bus.UILaunchAchievementDialogEvent;
import com.solrolor.calabash.CalabashBackdoor;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.ChatLauncher;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.ConnectionStatus;
import com.solrolor.chat.events.ChatSessionEndedEvent;
import com.solrolor.chat.events.ConnectionStatusEvent;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.common.BuildConfigHelperFactory;
import com.solrolor.controller.HandleSettingButtonClickedEvents;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FirebaseAnalyticsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.deeplink.DeeplinkProcessor;
import com.solrolor.deeplink.DonnaDeeplink;
import com.solrolor.deleteaccount.DeleteAccountResultHandler;
import com.solrolor.dialog.PopupWebView;
import com.solrolor.editmyprofile.ui.EditMyProfileFragment;
import com.solrolor.events.AnalyticsManager;
import com.solrolor.fcm.NotificationSender;
import com.solrolor.fragments.BaseFragment;
import com.solrolor.fragments.ProfileDetailFragment;
import com.solrolor.fragments.SlidingTabsFragment;
import com.solrolor.helper.AppUpdateHelper;
import com.solrolor.ig.IGSettings;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.loginmigration.LoginMigrationLauncher;
import com.solrolor.objects.TypeNotification;
import com.solrolor.offlinematchmaking.OfflineMatchmakingLauncher;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.profileinfolabel.ProfileLabels;
import com.solrolor.receivers.ResetSubscriptionAddonTimesReceiver;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.report.model.LoggerHelper;
import com.solrolor.reviewus.ReviewUsLauncher;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.scheduler.TaskWorkerScheduler;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.AchievementType;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.sdk.v2.UserAchievement;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.store.StoreLoader;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecials.ui.TodaysSpecialsFragment;
import com.solrolor.tutorial.OneGiftTutorialHandler;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.PointsUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.Utils;
import com.solrolor.utils.VersionUtils;
import com.solrolor.verification.PhoneInputActivity;
import com.solrolor.videochat.VideoChatLauncher;
import com.solrolor.views.AfterLikeTutorialView;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.BoostTutorialView;
import com.solrolor.views.HomeTutorialLayout;
import com.solrolor.views.OneTouchGiftTutorialView;
import com.solrolor.views.PointsAnimationView;
import com.solrolor.views.ProfileCompletionTutorialView;
import com.solrolor.views.ResponsiveTutorialView;
import com.solrolor.zendesk.ZendeskInitializer;
import com.solrolor.zendesk.ZendeskTicketCreator;
import com.squareup.otto.Subscribe;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * The OneGiftTutorial, EditMyProfileFragment and application-lifecycle callbacks are all served by
 * this activity. Billing event handling is inherited from BillingActivity and re-exposed to the
 * bus further down.
 */
public class MainActivity extends BillingActivity implements OneGiftTutorialHandler.OneGiftTutorialCallback,
        EditMyProfileFragment.Callback, Application.ApplicationLifecycleCallbacks {

    /**
     * Static, so every instance shares it. onTabSelectedEvent sets it to the selected tab index 0
     * to 3, and onPause resets it to -1.
     */
    public static long screenBeingViewed;
    /**
     * Request code checked in onActivityResult. Results carrying it go to
     * DeleteAccountResultHandler and are not forwarded to tab fragments.
     */
    public static int REQUEST_HIDE_PROFILE = 455;

    /**
     * This class never assigns these collaborators, so each must be set before onCreate reads it.
     * profileManager is the only one whose null onCreate handles, treating it as "no signed-in
     * user".
     */
    AchievementManager achievementManager;
    ChatClient chatClient;
    ProfileInfoLabelManager profileInfoLabelManager;
    ChatService chatService;
    PubnubClient pubnubClient;
    SolrolorProfile solrolorProfile;
    QuestionsAndGuessesManager questionsAndGuessesManager;
    ContactsManager contactsManager;
    NotificationGroupManager notificationGroupManager;
    MatchListManager matchListManager;
    InvitesManager invitesManager;
    LocationTrackingManager locationManager;
    ProfileManager profileManager;
    PreferencesManager preferencesManager;
    ConfigManager configManager;
    GiftsManager giftsManager;
    StoreManager storeManager;
    FlirtsManager flirtsManager;
    TargetedCardsManager targetedCardsManager;
    SubscriptionManager subscriptionManager;
    StoreLoader storeLoader;
    ThriftConnector thriftConnector;
    ClientInfoManager clientInfoUpdater;
    ClaimManager claimManager;
    CommonOrmService commonOrmService;
    FirebaseDBConfigManager firebaseDBConfigManager;
    CalabashBackdoor calabashBackdoor;
    BoostLauncher boostLauncher;
    TutorialHelper tutorialHelper;
    GAManager gaManager;
    RecentSwipeCountManager recentSwipeCountManager;
    DynamicAnimationsManager dynamicAnimationsManager;
    RemoteBackgroundManager remoteBackgroundManager;
    MetricsReporter metricsReporter;
    AppflyerReporter appflyerReporter;
    AppUpdateHelper appUpdateHelper;
    ZendeskTicketCreator zendeskTicketCreator;
    IGSettings igSettings;
    DonnaDeeplink donnaDeeplink;
    DeeplinkProcessor deeplinkProcessor;
    SchedulerProvider schedulerProvider;
    BillingRepository billingRepository;

    private final boolean apptimizeCheckLocationHourly = true;
    /**
     * The language seen at the previous resume. It is null on this instance's first resume, so the
     * first checkLocaleChange call only records the value.
     */
    private String prevLocale;
    /**
     * Cached point balance. onResume loads it from preferences, onReceivedAccountInfo overwrites
     * it from the server, and onCollectRewardResponse adds rewards on top of it.
     */
    private int creditBalance;
    /**
     * Set when the chat screen returns (request code 6). The next onResume consumes and clears it.
     */
    private boolean chatSessionEndedJustNow;
    /**
     * Set by openDefaultPage for a home-tutorial intent. onPostResume consumes it, so the tutorial
     * event fires only after the activity is fully resumed.
     */
    private boolean showHomeTutorial;
    /**
     * elapsedRealtime of the last back press that reached the exit check. Starting at 0 makes the
     * first press show the "press again" toast.
     */
    private long lastBackPressTime = 0;
    private ViewStub homeTutorialViewStub;
    /**
     * Holds the delayed launch-intent handling posted in onCreate. onStop removes its callbacks,
     * so a stop within those 4 seconds drops that delayed openDefaultPage call.
     */
    private Handler deeplinkHandler;
    /**
     * Non-null only between startSubscriptionStatusTimer and stopSubscriptionStatusTimer.
     */
    private Timer subscriptionStatusTimer;

    private BoostTutorialView boostTutorialView;
    private ResponsiveTutorialView responsiveTutorialView;
    private AfterLikeTutorialView afterLikeTutorialView;
    private ProfileCompletionTutorialView profileCompletionTutorialView;
    private OneTouchGiftTutorialView oneTouchGiftTutorialView;
    private HomeTutorialLayout homeTutorialLayout;
    private LottieAnimationView lottieAnimationView;
    private PointsAnimationView pointsAnimationView;
    /**
     * Set when a profile-rating reward is collected. It is cleared by the reward animation's end
     * callback, which shows the rating dialog once.
     */
    private boolean showProfileRatingDialogAfterRewardCollection;
    private boolean enableBoostV2;

    /**
     * Owns the Rx subscriptions started here. Clearing it in onDestroy disposes them all, so no
     * callback reaches a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Startup sequence. The user gate must run first because almost every later step reads
     * profileManager or solrolorProfile.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored user nothing else here can work, so the screen hands off to login and
        // returns before any further setup.
        if (profileManager == null || !profileManager.hasUser()) {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
            return;
        }
        // Stops before any work is started for an activity that is already going away.
        if (isFinishing()) return;

        // Re-sends registration when the stored status is not COMPLETE. onRegisterUserResponse
        // calls back into the same check, so requests repeat until the server reports COMPLETE.
        checkAndRepeatForRegistrationStatusCompletion(profileManager.getRegistrationStatus());

        configManager.fetchData();

        // May start the login-migration or missing-photo screen and call finish(). onCreate still
        // continues with the steps below either way.
        checkIfCanProceed();

        // If registration is already complete, verification is checked once now. Otherwise the
        // status stream is watched, and verification opens on the first emission that maps to
        // COMPLETE while shouldOpenVerification() still holds.
        if (profileManager != null && profileManager.getRegistrationStatus() == RegistrationStatus.COMPLETE) {
            if (profileManager.shouldOpenVerification()) {
                openVerification();
            }
        } else {
            disposables.add(
                    profileManager.registrationStatusRx().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(registrationStatus -> registrationStatus == RegistrationStatus.COMPLETE)
                        .doOnNext(isRegistrationComplete -> {
                            if(isRegistrationComplete && profileManager.shouldOpenVerification()) {
                                openVerification();
                            }
                        })
                        .subscribe()
            );
        }

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // doFinally runs on completion, error or disposal, so chat re-login happens whether or not
        // the preference download succeeds.
        disposables.add(preferencesManager.downloadPreferencesRx()
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .doFinally(() -> {
                    chatService.relogin();
                })
                .subscribe());

        // Custom dimension 1 gets "female" only for FEMALE. Every other gender value, including an
        // unset one, reports "male".
        String debugKey = solrolorProfile.getGender() == SolrolorProfile.Gender.FEMALE ? "female" : "male";
        gaManager.setDimension(1, debugKey);

        setContentView(R.layout.activity_main);

        // A SlidingTabsFragment restored by the fragment manager after recreation is removed
        // first. This keeps exactly one instance under the "SlidingTabsFragment" tag that
        // getSlidingTabFragment looks up.
        SlidingTabsFragment existingFragment = getSlidingTabFragment();
        if (existingFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction().remove(existingFragment).commit();
        }

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        SlidingTabsFragment fragment = new SlidingTabsFragment();
        tx.add(R.id.content_frame, fragment, "SlidingTabsFragment");
        tx.commit();
        // The saved state may name a fragment class under "last_open_fragment", which is reopened
        // through BaseFragment.setContent. A name that no longer resolves to a class only prints
        // its stack trace.
        if (savedInstanceState != null && savedInstanceState.getString("last_open_fragment") != null) {
            try {
                Class lastOpenFragment = Class.forName(savedInstanceState.getString("last_open_fragment"));
                BaseFragment.setContent(getSupportFragmentManager(), lastOpenFragment);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Notification channels exist only from API 26 (O). Posting on those versions needs them
        // created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationSender.createAllChannels(this);
        }

        storeLoader.load(this);
        checkLocationService();

        clientInfoUpdater.checkIfNeedsToUpdate().subscribe();
        // The stored version and token are written by onUpdateClientInformationResponse after a
        // successful update. Comparing against them decides whether the server needs fresh client
        // info.
        final String prevVer = SharedPreferenceUtils.getVersionPref(this);
        final String oldFb = SharedPreferenceUtils.getFbTokenPref(this);
        final String versionName = VersionUtils.getClientVersion(this);
        final String token = profileManager.getToken();

        Timber.e("gei, updateClientInfo prevVer:  %s, versionName: %s", prevVer, versionName);
        Timber.e("gei, updateClientInfo token != oldToken: %s", !oldFb.equals(token));
        Timber.e("gei, updateClientInfo, change: %s", !versionName.equals(prevVer) || (!Utils.isBlank(token) && !oldFb.equals(token)));
        // Example: stored "5.1" and current "5.2" triggers an update. The same version with a
        // non-blank token that differs from the stored one also triggers it. The same version with
        // a blank token skips it.
        if (!versionName.equals(prevVer) || (!Utils.isBlank(token) && !oldFb.equals(token))) {
            // The Firebase installation ID is sent along with the token. An empty ID skips the
            // request, and a failed lookup is only logged.
            FirebaseInstallations.getInstance().getId()
                .addOnFailureListener(e -> Timber.e(e, "gei, updateClientInfo token error: %s", e))
                .addOnSuccessListener(id -> {
                    Timber.e("gei, updateClientInfo token success: %s", id);
                    if (!TextUtils.isEmpty(id)) {
                        storeLoader.onUpdateClientInfoRequested();
                        thriftConnector.updateClientInformation(token, VersionUtils.getClientVersion(this), id);
                    }
                });
        }

        // The launch intent's deep link is handled 4 seconds later on the main looper. getIntent()
        // is read when the runnable fires, not now.
        deeplinkHandler = new Handler(Looper.getMainLooper());
        deeplinkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openDefaultPage(getIntent());
            }
        }, 4000);
        thriftConnector.incomingDirectRequests(token, 0, 10);

        // Registering here makes onApplicationEnteringBackground and
        // onApplicationEnteringForeground run for app-wide transitions, not just this activity's.
        Application app = (Application) getApplication();
        app.addApplicationLifecycleCallbacks(this);

        setAlarmToResetSubscriptionAddonTimes();

        // Without a valid subscription, status is fetched now and once more 2 seconds later,
        // unless onPause cancels the timer first. With one, it is fetched only now.
        if (!subscriptionManager.hasValidSubscription()) {
            startSubscriptionStatusTimer();
        }
        subscriptionManager.retrieveActiveSubscription();

        TaskWorkerScheduler.scheduleTargetedCardsWorker(this, null);

        // The stub is inflated lazily by onShowHomeTutorialEvent the first time the tutorial is
        // shown.
        homeTutorialViewStub = findViewById(R.id.stub_home_tutorial);

        ReviewUsLauncher launcher = new ReviewUsLauncher(this, profileManager, metricsReporter, claimManager);
        launcher.showPopupIfApplicable(Event.EventScreen.HOME, disposables, schedulerProvider);

        // The rating reward is claimed once. The "awarded" flag is saved before the request is
        // sent, so a failed claim is not sent again on later launches.
        if (SharedPreferenceUtils.getBooleanValue(this, "already_got_rated") && !SharedPreferenceUtils
                .getBooleanValue(this, "user_has_been_awarded")) {
            SharedPreferenceUtils.saveBooleanValue(this, "user_has_been_awarded", true);
            thriftConnector.claimReward(profileManager.getToken(), RewardType.APPLICATION_RATE);
        }

        AnalyticsManager.INSTANCE.initialize(profileManager, subscriptionManager);
        // The install source arrives asynchronously. Third-party analytics info is initialised
        // from it when it does, and the null return satisfies the callback's return type.
        AnalyticsManager.INSTANCE.onInstallSource((source) -> {
            FirebaseAnalyticsManager.initialize3rdPartyInfo(source, subscriptionManager);
            return null;
        });
        FirebaseAnalyticsManager.initProfileInfo(profileManager);

        questionsAndGuessesManager.initialize();

        boostTutorialView = findViewById(R.id.boostTutorialV2);
        responsiveTutorialView = findViewById(R.id.responsiveTutorialView);
        afterLikeTutorialView = findViewById(R.id.afterLikeTutorialView);
        profileCompletionTutorialView = findViewById(R.id.profileCompletionTutorialView);
        oneTouchGiftTutorialView = findViewById(R.id.oneTouchGiftTutorialView);
        pointsAnimationView = findViewById(R.id.pointsAnimationView);
        lottieAnimationView = findViewById(R.id.mainLottieAnimationView);
        // The listener returns true while the Lottie view is visible and animating. That consumes
        // touches so views underneath do not react during the animation.
        lottieAnimationView.setOnTouchListener((view, motionEvent) -> isLottieAnimationPlaying());

        // Achievements are fetched in the language stored in preferences, the same value
        // checkLocaleChange compares on each resume.
        achievementManager.fetchData(SharedPreferenceUtils.getLanguage(this));

        // Load user's invite data
        invitesManager.retrieveInviteData();

        // Load the remote background without blocking
        disposables.add(remoteBackgroundManager.load()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe());

        // AppsFlyer conversion data goes into the same handleDeepLink dispatcher as intent and
        // Branch links. onPause unregisters the listener.
        appflyerReporter.registerConversionListener(this, new AppflyerReporter.OnDeeplinkListener() {
            @Override
            public void onDeeplink(Map<String, Object> conversionData) {
                handleDeepLink(conversionData);
            }
        });
        appflyerReporter.markOpenedFromDeepLink(this);
        appflyerReporter.markOpenedFromPushNotification(this);

        recentSwipeCountManager.loadRecentXLikesDislikesFromServer();

        ZendeskInitializer.initIdentity(
                this,
                profileManager.getSolrolorProfile().getEmail(),
                profileManager.getSolrolorProfile().getFirstName(),
                profileManager.getSolrolorProfile().getLastName());

        enableBoostV2 = configManager.getEnableBoostV2();

        // Runs last so the full-profile stream subscription joins disposables like the other
        // background work.
        setGenderProfileLabelIfNotSet();
    }

    /**
     * Returns null when the fragment is not added yet or the tag holds another type, so every
     * caller checks before using it.
     */
    private SlidingTabsFragment getSlidingTabFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("SlidingTabsFragment");
        if (fragment instanceof SlidingTabsFragment) {
            return (SlidingTabsFragment) fragment;
        }
        return null;
    }

    /**
     * Finishes this activity after starting phone input, so the user cannot go back to the main
     * screen before verifying.
     */
    private void openVerification() {
        Intent intent = new Intent(this, PhoneInputActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * A link may open a page in the app's web views only over https from the app's own server.
     */
    private boolean isOwnWebUrl(String url) {
        return !TextUtils.isEmpty(url) && "https".equalsIgnoreCase(Uri.parse(url).getScheme())
                && Uri.parse(BuildConfigHelperFactory.getBuildConfigHelper(this).getApiUrl()).getHost().equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Dispatches a flat key/value map on its "action" entry, compared case-insensitively. The
     * first matching branch wins and unknown actions are ignored. Values are cast to String, so
     * callers must supply strings, as the intent, Branch and processDeeplink paths here do. A null
     * map or an empty action does nothing.
     */
    private void handleDeepLink(Map<String, Object> config) {
        if (config == null) {
            return;
        }
        final String action = (String) config.get("action");
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Looked up once per call. Tab-based actions are skipped silently when the fragment is not
        // present.
        SlidingTabsFragment tab = getSlidingTabFragment();
        if (action.equalsIgnoreCase("points")) {
            startActivity(StoreActivity.getIntent(this, true, "LAUNCH_POINTS_FROM_URL"));
        } else if (action.equalsIgnoreCase("myProfile")) {
            if (tab != null) tab.showMyProfile();
        } else if (action.equalsIgnoreCase("matches")) {
            if (tab != null) tab.showMatchesTab(true);
        } else if (action.equalsIgnoreCase("likeviews")) {
            if (tab != null) tab.showTab(SlidingTabsFragment.TAB_LIKE_VIEW);
        } else if (action.equalsIgnoreCase("home")) {
            if (tab != null) tab.showTab(SlidingTabsFragment.TAB_HOME);
        } else if (action.equalsIgnoreCase("profileCardOnTopOfHomeScreen")) {
            // Example: for user 42, id "42" opens the user's own profile, "17" shows user 17's
            // card, and "abc" or a missing id does nothing.
            final String id = (String) config.get("id");
            if (tab != null && id != null && NumberUtils.isInteger(id)) {
                if (id.equals("" + profileManager.getSolrolorProfile().getUserId())) {
                    tab.showMyProfile();
                } else {
                    tab.showProfileCardFromUrl(id);
                }
            }
        } else if (action.equalsIgnoreCase("adCardOnTopOfHomeScreen")) {
            // nothing to do for this action
        } else if (action.equalsIgnoreCase("suggestions")) {
            if (tab != null) tab.showMatchesTab(false);
        } else if (action.equalsIgnoreCase("promoCode")) {
            // A missing code does nothing. Otherwise the store opens with the code pre-applied and
            // "home_points" passed as its source.
            String code = (String) config.get("code");
            if (code != null) {
                startActivity(StoreActivity.getIntentPromoCode(this, code, "home_points"));
            }
        } else if (action.equalsIgnoreCase("invite")) {
            // The popup is shown with the current referral reward amount and the top screen name
            // for reporting.
            int referralPoints = claimManager.getRewardPointsForReferral();
            ShowPopupManager.showPopupInvite(this, metricsReporter, referralPoints, LoggerHelper.getTopScreenName(), true);
        } else if (action.equalsIgnoreCase("connectToInstagram")) {
            // Already-connected users get an alert instead of a second connection attempt.
            if (igSettings.isConnected()) {
                AlertDialogUtils.showAlertWithoutTitle(this, R.string.already_connected_to_instagram);
            } else {
                if (tab != null) tab.connectToInstagram();
            }
        } else if (action.equalsIgnoreCase("offlinesignup")) {
            showOfflineMatchmaking();
        } else if (action.equalsIgnoreCase("usingPoints")) {
            if (tab != null) tab.showAGiftToolTip();
        } else if (action.equalsIgnoreCase("boost")) {
            boostLauncher.launchWithoutTutorial(this, "boost_url");
        } else if (action.equalsIgnoreCase("me")) {
            if (tab != null) tab.showMyProfile();
        } else if (action.equalsIgnoreCase("tutorialMatches")) {
            // The targeted-card tutorial step is recorded before switching tabs, and only when the
            // tab fragment exists.
            if (tab != null) {
                tutorialHelper.connectTutorialTargetedCardSelectedRight();
                tab.showMatchesTab(true);
            }
        } else if (action.equalsIgnoreCase("tutorialProfile")) {
            if (tab != null) {
                tab.showProfileCompletionToolTip();
            }
        } else if (action.equalsIgnoreCase("subscriptions")) {
            startActivity(StoreActivity.getIntent(this, false, "LAUNCH_SUBSCRIPTIONS_FROM_URL"));
        } else if (action.equalsIgnoreCase("adminChat")) {
            // Uses the fixed id "1", the same one the ADMIN_CHAT notification path opens.
            processOpenChat("1");
        } else if (action.equalsIgnoreCase("swipeLeft")) {
            if (tab != null) {
                tab.showTab(SlidingTabsFragment.TAB_HOME);
                // new Handler() binds to the calling thread's looper, so this path must run on a
                // looper thread such as main. The select event goes out 200 ms after the home tab
                // is requested rather than in the same call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bus.post(new SelectLeftTopCardEvent());
                    }
                }, 200);
            }
        } else if (action.equalsIgnoreCase("swipeRight")) {
            if (tab != null) {
                tab.showTab(SlidingTabsFragment.TAB_HOME);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bus.post(new SelectRightTopCardEvent());
                    }
                }, 200);
            }
        } else if (action.equalsIgnoreCase("webView")) {
            String afterAuthUrl = (String) config.get("url");
            // The url must pass isOwnWebUrl, otherwise the action is ignored.
            if (isOwnWebUrl(afterAuthUrl)) {
                startActivity(com.solrolor.web.ui.WebActivity.startIntentFromJava(this, afterAuthUrl));
            }
        } else if (action.equalsIgnoreCase("acceptDm")) {
            final String requestId = (String) config.get("dmId");
            // The dmId must parse as a long, and the request is then marked ACCEPTED. Any other
            // value is ignored.
            if (!TextUtils.isEmpty(requestId) && NumberUtils.isLong(requestId)) {
                thriftConnector.changeDirectRequestStatus(
                        profileManager.getToken(), Long.parseLong(requestId), DirectRequestStatus.ACCEPTED, null);
            }
        } else if (action.equalsIgnoreCase("acceptGift")) {
            final String giftTransactionId = (String) config.get("giftId");
            final String giftSendId = (String) config.get("sender");
            // Needs a non-empty gift transaction id and an integer sender id. Otherwise nothing is
            // sent.
            if (!TextUtils.isEmpty(giftTransactionId) && !TextUtils.isEmpty(giftSendId) && NumberUtils
                    .isInteger(giftSendId)) {
                thriftConnector.matchWithGiftSender(profileManager.getToken(), Integer.parseInt(giftSendId), giftTransactionId);
            }
        } else if (action.equalsIgnoreCase("collectReward")) {
            final String typeOfReward = (String) config.get("type");
            // The type must be an integer. A lookup or request failure is printed and swallowed. A
            // successful collect is answered through onCollectRewardResponse.
            if (!TextUtils.isEmpty(typeOfReward) && NumberUtils.isInteger(typeOfReward)) {
                try {
                    thriftConnector.collectReward(profileManager.getToken(), AchievementType.findByValue(Integer.parseInt(typeOfReward)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (action.equalsIgnoreCase("dynamicCardOnTopOfHomeScreen")) {
            final String url = (String) config.get("url");
            // Requires both the tab fragment and a url that passes isOwnWebUrl.
            if (tab != null && isOwnWebUrl(url)) {
                tab.showDynamicLayoutCardFromUrl(url);
            }
        } else if (action.equalsIgnoreCase("purchaseSubscription")) {
            // The "sku" value is passed straight to the store purchase flow. Subscriptions and
            // points share the same path.
            final String deeplinkUrl = (String) config.get("sku");
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                storeManager.purchase(this, deeplinkUrl);
            }
        } else if (action.equalsIgnoreCase("purchasePoints")) {
            String deeplinkUrl = (String) config.get("sku");
            if (!TextUtils.isEmpty(deeplinkUrl)) {
                storeManager.purchase(this, deeplinkUrl);
            }
        } else if (action.equalsIgnoreCase("dynamicOverlay")) {
            final String templateUrl = (String) config.get("url");
            String typeTemplate = "card";
            String templateType = (String) config.get("type");
            if (templateType != null) typeTemplate = templateType;
            final String type = typeTemplate;
            try {
                String url = "solrolor://screen?action=dynamicOverlay&type=" + type + "&url=" + URLEncoder.encode(templateUrl, "utf-8");
                // The host check runs on the raw template url after encoding, so only the app's
                // own https pages reach the popup.
                if (isOwnWebUrl(templateUrl)) showPopupWebView(url);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else if (donnaDeeplink.isDonnaDeeplink(action)) {
            disposables.add(
                    donnaDeeplink.handleDeeplink()
                            .observeOn(schedulerProvider.main())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe());
        } else if (action.equalsIgnoreCase("videochat")) {
            new VideoChatLauncher().launch(this);
        } else if (deeplinkProcessor.isDeeplink(action)) {
            // Last resort for actions not named above. The processor gets the whole map and adds
            // its work to this activity's disposables.
            deeplinkProcessor.process((Map) config, this, disposables);
        }
    }

    /**
     * Repeats the registration request if registration status is not complete.
     */
    private void checkAndRepeatForRegistrationStatusCompletion(RegistrationStatus regStatus) {
        // Any status other than COMPLETE, including null, re-sends registration with the device
        // hardware id.
        if (regStatus != RegistrationStatus.COMPLETE) {
            thriftConnector.registerUser(profileManager.getToken(), DeviceUtils.getHardwareId(this));
        }
    }

    /**
     * Reports registration completion once, if the user joined within the last ten minutes.
     */
    private void reportRegistrationCompleteIfComplete(){
        // Example: joined at 12:00, resumed at 12:09, so 12:10 is later than now and the event is
        // reported and the flag saved. If first resumed at 12:11 it is never reported, since the
        // window only closes further.
        if (!SharedPreferenceUtils.getRegistrationCompleted(this)) {
            long joinedTime = profileManager.getJoinedTime();
            long currentTime = System.currentTimeMillis();
            long tenMinutes = TimeUnit.MINUTES.toMillis(10);

            if ((joinedTime + tenMinutes) > currentTime) {
                SharedPreferenceUtils.setRegistrationCompleted(this);
                metricsReporter.reportRegistrationComplete();
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    private void checkLocationService() {
        // Example: last check at 10:00 and now 10:45 gives 45 minutes, so it returns. At 11:00 it
        // gives 60 and proceeds. The new time is saved before the request, so a failed request
        // waits the full hour.
        long previousCheckTime = SharedPreferenceUtils.getLocationCheckTime(this);
        Date dateNow = new Date();
        long minutesSinceLastCheck = (dateNow.getTime() - previousCheckTime) / (1000 * 60);

        if (minutesSinceLastCheck < 60) {
            return;
        }
        SharedPreferenceUtils.setLocationCheckTime(this, dateNow.getTime());

        thriftConnector.myProfile(profileManager.getToken(), solrolorProfile.getUserId());
    }

    private void setAlarmToResetSubscriptionAddonTimes() {
        // Request code 10001 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
        // onCreate, so AlarmManager.set replaces the earlier alarm instead of adding another.
        // FLAG_IMMUTABLE is required from API 31.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent
                .getBroadcast(this, 10001, new Intent(this, ResetSubscriptionAddonTimesReceiver.class),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, Utils.getMidnightInMillis(), pendingIntent);
    }

    /**
     * Success stores the version and token that onCreate compares against, then reloads gifts.
     * Failure fetches a fresh installation ID and resends 3 seconds later, so while the server
     * keeps failing, requests repeat every few seconds.
     */
    @Subscribe
    public void onUpdateClientInformationResponse(ThriftConnector.UpdateClientInformationResponse event) {
        Timber.e("gei, updateClientInfo token thrift response: %s", event.success);
        storeLoader.onUpdateClientInfoRequested();
        if (event.isSuccessful()) {
            SharedPreferenceUtils.setVersionPref(this, VersionUtils.getClientVersion(this), profileManager.getToken());
            Timber.d("successfully updated client information");
            metricsReporter.reportFcmTokenReportedEvent();
            giftsManager.loadAllAvailableGiftsFromServer();
        } else {
            Timber.e(event.error, "updateClientInformation failed, retrying");
            FirebaseInstallations.getInstance().getId()
                .addOnSuccessListener(id -> {
                    if (TextUtils.isEmpty(id)) {
                        return;
                    }
                    // Task success listeners without an executor run on the main thread, so the
                    // Handler below binds to the main looper.
                    Runnable r = () -> {
                        storeLoader.onUpdateClientInfoRequested();
                        thriftConnector.updateClientInformation(
                                profileManager.getToken(), VersionUtils.getClientVersion(this), id);
                    };
                    new Handler().postDelayed(r, 3 * 1000);
                });
        }
    }

    /**
     * A new intent for the running activity is handled at once, without the 4-second delay used
     * for the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openDefaultPage(intent);
    }

    /**
     * Order matters. The home-tutorial extra wins and returns early. A notification action is
     * reported in addition to whatever follows. After that only one of report-deeplink,
     * action-deeplink or notification-type is handled. A null intent does nothing.
     */
    private void openDefaultPage(Intent intent) {
        if (intent == null) {
            return;
        }
        SlidingTabsFragment tab = getSlidingTabFragment();
        // Needs the tab fragment. Without it the intent falls through to the other checks.
        if (intent.hasExtra("ShowHomeTutorial") && intent.getBooleanExtra("ShowHomeTutorial", false)
                && tab != null) {
            tab.showTab(SlidingTabsFragment.TAB_HOME);
            // onPostResume posts the tutorial event. From onNewIntent that happens in the
            // following resume. From onCreate's 4-second delay it happens at the next resume after
            // this.
            showHomeTutorial = true;
            return;
        }

        if (intent.hasExtra("isFromNotificationAction")
                && intent.getBooleanExtra("isFromNotificationAction", false)) {
            metricsReporter.reportNotificationAction(intent.getStringExtra("notificationType"), intent.getStringExtra("actionId"));
        }

        if (SchemeUtil.isReportDeeplink(intent.getData())) {
            metricsReporter.reportButtonPressFromDeepLink(intent.getData().toString());
        } else if (intent.getData() != null && intent.getData().getQueryParameter("action") != null) {
            Map<String, Object> config = new HashMap<>();
            Set<String> keySet = intent.getData().getQueryParameterNames();
            if (keySet != null) {
                Iterator iter = keySet.iterator();
                while (iter.hasNext()) {
                    String key = (String) iter.next();
                    config.put(key, intent.getData().getQueryParameter(key));
                }
            }
            handleDeepLink(config);
        } else if (intent.hasExtra("type_notification")) {
            TypeNotification type = (TypeNotification) intent.getSerializableExtra("type_notification");
            // Message and gift notifications clear the message badge state and open the chat with
            // "from_id". A missing or non-numeric id only logs inside processOpenChat.
            if (type == TypeNotification.NEW_MESSAGE || type == TypeNotification.NEW_GIFT || type == TypeNotification.NEW_GIFT_FOR_MATCH) {
                notificationGroupManager.clearMessageStatus();
                processOpenChat(intent.getStringExtra("from_id"));
            } else if (type == TypeNotification.NEW_MATCH) {
                contactsManager.newContactWithNoId();
                notificationGroupManager.clearMatchesStatus();
            } else if (type == TypeNotification.MATCHES || type == TypeNotification.NEW_DIRECTED_REQUEST) {
                // The connect view opens one second later. The tab fragment captured above is
                // used, not looked up again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tab != null) {
                            tab.showConnectView();
                        }
                    }
                }, 1000);
            } else if (type == TypeNotification.PROFILE) {
                if (tab != null) tab.showMyProfile();
            } else if (type == TypeNotification.LIKES_VIEWS) {
                if (tab != null) tab.showTab(SlidingTabsFragment.TAB_LIKE_VIEW);
            } else if (type == TypeNotification.MATCH_PREFERENCES) {
                if (tab != null) tab.showFilters();
            } else if (type == TypeNotification.ADMIN_CHAT) {
                processOpenChat("1");
            } else if (type == TypeNotification.HISTORY) {
                if (tab != null) tab.showTab(SlidingTabsFragment.TAB_HOME);
            } else if (type == TypeNotification.HOME) {
                if (tab != null) tab.showTab(SlidingTabsFragment.TAB_HOME);
            } else if (type == TypeNotification.SHOW_CONNECT_FRAGMENT) {
                if (tab != null) tab.showTab(SlidingTabsFragment.TAB_CONNECT);
            } else if (type == TypeNotification.ACHIEVEMENT_COMPLETE) {
                if (tab != null) {
                    tab.showRewards();
                }
            } else if (type == TypeNotification.NO_FACE_AVATAR) {
                if (tab != null) {
                    tab.showMyProfile();
                }
            }
        }
    }

    private void showOfflineMatchmaking() {
        new OfflineMatchmakingLauncher(metricsReporter).launchGaiGai(this);
    }

    /**
     * Parses the id to a long first so a malformed or null id logs and returns. The trailing 6 is
     * the same value onActivityResult treats as the chat returning.
     */
    private void processOpenChat(String userId) {
        long fromId;
        try {
            fromId = Long.parseLong(userId);
        } catch (Exception e) {
            Timber.d("failed to open chat screen, invalid user id %s", userId);
            return;
        }
        if (ActivityUtils.isNotFinishing(this)) {
            new ChatLauncher(this).launchChat(this, "" + fromId,
                    null, null, false, 6);
        }
    }

    /**
     * Precedence: an open home tutorial closes, then the responsive tutorial closes, and a visible
     * one-touch gift tutorial swallows the press. Only then do fragments get a turn, followed by
     * the double-press exit.
     */
    @Override
    public void onBackPressed() {
        if (homeTutorialLayout != null && homeTutorialLayout.isShown()) {
            homeTutorialLayout.closeAndReset();
        } else if (responsiveTutorialView.isVisible()) {
            responsiveTutorialView.close();
        } else if (oneTouchGiftTutorialView.getVisibility() == View.VISIBLE) {
            return;
        } else {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (!fragmentList.isEmpty()) {
                // The first fragment, if it is a visible ProfileDetailFragment, gets the first
                // chance to consume the press.
                Fragment fragment = fragmentList.get(0);
                if (fragment != null) {
                    if (fragment.isVisible() && fragment instanceof ProfileDetailFragment) {
                        if (((BaseFragment) fragment).processBackPressed()) {
                            return;
                        }
                    }
                }
            }

            // Walks fragments from the topmost down. SlidingTabsFragment decides alone: false
            // keeps the app open and true falls through to the exit check. A non-BaseFragment gets
            // default back handling, and a BaseFragment may consume the press.
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment != null) {
                    if (fragment.isVisible()) {
                        if (fragment instanceof SlidingTabsFragment) {
                            boolean quitApp = ((SlidingTabsFragment) fragment).onBackPressed();
                            if (!quitApp) {
                                return;
                            }
                            break;
                        }
                        else if (!(fragment instanceof BaseFragment)) {
                            super.onBackPressed();
                            return;
                        }
                        if (((BaseFragment) fragment).processBackPressed()) {
                            return;
                        }
                    }
                }
            }
            long currentTime = SystemClock.elapsedRealtime();
            // Example: a press at 10000 ms shows the toast and records 10000. A press at 12500
            // (2500 apart) moves the task to the back. A press at 14000 instead shows the toast
            // again. The time is recorded in both cases.
            if (currentTime - lastBackPressTime < 3000) {
                moveTaskToBack(true);
                // With always_on set, chat goes offline only on this explicit exit. onResume and
                // foreground entry skip going online in that mode.
                if (profileManager.getSysConfig().always_on) {
                    chatService.goOffline();
                }
            } else {
                Utils.showShortToast(this, getResources().getString(R.string.string_press_back_again_to_exit,
                        getResources().getString(R.string.app_name)));
            }
            lastBackPressTime = currentTime;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Timber.e("gei, uploadPhoto userId: %s",  profileManager.getUserId());

        reportRegistrationCompleteIfComplete();
        Timber.e("gei, videoChat userId: %s",  profileManager.getUserId());
        Timber.d("DeviceToken : %s", DeviceUtils.getHardwareId(this));

        // May call recreate(), but the rest of onResume still runs on this instance.
        checkLocaleChange();
        // The view shows the preference-stored balance. Server updates arrive later through
        // onReceivedAccountInfo.
        creditBalance = SharedPreferenceUtils.getPoints(this);
        pointsAnimationView.setPoints(creditBalance);

        // UTM attribution is reported once. The saved flag stops repeats, and nothing is reported
        // while no attribution parameter is stored.
        if (!SharedPreferenceUtils.getBooleanValue(this, SharedPreferenceUtils.EXTRA_SP_IS_UTM_DATA_REPORTED) &&
                SharedPreferenceUtils.getAttributionQueryParameter(this) != null) {
            metricsReporter.reportUtmEvent(Utils.buildUtmData(SharedPreferenceUtils.getAttributionQueryParameter(this)));
            SharedPreferenceUtils.saveBooleanValue(this, SharedPreferenceUtils.EXTRA_SP_IS_UTM_DATA_REPORTED, true);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        PushUtil.clearAllPostedNotifications(this, notificationManager);

        Timber.e("gei, chatLifecycle always_on: %s", profileManager.getSysConfig().always_on);

        // goOnline only when always_on is false, but resume always runs.
        // onApplicationEnteringForeground repeats the same pair.
        if (!profileManager.getSysConfig().always_on) {
            Timber.e("gei, chatLifecycle MainActiviy 1 goOnLine");
            chatService.goOnline();
        }
        chatService.resume();
        appflyerReporter.markRegistrationOrLoginComplete();
        initClaimManager();

        // The flag is cleared before posting. After 50 ms the matches-tab, session-ended and
        // reload-top-card events go out together.
        if (chatSessionEndedJustNow) {
            chatSessionEndedJustNow = false;
            new Handler().postDelayed(() -> {
                bus.post(new MatchesTabOpened());
                bus.post(new ChatSessionEndedEvent(null));
                bus.post(new ReloadTopCardEvent());
            }, 50);
        }

        reportFirebaseConfig();

        // SKUs are refreshed only while no currency code is known. onBillingSetupResponse applies
        // the same guard.
        if (currencyCodeFinder.getCurrencyCode() == null) {
            disposables.add(billingRepository.refreshSkus(PointsUtils.DEFAULT)
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe());
        }
        Branch branch = Branch.getInstance(getApplicationContext());
        if (branch != null) {
            branch.setIdentity(String.valueOf(solrolorProfile.getUserId()));
        }

        // Popup priority: an available update dialog wins. Otherwise a stored dynamic-layout
        // deeplink is shown after 400 ms. Otherwise the flirt and sacrificed-match checks run.
        if (appUpdateHelper.isUpdateAvailable() && appUpdateHelper.shouldShowUpdateDialog()) {
            ShowPopupManager.showPopupUpdateApp(this, appUpdateHelper);
        } else {
            final String dynamicLayoutDeeplink = SharedPreferenceUtils.getStringValue(this, "dynamic_layout_deeplink");
            if (SchemeUtil.isDynamicLayoutDeeplink(dynamicLayoutDeeplink)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPopupWebView(dynamicLayoutDeeplink);
                    }
                }, 400);
            } else {
                if (flirtsManager.getFlirts() != null && !flirtsManager.getFlirts().isEmpty()) {
                    long flirtDlgFirstShowTime = SharedPreferenceUtils.getLongValue(this, SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN_TIME);
                    float pastDaysSinceOptIn = (System.currentTimeMillis() - flirtDlgFirstShowTime) / (24 * 60 * 60 * 1000);
                    final long lastStateOrderMillis = flirtsManager.getFlirts().get(flirtsManager.getFlirts().size() - 1).getOrder();
                    final long halfHour = 30 * 60 * 1000;
                    if (System.currentTimeMillis() > (lastStateOrderMillis + halfHour) && !SharedPreferenceUtils.getBooleanValue(this, SharedPreferenceUtils.EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN) && pastDaysSinceOptIn > 1) {
                        profileManager.isUserMale();
                    }
                }

                // Needs both the stored flag and a non-empty match id. This path does not clear
                // the flag, so the dialog can appear on every resume while it is set.
                if (SharedPreferenceUtils.getBooleanValue(this, "EXTRA_SP_SHOW_DIALOG_SACRIFICED")) {
                    String matchId = SharedPreferenceUtils.getStringValue(this, "EXTRA_SP_SACRIFICED_MATCH_ID");
                    if (!TextUtils.isEmpty(matchId)) {
                        String matchName = SharedPreferenceUtils.getStringValue(this, "EXTRA_SP_SACRIFICED_MATCH_NAME");
                        String matchAvatar = SharedPreferenceUtils.getStringValue(this, "EXTRA_SP_SACRIFICED_MATCH_AVATAR");
                        ShowPopupManager.showPopupJustGotSacrificed(matchId, matchName, matchAvatar, this);
                    }
                }
            }
        }
    }


    @Override
    public void onApplicationEnteringBackground() {
        // Runs for app-wide backgrounding via the lifecycle callbacks registered in onCreate, not
        // only for this activity's onPause.
        chatService.pause();
        Utils.clearAllNotifications(getApplicationContext());
        BaseFragment.clearAll();
    }

    /**
     * Mirrors onResume's chat handling, then reloads gifts each time the app returns to the
     * foreground.
     */
    @Override
    public void onApplicationEnteringForeground() {
        if (!profileManager.getSysConfig().always_on) {
            Timber.e("gei, chatLifecycle MainActiviy 2 goOnLine");
            chatService.goOnline();
         }
        chatService.resume();
        giftsManager.loadAllAvailableGiftsFromServer();
    }

    @Subscribe
    public void onRegisterUserResponse(ThriftConnector.RegisterUserResponse event) {
        // Closes the retry loop started in onCreate. A non-COMPLETE status in the response sends
        // registerUser again.
        checkAndRepeatForRegistrationStatusCompletion(event.status);
    }

    /**
     * Only the CURRENT account's balance is used, narrowed to int. A failed response or any
     * missing map, account or balance leaves creditBalance unchanged.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        if (event.isSuccessful()) {
            if (event.info != null) {
                Account currencyAccount = event.info.get(AccountType.CURRENT);
                if (currencyAccount != null) {
                    if (currencyAccount.balance != null) {
                        creditBalance = currencyAccount.balance.intValue();
                    }
                }
            }
        }
    }

    /**
     * Example: creditBalance 120 and toCollect 30 play a +30 animation and post a synthetic
     * account response of 150. The real account info is then requested, and its reply overwrites
     * the cached balance.
     */
    @Subscribe
    public void onCollectRewardResponse(ThriftConnector.CollectRewardResponse event) {
        if (event.isSuccessful()) {
            if (event.achievementType != null) {
                UserAchievement userAchievement = achievementManager.getAchievementByType(event.achievementType.getValue());
                if (userAchievement != null) {
                    // Set before the animation starts so its end callback sees it and shows the
                    // rating dialog.
                    if (AchievementManager.isProfileRatingReward(event.achievementType.getValue())) {
                        showProfileRatingDialogAfterRewardCollection = true;
                    }

                    int newBalance = creditBalance + userAchievement.toCollect;
                    playRewardAnimation(userAchievement.toCollect);
                    bus.post(Utils.createAccountInfoResponse(profileManager.getSolrolorProfile().getUserId(), newBalance));
                    thriftConnector.accountInfo(profileManager.getToken());
                }
            }
        }
    }

    @Subscribe
    public void onShowPopupWebViewEvent(ShowPopupWebViewEvent event) {
        showPopupWebView(event.deeplink);
    }

    /**
     * The stored "dynamic_layout_deeplink" is cleared before showing, so onResume does not show
     * the same popup again.
     */
    private void showPopupWebView(String deeplink) {
        final String actionDeeplink = SchemeUtil.getDynamicLayoutActionUrl(deeplink);
        SharedPreferenceUtils.saveStringValue(this, "dynamic_layout_deeplink", null);
        ShowPopupManager.showPopupWebView(this, SchemeUtil.getDynamicLayoutUrl(deeplink), new PopupWebView.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog, boolean isActionButtonClicked) {
                // A null action deeplink means dismissal does nothing. The action button
                // relaunches MainActivity with the deeplink. Any other dismissal first asks for
                // confirmation, and its positive button does the same relaunch.
                if (actionDeeplink != null) {
                    if (isActionButtonClicked) {
                        launchMainActivityWithDeeplink(actionDeeplink);
                    } else {
                        AlertDialogUtils.showAlertWithTitle(
                                MainActivity.this,
                                R.string.are_you_sure,
                                R.string.one_time_discount_descr,
                                R.string.grab_offer,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        launchMainActivityWithDeeplink(actionDeeplink);
                                    }
                                },
                                R.string.cancel,
                                null,
                                false
                        );
                    }
                }
            }

            private void launchMainActivityWithDeeplink(String actionDeeplink) {
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.setData(Uri.parse(actionDeeplink));
                startActivity(intent);
            }
        });
    }

    /**
     * Nothing happens when the manager has no animation for the type. Image assets come from the
     * manager by file name. The animation plays once, and any failure during setup is logged and
     * swallowed.
     */
    public void playLottieAnimation(String templateType) {
        String jsonAnimationUrl = dynamicAnimationsManager.getAnimationJson(templateType);
        if (jsonAnimationUrl != null) {
            try {
                lottieAnimationView.setVisibility(View.VISIBLE);
                lottieAnimationView.setAnimation(jsonAnimationUrl);
                lottieAnimationView.setImageAssetDelegate(new ImageAssetDelegate() {
                    @Override
                    public Bitmap fetchBitmap(LottieImageAsset asset) {
                        Timber.d("Lottie ImageAsset : %s %s %s X %s", asset.getFileName(), asset.getId(), asset.getHeight(), asset.getWidth());
                        return dynamicAnimationsManager.getAnimationBitmap(asset.getFileName());
                    }
                });
                lottieAnimationView.loop(false);
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                Timber.d(e, "Dynamic Lottie Exception");
                e.printStackTrace();
            }
        }
    }

    /**
     * Also used as the touch listener's result in onCreate, so touches are consumed only while
     * this returns true.
     */
    public boolean isLottieAnimationPlaying() {
        return lottieAnimationView != null && lottieAnimationView.getVisibility() == View.VISIBLE && lottieAnimationView.isAnimating();
    }

    /**
     * Cancels and hides only while an animation is still running.
     */
    public void stopLottieAnimation() {
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * The end callback shows the profile rating dialog at most once per flagged collection, and
     * not if the activity is finishing.
     */
    public void playRewardAnimation(int reward) {
        pointsAnimationView.playRewardAnimation(reward, () -> {
            if (showProfileRatingDialogAfterRewardCollection && !ActivityUtils.isFinishing(MainActivity.this)) {
                showProfileRatingDialogAfterRewardCollection = false;
                ShowPopupManager.showProfileRatingDialog(MainActivity.this);
            }

            return null;
        });
    }

    /**
     * One-shot. schedule with only a delay runs the task once, 2 seconds later, on the Timer's own
     * thread rather than the main thread.
     */
    private void startSubscriptionStatusTimer() {
        subscriptionStatusTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                subscriptionManager.retrieveActiveSubscription();
            }
        };

        final long twoSecondDelay = 2000;
        subscriptionStatusTimer.schedule(timerTask, twoSecondDelay);
    }

    /**
     * Safe to call repeatedly. The null check and reset make repeated onPause calls no-ops.
     */
    private void stopSubscriptionStatusTimer() {
        if (subscriptionStatusTimer != null) {
            subscriptionStatusTimer.cancel();
            subscriptionStatusTimer.purge();
            subscriptionStatusTimer = null;
        }
    }

    private void reportFirebaseConfig() {
        // The full config map is logged and reported on every resume.
        JSONObject json = new JSONObject(configManager.getMap());
        String jsonStr = new Gson().toJson(json);
        Timber.d("Config: " + jsonStr);
        metricsReporter.reportConfigChanged(jsonStr);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (showHomeTutorial) {
            bus.post(new ShowHomeTutorialEvent());
            showHomeTutorial = false;
        }
    }

    private void checkLocaleChange() {
        final String currLocale = SharedPreferenceUtils.getLanguage(this);
        // Example: previous "en" and current "fr" trigger recreate(). The new instance starts with
        // a null prevLocale, so it only records "fr" and does not recreate again.
        if ((prevLocale != null) && !prevLocale.equals(currLocale)) {
            recreate();
        }
        prevLocale = currLocale;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Queued match-list changes are pushed before the screen leaves the foreground.
        matchListManager.pushQueue();
        screenBeingViewed = -1;
        stopSubscriptionStatusTimer();

        // Registered in onCreate. After unregistering here, AppsFlyer conversion data is no longer
        // delivered to this screen.
        appflyerReporter.unregisterConversionListener();

        if (lottieAnimationView.isAnimating()) {
            stopLottieAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (deeplinkHandler != null) {
            deeplinkHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposables are cleared before super.onDestroy so no Rx callback runs against a
        // destroyed activity.
        disposables.clear();

        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chat result only sets the flag for onResume. It returns early, so tab fragments
        // never see this result.
        if (requestCode == 6) {
            chatSessionEndedJustNow = true;
            return;
        }
        if (requestCode == REQUEST_HIDE_PROFILE) {
            DeleteAccountResultHandler deleteAccountResultHandler = new DeleteAccountResultHandler(new SolrolorSnackbar(this));
            deleteAccountResultHandler.processResult(resultCode, data);
            return;
        }
        // The keyboard is hidden using the Lottie view as the window anchor. Processing continues
        // afterwards.
        if (requestCode == 170001) {
            Utils.hideKeyboard(this, lottieAnimationView);
        }
        if (resultCode == Activity.RESULT_OK) {
            // The photo result in request 2 is read from the crop file when one is named,
            // otherwise from the current photo path. It is rewritten as "solrolor.png" at quality
            // 100, Utils.checkResult is set, and the source file is deleted.
            if (requestCode == 2) {
                String path = Utils.getSaveDirectory(this);
                File oldFile;
                if (!Utils.isBlank(Utils.fileNameCrop)) {
                    oldFile = new File(path, Utils.fileNameCrop);
                } else {
                    oldFile = new File(Utils.currentPhotoPath);
                }
                Bitmap bitmap = BitmapFactory.decodeFile(oldFile.getAbsolutePath());
                File file = new File(path, "solrolor.png");
                if (file.exists()) {
                    file.delete();
                }
                file = new File(path, "solrolor.png");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmap.recycle();
                Utils.checkResult = true;
                // Clean up the old photo.
                if (oldFile.exists()) {
                    oldFile.delete();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // On cancel, any leftover crop file is deleted.
            String pathSave = Utils.getSaveDirectory(this);
            File oldFile = new File(pathSave, Utils.fileNameCrop);
            if (oldFile.exists()) {
                oldFile.delete();
            }
        }

        // deliver activity result to the child fragments of the sliding tabs fragment
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only children of SlidingTabsFragment receive the result. Top-level fragments and the
        // early-returned codes do not.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment instanceof SlidingTabsFragment) {
                        List<Fragment> tabFragments = ((SlidingTabsFragment) fragment).getChildFragmentManager().getFragments();
                        if (tabFragments != null) {
                            for (Fragment tabFragment : tabFragments) {
                                if (tabFragment != null) {
                                    tabFragment.onActivityResult(requestCode, resultCode, data);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onNewMatchPnEvent(NewMatchPnEvent event) {
        super.onNewMatchPnEvent(event);
    }

    @Override
    @Subscribe
    public void onNewContact(ContactsManager.ContactListNewEntry event) {
        super.onNewContact(event);
    }

    @Override
    @Subscribe
    public void onJustGotSacrificed(JustGotSacrificedEvent event) {
        super.onJustGotSacrificed(event);
    }

    @Override
    @Subscribe
    public void onShowSnackbarMessageEvent(ShowSnackbarMessageEvent event) {
        super.onShowSnackbarMessageEvent(event);
    }

    @Subscribe
    public void onMatchSacrificed(ContactsManager.MatchSacrificed event) {
        if (ActivityUtils.isNotFinishing(this)) {
            // Shows the sacrificed contact's name with the store's current sacrifice cost, unless
            // the activity is finishing.
            new SolrolorSnackbar(this).showMatchSacrificed(event.contactName,
                    storeManager.getSacrificeCost());
        }
    }

    @Subscribe
    public void onNewGift(GiftsManager.NewGiftEvent event) {
        if (event.giftTransaction != null) {
            // Only transactions of type 2 look up the gift. A null transaction is ignored.
            if (event.giftTransaction.getType() == 2) {
                giftsManager.getGift(event.giftTransaction.getGiftId());
            }
        }
    }

    @Subscribe
    public void onChatConnectionEvent(ConnectionStatusEvent event) {
        if (ConnectionStatus.AUTHENTICATED == event.status || ConnectionStatus.CONNECTING
                == event.status) {
        } else if (ConnectionStatus.DISCONNECTED == event.status) {
        }
    }

    @Subscribe
    public void onShowHomeTutorialEvent(ShowHomeTutorialEvent event) {
        // The stub is inflated once. Afterwards the layout field is reused and the stub is not
        // inflated again.
        if (homeTutorialViewStub != null && homeTutorialLayout == null) {
            homeTutorialLayout = (HomeTutorialLayout) homeTutorialViewStub.inflate();
        }

        // An already visible tutorial is left alone, and nothing is reported.
        if (homeTutorialLayout.isShown()) {
            return;
        }

        SlidingTabsFragment tab = getSlidingTabFragment();
        SolrolorGift gift = null;
        if (tab != null) {
            tab.showTab(SlidingTabsFragment.TAB_HOME);
            gift = giftsManager.getGift(tab.getTopQuickGift());
        }

        // The center icon is the top quick gift's image when the tab fragment and the gift are
        // both available. Otherwise a fixed image URL is used.
        if (gift != null) {
            homeTutorialLayout.setCenterIcon(gift.getImageUrl());
        } else {
            homeTutorialLayout.setCenterIcon("https://cdn-prod.images.example/gifts/wink-gift.png");
        }
        homeTutorialLayout.setVisibility(View.VISIBLE);

        metricsReporter.reportTutorialTriggered();
        metricsReporter.reportShowScreen(Event.EventScreen.HOME_TUTORIAL);
    }

    @Subscribe
    public void onUpdateUserLocationResponse(ThriftConnector.UpdateUserLocationResponse event) {
        if (!event.isSuccessful()) {
            // Only failures are reported, as a "Server Errors" analytics event carrying the
            // response's string form.
            gaManager.sendEvent("Server Errors", "Location Update User Location failed", event.toString(), null);
        }
    }

    @Subscribe
    public void onSettingButtonClicked(SettingsButtonClickEvent event) {
        // All settings actions are delegated. The helper is given the activity and the services it
        // may need.
        new HandleSettingButtonClickedEvents().onSettingButtonClicked(event,
                this,
                chatClient,
                profileManager,
                commonOrmService,
                buildConfigHelper,
                thriftConnector,
                configManager);
    }

    @Override
    @Subscribe
    public void onBillingSetupResponse(BillingService.SetupResponse event) {
        // Setup is processed only while the currency code is unknown. After it is found, later
        // setup responses are ignored here.
        if (currencyCodeFinder.getCurrencyCode() == null) {
            super.onBillingSetupResponse(event);
        }
    }

    @Override
    @Subscribe
    public void onBillingInventoryResponse(BillingService.InventoryResponse event) {
        super.onBillingInventoryResponse(event);
    }

    @Override
    @Subscribe
    public void onBillingConsumeResponse(BillingService.ConsumeResponse event) {
        super.onBillingConsumeResponse(event);
    }

    @Override
    @Subscribe
    public void onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse event) {
        super.onPurchaseGoogleProductResponse(event);
    }

    @Override
    @Subscribe
    public void onAccountInfoResponse(ThriftConnector.AccountInfoResponse event) {
        super.onAccountInfoResponse(event);
    }

    @Subscribe
    public void onUILaunchAchievementDialogEvent(UILaunchAchievementDialogEvent event) {
        // -1 means no achievement. A profile-rating reward shows the rating dialog only when
        // "achievements_available" is not set, and every other case shows the achievement dialog.
        if (event.getAchievmentType() != -1) {
            if (!SharedPreferenceUtils.getBooleanValue(this, "achievements_available") && AchievementManager
                    .isProfileRatingReward(event.getAchievmentType())) {
                ShowPopupManager.showProfileRatingDialog(this);
            } else {
                ShowPopupManager.showAchievementDialog(this, event.getAchievmentType(), true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A Branch session starts on every onStart with the current intent's data. Profile-card
        // and referral actions are handled inline, and any other action is copied into a string
        // map for handleDeepLink.
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    String id = referringParams.optString("id", null);
                    String action = referringParams.optString("action", null);
                    String inviter = referringParams.optString("inviter", null);
                    if (action != null) {
                        if (action.equals("profileCardOnTopOfHomeScreen")) {
                            final SlidingTabsFragment tab = getSlidingTabFragment();
                            // Unlike handleDeepLink, the id is not checked to be an integer here.
                            // Only a missing id is skipped.
                            if (tab != null && id != null) {
                                if (id.equals("" + profileManager.getSolrolorProfile().getUserId())) {
                                    tab.showMyProfile();
                                } else {
                                    tab.showProfileCardFromUrl(id);
                                }
                            }
                        } else if (action.equals("referral")) {
                            long userId = 0;
                            // A missing inviter skips the claim. A non-numeric one prints its
                            // error and keeps userId at 0. The claim is made only for users who
                            // joined within the last 24 hours.
                            if (inviter != null) {
                                try {
                                    userId = Long.parseLong(inviter);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (profileManager.isJoinedWithinLast24Hours()) {
                                    invitesManager.claimReward(userId);
                                }
                            }
                        } else {
                            // Every referring parameter is copied with optString, so all values
                            // reach handleDeepLink as strings.
                            Map<String, Object> params = new HashMap<>();
                            for (@SuppressWarnings("unchecked") Iterator<String> iterator = referringParams.keys(); iterator.hasNext(); ) {
                                String key = iterator.next();
                                params.put(key, referringParams.optString(key));
                            }
                            handleDeepLink(params);
                        }
                    }
                } else {
                    Timber.e(error.getMessage());
                }
            }
        }, getIntent().getData(), this);

        // Notification settings are reported only while the activity is not finishing: the enabled
        // channels plus 1 or 0 for the overall switch.
        if (!ActivityUtils.isFinishing(this)) {
            metricsReporter.reportNotificationSettingsEvent(
                    NotificationSender.getEnabledChannels(this),
                    NotificationSender.isNotificationSettingsEnabled(this) ? 1 : 0);
        }
    }

    private boolean checkIfShouldMigrateLogin() {
        return LoginMigrationLauncher.create(profileManager).checkAndLaunchIfShouldMigrate(this);
    }

    /**
     * Opens the missing-photo screen and finishes when neither the profile nor the social profile
     * has an avatar. A null social profile counts as having none.
     */
    private void checkMinimumPhotoCriteria() {
        if (TextUtils.isEmpty(profileManager.getSolrolorProfile().getAvatar())
                && (profileManager.getSocialProfile() == null
                || profileManager.getSocialProfile().getAvatar() == null)) {
            Intent intent = new Intent(this, AddMissingPhotoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe
    public void onTargetedCardsLoadedEvent(TargetedCardsManager.TargetedCardsLoadedEvent event) {
        // Ad videos are downloaded only after targeted cards have loaded.
        targetedCardsManager.downloadAdVideos(this);
    }

    private void checkIfCanProceed() {
        // The missing-photo check runs only when login migration did not launch.
        if(!checkIfShouldMigrateLogin()) {
            checkMinimumPhotoCriteria();
        }
    }

    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        // Tab indices 0 to 3 are mirrored into screenBeingViewed. Other values leave it unchanged.
        switch (event.selectedTab) {
            case 0:
                screenBeingViewed = 0;
                break;
            case 1:
                screenBeingViewed = 1;
                break;
            case 2:
                screenBeingViewed = 2;
                break;
            case 3:
                screenBeingViewed = 3;
                break;
        }
    }

    @Subscribe
    public void onHtmlOverlayTutorialNotShownEvent(HtmlOverlayTutorialNotShownEvent event) {
    }

    @Subscribe
    public void onInternalProductsDownloadedEvent(InternalProductsDownloadedEvent event) {
        // The result is not used. Only the call itself runs when internal products arrive.
        TutorialStatusUtils.isShouldShowAnyHtmlOverlayTutorial(this);
    }

    /**
     * These delegate to tutorial views bound in onCreate, so they must not be called before
     * onCreate has run.
     */
    public void showBoostTutorialV2(boolean showTotalViews, BoostTutorialView.OnBoostClickListener listener) {
        boostTutorialView.show(showTotalViews, listener);
    }

    public void showResponsiveTutorialView(MatchItem withItem, int resId) {
        responsiveTutorialView.show(withItem, resId);
    }

    public void showAfterLikeTutorial(String controlVariant) {
        afterLikeTutorialView.show(controlVariant);
    }

    public void showProfileCompletionTutorial(String controlVariant,
                                              View anchorView,
                                              ProfileCompletionTutorialView.OnProfileCompletionButtonClickListener listener) {
        profileCompletionTutorialView.show(this, controlVariant, anchorView, listener);
    }

    @Override
    public void showOneGiftTutorial(int quickGiftIndex, String controlVariant, View anchorView) {
        oneTouchGiftTutorialView.show(this, quickGiftIndex, controlVariant, anchorView);
    }

    @Override
    public void sendSupportEmail() {
        // Creates an ISSUE ticket with no extra subject or body.
        zendeskTicketCreator.createTicket(this, ZendeskTicketCreator.ReportType.ISSUE, null, null);
    }

    @Subscribe
    public void onShowTabEvent(ShowTabEvent event) {
        SlidingTabsFragment tab = getSlidingTabFragment();
        if (tab == null) return;

        final boolean animate = event.animated;

        // Mapping: 0 home, 1 like-view, 2 me, 3 connect and 4 interest plus who-likes-you, which
        // ignores the animate flag. Any other value does nothing.
        switch (event.event) {
            case 0:
                tab.showTab(SlidingTabsFragment.TAB_HOME, animate);
                break;
            case 4:
                tab.showInterestAndWhoLikesYouTab();
                break;
            case 1:
                tab.showTab(SlidingTabsFragment.TAB_LIKE_VIEW, animate);
                break;
            case 3:
                tab.showTab(SlidingTabsFragment.TAB_CONNECT, animate);
                break;
            case 2:
                tab.showTab(SlidingTabsFragment.TAB_ME, animate);
                break;
        }
    }

    private void initClaimManager() {
        // Called on every resume, so claim manager init runs again each time, and each
        // subscription is added to disposables.
        disposables.add(claimManager.init()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    private void setGenderProfileLabelIfNotSet() {
        // Only the first profile emission is used. A null label map counts as empty. If the
        // gender-set label exists nothing is written, otherwise MALE is written for male users and
        // FEMALE for any other gender. An empty stream completes without writing.
        disposables.add(profileManager.fullUserProfileRx()
                .firstElement()
                .map(fullUserProfile -> {
                    Map<String, String> labels = fullUserProfile.labels;
                    if (labels == null) {
                        labels = new HashMap<>();
                    }
                    return labels;
                })
                .flatMapCompletable(labels -> {
                    final String key = ProfileLabels.Key.GENDER_SET.key();
                    if (labels.containsKey(key)) {
                        return Completable.complete();
                    } else {
                        final String value;
                        if (profileManager.getSolrolorProfile().getGender() == SolrolorProfile.Gender.MALE) {
                            value = ProfileLabels.Values.GenderSet.MALE.value();
                        } else {
                            value = ProfileLabels.Values.GenderSet.FEMALE.value();
                        }
                        return profileInfoLabelManager.setLabel(key, value);
                    }
                })
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .subscribe());
    }

    public void showTodaysSpecials() {
        // Adds the fragment over content_frame without replacing the tabs. The back stack entry
        // lets a pop remove it with the reverse slide animations.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        com.solrolor.common.R.anim.anim_slide_in_right, com.solrolor.common.R.anim.anim_slide_out_right,
                        com.solrolor.common.R.anim.anim_slide_in_left, com.solrolor.common.R.anim.anim_slide_out_left)
                .add(
                        R.id.content_frame,
                        TodaysSpecialsFragment.newInstance(),
                        TodaysSpecialsFragment.TAG
                )
                .addToBackStack(TodaysSpecialsFragment.TAG)
                .commit();
    }

    public void processDeeplink(Uri deeplink) {
        // Parses like openDefaultPage. A link without "action" does nothing, and a
        // non-hierarchical Uri makes getQueryParameter throw.
        if (deeplink.getQueryParameter("action") != null) {
            Map<String, Object> config = new HashMap<>();
            Set<String> keySet = deeplink.getQueryParameterNames();
            if (keySet != null) {
                Iterator<String> iter = keySet.iterator();
                while (iter.hasNext()) {
                    String key = iter.next();
                    config.put(key, deeplink.getQueryParameter(key));
                }
            }
            handleDeepLink(config);
        }
    }

    /**
     * Marker event with no data, posted in onResume after a chat session ends.
     */
    public static class MatchesTabOpened {

    }
}
