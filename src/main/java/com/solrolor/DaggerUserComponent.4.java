package com.solrolor;

import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.FBBaseActivity_MembersInjector;
import com.solrolor.activity.ShareActivity;
import com.solrolor.activity.ShareActivity_MembersInjector;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.activity.UserProfileRegisterEditActivity_MembersInjector;
import com.solrolor.chat.di.ChatComponent;
import com.solrolor.chat.di.ChatModule;
import com.solrolor.contactus.di.ContactUsComponent;
import com.solrolor.contactus.di.ContactUsModule;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.deleteaccount.di.DeleteAccountComponent;
import com.solrolor.deleteaccount.di.DeleteAccountModule;
import com.solrolor.editmyprofile.di.EditMyProfileComponent;
import com.solrolor.editmyprofile.di.EditMyProfileModule;
import com.solrolor.filters.di.FiltersComponent;
import com.solrolor.filters.di.FiltersModule;
import com.solrolor.firstthingfirst.di.FirstThingFirstComponent;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule;
import com.solrolor.fragments.di.HomeFragmentComponent;
import com.solrolor.fragments.di.ProfileDetailFragmentComponent;
import com.solrolor.interest.phoenix.di.InterestComponent;
import com.solrolor.interest.phoenix.di.InterestModule;
import com.solrolor.location.di.LocationComponent;
import com.solrolor.location.di.LocationModule;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.login.NewLoginActivity_MembersInjector;
import com.solrolor.loginmigration.di.LoginMigrationComponent;
import com.solrolor.loginmigration.di.LoginMigrationModule;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionComponent;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule;
import com.solrolor.matchmaker.video.di.MatchMakerVideoComponent;
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule;
import com.solrolor.myprofile.di.MyProfileComponent;
import com.solrolor.myprofile.di.MyProfileModule;
import com.solrolor.nps.di.NPSComponent;
import com.solrolor.nps.di.NPSModule;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingComponent;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule;
import com.solrolor.pickschool.di.PickSchoolComponent;
import com.solrolor.pickschool.di.PickSchoolModule;
import com.solrolor.pointsusage.di.PointsUsageComponent;
import com.solrolor.pointsusage.di.PointsUsageModule;
import com.solrolor.randomchat.di.RandomChatComponent;
import com.solrolor.randomchat.di.RandomChatModule;
import com.solrolor.reportuser.di.ReportUserComponent;
import com.solrolor.reportuser.di.ReportUserModule;
import com.solrolor.todaysspecials.di.TodaysSpecialsComponent;
import com.solrolor.todaysspecials.di.TodaysSpecialsModule;
import com.solrolor.video.di.VideoComponent;
import com.solrolor.video.di.VideoModule;
import com.solrolor.videochat.main.di.MainComponent;
import com.solrolor.videochat.main.di.MainModule;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.web.di.WebComponent;
import com.solrolor.web.di.WebModule;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the user-scoped component implementation, which hands out feature subcomponents and fills
 * activity fields from the parent component.
 */
public final class DaggerUserComponent {

  // User-scoped component: creates the feature subcomponents and injects several activities.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * This is the only dependency here not taken from solrolorComponent. It is a raw Provider, so
     * the value from get() must be cast to PreferencesManager where it is used, and any other type
     * fails with ClassCastException at injection time.
     */
    private Provider providePreferencesManagerProvider;

    /**
     * A self reference is passed to every subcomponent so each one resolves user-level bindings
     * through this same instance rather than a copy.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * The parent component. Every expose* call below reads an app-wide dependency from it.
     */
    private final SolrolorComponent solrolorComponent;

    @Override
    public ContactUsComponent plusFeedbackComponent(ContactUsModule module) {
      // A null module throws NullPointerException here, before any subcomponent is built. Each
      // call returns a new subcomponent and nothing is cached.
      Preconditions.checkNotNull(module);
      return new ContactUsComponentImpl(userComponentImpl, module);
    }

    @Override
    public NPSComponent plusNPSComponent(NPSModule module) {
      Preconditions.checkNotNull(module);
      return new NPSComponentImpl(userComponentImpl, module);
    }

    @Override
    public OfflineMatchmakingComponent plusOfflineMatchmakingComponent(
        OfflineMatchmakingModule module) {
      Preconditions.checkNotNull(module);
      return new OfflineMatchmakingComponentImpl(userComponentImpl, module);
    }

    @Override
    public ReportUserComponent plusReportUserComponent(ReportUserModule module) {
      Preconditions.checkNotNull(module);
      return new ReportUserComponentImpl(userComponentImpl, module);
    }

    @Override
    public FirstThingFirstComponent plusFirstThingFirstModule(FirstThingFirstModule module) {
      Preconditions.checkNotNull(module);
      return new FirstThingFirstComponentImpl(userComponentImpl, module);
    }

    @Override
    public PointsUsageComponent plusPointsUsageModule(PointsUsageModule module) {
      Preconditions.checkNotNull(module);
      return new PointsUsageComponentImpl(userComponentImpl, module);
    }

    @Override
    public TodaysSpecialsComponent plusTodaysSpecialsModule(TodaysSpecialsModule module) {
      Preconditions.checkNotNull(module);
      return new TodaysSpecialsComponentImpl(userComponentImpl, module);
    }

    @Override
    public DeleteAccountComponent plusDeleteAccountModule(DeleteAccountModule module) {
      Preconditions.checkNotNull(module);
      return new DeleteAccountComponentImpl(userComponentImpl, module);
    }

    @Override
    public MyProfileComponent plusMyProfileModule(MyProfileModule module) {
      Preconditions.checkNotNull(module);
      return new MyProfileComponentImpl(userComponentImpl, module);
    }

    @Override
    public EditMyProfileComponent plusEditMyProfileModuleAndVoiceTaglineModule(
        EditMyProfileModule editMyProfileModule, VoiceTaglineModule voiceTaglineModule) {
      // Both modules are checked before construction, so a null in either argument leaves no
      // partly built component.
      Preconditions.checkNotNull(editMyProfileModule);
      Preconditions.checkNotNull(voiceTaglineModule);
      return new EditMyProfileComponentImpl(userComponentImpl, editMyProfileModule, voiceTaglineModule);
    }

    @Override
    public ChatComponent plusChatModule(ChatModule module) {
      Preconditions.checkNotNull(module);
      return new cpcd_ChatComponentImpl(userComponentImpl, module);
    }

    @Override
    public PickSchoolComponent plusPickSchoolModule(PickSchoolModule module) {
      Preconditions.checkNotNull(module);
      return new PickSchoolComponentImpl(userComponentImpl, module);
    }

    @Override
    public FiltersComponent plusFiltersComponent(FiltersModule module) {
      Preconditions.checkNotNull(module);
      return new FiltersComponentImpl(userComponentImpl, module);
    }

    @Override
    public MatchMakerIntroductionComponent plusMatchMakerIntroductionComponent(
        MatchMakerIntroductionModule module) {
      Preconditions.checkNotNull(module);
      return new MatchMakerIntroductionComponentImpl(userComponentImpl, module);
    }

    @Override
    public MatchMakerVideoComponent plusMatchMakerVideoComponent(MatchMakerVideoModule module) {
      Preconditions.checkNotNull(module);
      return new MatchMakerVideoComponentImpl(userComponentImpl, module);
    }

    @Override
    public VideoComponent plusVideoComponent(VideoModule videoModule) {
      Preconditions.checkNotNull(videoModule);
      return new VideoComponentImpl(userComponentImpl, videoModule);
    }

    @Override
    public WebComponent plusWebComponent(WebModule webModule) {
      Preconditions.checkNotNull(webModule);
      return new WebComponentImpl(userComponentImpl, webModule);
    }

    @Override
    public LocationComponent plusLocationComponent(LocationModule locationModule) {
      Preconditions.checkNotNull(locationModule);
      return new LocationComponentImpl(userComponentImpl, locationModule);
    }

    @Override
    public LoginMigrationComponent plusLoginMigrationComponent(LoginMigrationModule module) {
      Preconditions.checkNotNull(module);
      return new LoginMigrationComponentImpl(userComponentImpl, module);
    }

    @Override
    public MainComponent plusMainComponent(MainModule module) {
      Preconditions.checkNotNull(module);
      return new MainComponentImpl(userComponentImpl, module);
    }

    @Override
    public RandomChatComponent plusRandomChatComponent(RandomChatModule module) {
      Preconditions.checkNotNull(module);
      return new RandomChatComponentImpl(userComponentImpl, module);
    }

    @Override
    public InterestComponent plusInterestComponent(InterestModule module) {
      Preconditions.checkNotNull(module);
      return new InterestComponentImpl(userComponentImpl, module);
    }

    @Override
    public HomeFragmentComponent plusHomeFragmentComponent(VoiceTaglineModule module) {
      // Only a VoiceTaglineModule is needed here. The same module type also feeds the profile
      // detail and edit profile subcomponents.
      Preconditions.checkNotNull(module);
      return new HomeFragmentComponentImpl(userComponentImpl, module);
    }

    @Override
    public ProfileDetailFragmentComponent plusProfileDetailFragmentComponent(
        VoiceTaglineModule module) {
      Preconditions.checkNotNull(module);
      return new ProfileDetailFragmentComponentImpl(userComponentImpl, module);
    }

    /**
     * Fields are set in class order: BaseActivity first, then FBBaseActivity, then
     * NewLoginActivity's own. Each value is fetched again from solrolorComponent per call, so the
     * subclass and base fields are filled by separate lookups.
     */
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null for a
      // binding, so a null never lands in an activity field.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      FBBaseActivity_MembersInjector.injectRestConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
      // NewLoginActivity_MembersInjector sets its own gaManager, restConnector, profileManager and
      // configManager in addition to the BaseActivity and FBBaseActivity ones. Removing either
      // call leaves that class's field unset.
      NewLoginActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      NewLoginActivity_MembersInjector.injectRestConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
      NewLoginActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      NewLoginActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      NewLoginActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      NewLoginActivity_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
      NewLoginActivity_MembersInjector.injectLocalExperimentManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocalExperimentManager()));
      NewLoginActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      NewLoginActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      // The same instance that was passed in is returned, with its fields now populated.
      return instance;
    }

    /**
     * Only ShareActivity's own injector runs here, with no BaseActivity injection step, so just
     * profileManager and metricsReporter are set.
     */
    private ShareActivity injectShareActivity(ShareActivity instance) {
      ShareActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      ShareActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    private UserProfileRegisterEditActivity injectUserProfileRegisterEditActivity(
        UserProfileRegisterEditActivity instance) {
      // The base fields are set before the subclass ones, matching the order used for
      // NewLoginActivity.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      UserProfileRegisterEditActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // This is the one value read from the user-level provider instead of solrolorComponent. It
      // skips checkNotNullFromComponent, so a null from get() would be injected as is.
      UserProfileRegisterEditActivity_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) providePreferencesManagerProvider.get());
      UserProfileRegisterEditActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      UserProfileRegisterEditActivity_MembersInjector.injectLocalExperimentManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocalExperimentManager()));
      UserProfileRegisterEditActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Only SplashActivity's own injector runs here. It also takes the subscription manager and
     * scheduler provider from solrolorComponent.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      SplashActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      SplashActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      SplashActivity_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
      SplashActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      SplashActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      SplashActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      return instance;
    }
  }
}
