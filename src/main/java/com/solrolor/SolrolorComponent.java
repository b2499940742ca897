/*
 * Dagger component declaration whose provision methods hand out the managers, connectors,
 * reporters and repositories that SolrolorModule binds. inject(Application) fills the
 * application's @Inject fields. The nested Initializer builds a component around an Application.
 * Application.buildObjectGraphAndInject calls init, then inject, then login, so a user component
 * can be built only after this graph exists. Each provision method is also a compile-time
 * contract: Dagger must find a binding for its return type in SolrolorModule or by constructor
 * injection, or the build fails.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.account.AccountManager;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.limitlike.LimitLikeManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton app graph built from SolrolorModule. The expose* methods are what a dependent component
 * such as UserComponent can see, and Application.login builds that component with
 * solrolorComponent(graph). Removing an expose method hides that type from the user graph.
 */
@Singleton
@Component(modules = SolrolorModule.class)
public interface SolrolorComponent {

    /**
     * Provision methods take no arguments; Dagger implements each one, so any new manager the user
     * graph needs must be added here with a binding.
     */
    GAManager exposeGAManager();

    IGManager exposeIGManger();

    IGSettings exposeIGSettings();

    IGAuthenticator exposeIGAuthenticator();

    RestConnector exposeRestConnector();

    ThriftConnector exposeThriftConnector();

    /**
     * Also injected into Application, where onCreate uses it to load recent likes and dislikes
     * from the server.
     */
    RecentSwipeCountManager exposeRecentSwipeCountManager();

    /**
     * The same Application passed to SolrolorModule in Initializer.init.
     */
    Application exposeApplication();

    Context exposeContext();

    /**
     * Application receives this type through inject and wraps it in the UserModule passed to login
     * and logout.
     */
    ProfileManager exposeProfileManager();

    AchievementManager exposeAchievementManager();

    ConfigManager exposeConfigManager();

    RemoteSettingsManager exposeRemoteSettingsManager();

    LimitLikeManager exposeLimitLikeManager();

    AppflyerReporter exposeAppflyerReporter();

    MetricsReporter exposeMetricesReporter();

    BusProvider exposeBusProvider();

    SchedulerProvider exposeSchedulerProvider();

    BuildConfigHelper exposeBuildConfigHelper();

    AccountManager exposeAccountManager();

    InvitesManager exposeInvitesManager();

    DynamicAnimationsManager exposeDynamicAnimationsManager();

    ThriftUserLabelsRepository exposeThriftUserLabelsRepository();

    RatePhotoManager exposeRatePhotoManager();

    FirebaseDBConfigManager exposeFirebaseDBConfigManager();

    FirebaseStorageManager exposeFirebaseStorageManager();

    VoiceTaglineAudioRecorder exposeVoiceTaglineAudioRecorder();

    FirebaseVoiceTaglineRepository exposeFirebaseVoiceTaglineRepository();

    LocalVoiceTaglineRepository exposeLocalVoiceTaglineRepository();

    LocationTrackingManager exposeLocationTrackingManager();

    CommonOrmService exposeCommonOrmService();

    BillingRepository exposeBillingRepository();

    LocalExperimentManager exposeLocalExperimentManager();

    SubscriptionManager exposeSubscriptionManager();

    ProfileInfoLabelManager exposeProfileInfoLabelManager();

    TodaysSpecialManager exposeTodaysSpecialManager();

    ProfileCompletionManager exposeProfileCompletionManager();

    WorkAndEducationManager exposeWorkAndEducationManager();

    ProfileFillManager exposeProfileFillManager();

    NotificationGroupManager exposeNotificationGroupManager();

    void inject(Application solrolorApplication);

    /**
     * Holder for the static factory; the private constructor blocks instances. Inside Application,
     * the bare name Initializer means the top-level class instead, so this one is always reached
     * as SolrolorComponent.Initializer.
     */
    final class Initializer {
        private Initializer() {
        } // No instances.

        /**
         * Each call builds a new SolrolorModule and a new component, and every component instance
         * has its own singleton scope, so calling this twice yields two separate sets of
         * singletons.
         */
        public static SolrolorComponent init(Application application) {
            return DaggerSolrolorComponent.builder()
                    .solrolorModule(new SolrolorModule(application))
                    .build();
        }
    }
}
