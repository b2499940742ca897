package com.solrolor;

import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.deleteaccount.di.DeleteAccountComponent;
import com.solrolor.deleteaccount.list.DeleteAccountListFragment;
import com.solrolor.deleteaccount.list.DeleteAccountListFragment_MembersInjector;
import com.solrolor.deleteaccount.list.DeleteAccountListViewModel;
import com.solrolor.firstthingfirst.di.FirstThingFirstComponent;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesGpsPermissionFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesLocationSettingsFactory;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule_ProvidesNotificationsSettingsFactory;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.nps.NPSActivity;
import com.solrolor.nps.NPSTutorialHandler;
import com.solrolor.nps.NPSViewModelFactory;
import com.solrolor.nps.di.NPSComponent;
import com.solrolor.nps.di.NPSModule;
import com.solrolor.nps.di.NPSModule_ProvidesNPSTutorialHandlerFactory;
import com.solrolor.nps.di.NPSModule_ProvidesNPSViewModelFactoryFactory;
import com.solrolor.nps.di.NPSModule_ProvidesWriteFeedbackDialogCreatorFactory;
import com.solrolor.offlinematchmaking.OfflineMatchmakingActivity;
import com.solrolor.offlinematchmaking.OfflineMatchmakingActivity_MembersInjector;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingComponent;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory;
import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModelFactory;
import com.solrolor.pointsusage.di.PointsUsageComponent;
import com.solrolor.pointsusage.di.PointsUsageModule;
import com.solrolor.pointsusage.di.PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory;
import com.solrolor.pointsusage.di.PointsUsageModule_ProvidesPointsUsageSettingsFactory;
import com.solrolor.pointsusage.di.PointsUsageModule_ProvidesPointsUsageUrlFactory;
import com.solrolor.pointsusage.di.PointsUsageModule_ProvidesPointsUsageViewModelFactory;
import com.solrolor.pointsusage.di.PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory;
import com.solrolor.reportuser.ReportUserActivity;
import com.solrolor.reportuser.ReportUserActivity_MembersInjector;
import com.solrolor.reportuser.di.ReportUserComponent;
import com.solrolor.reportuser.di.ReportUserModule;
import com.solrolor.reportuser.di.ReportUserModule_ProvidesGetReportReasonUseCaseFactory;
import com.solrolor.reportuser.di.ReportUserModule_ProvidesReportReasonProviderFactory;
import com.solrolor.reportuser.di.ReportUserModule_ProvidesReportUserViewModelFactoryFactory;
import com.solrolor.reportuser.usecase.ReportUserUseCase_Factory;
import com.solrolor.reportuser.viewmodel.ReportUserViewModelFactory;
import com.solrolor.todaysspecials.TodaysSpecialTextProvider_Factory;
import com.solrolor.todaysspecials.di.TodaysSpecialsComponent;
import com.solrolor.todaysspecials.di.TodaysSpecialsModule;
import com.solrolor.todaysspecials.di.TodaysSpecialsModule_ProvidesLikeHelperFactory;
import com.solrolor.todaysspecials.di.TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory;
import com.solrolor.todaysspecials.mapper.TodaysSpecialModelMapper_Factory;
import com.solrolor.todaysspecials.ui.TodaysSpecialsFragment;
import com.solrolor.todaysspecials.ui.TodaysSpecialsFragment_MembersInjector;
import com.solrolor.todaysspecials.usecase.GetTodaysSpecialsUseCase_Factory;
import com.solrolor.todaysspecials.usecase.LikeTodaysSpecialUseCase_Factory;
import com.solrolor.todaysspecials.usecase.LoadTodaysSpecialUseCase_Factory;
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModel;
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModelFactory_Factory;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the user-scoped graph. Each nested *ComponentImpl is a child scope that keeps a
 * reference to the UserComponentImpl it was built from, and reads that parent's providers and
 * solrolorComponent. The Provider fields are raw types, which is why values are cast at each get()
 * and the unchecked/rawtypes warnings are suppressed.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerUserComponent {
  // Child scope for the NPS screen. It caches nothing: every call to nPSViewModelFactory() builds
  // a new tutorial handler and a new write-feedback dialog creator, so two calls never share
  // instances.
  private static final class NPSComponentImpl implements NPSComponent {
    private final NPSModule nPSModule;

    private final UserComponentImpl userComponentImpl;

    private final NPSComponentImpl nPSComponentImpl = this;

    private NPSComponentImpl(UserComponentImpl userComponentImpl, NPSModule nPSModule) {
      this.userComponentImpl = userComponentImpl;
      this.nPSModule = nPSModule;
    }

    @Override
    public void inject(NPSActivity nPSActivity) {
      injectNPSActivity(nPSActivity);
    }

    /**
     * The application and the Firebase DB config manager come from solrolorComponent.
     * checkNotNullFromComponent throws a NullPointerException if either one is null, rather than
     * passing null into the module.
     */
    private NPSTutorialHandler nPSTutorialHandler() {
      return NPSModule_ProvidesNPSTutorialHandlerFactory.providesNPSTutorialHandler(nPSModule, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeApplication()), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeFirebaseDBConfigManager()));
    }

    /**
     * nPSTutorialHandler() is called inline, so each factory gets its own handler. The
     * write-feedback dialog creator needs nothing but the module.
     */
    private NPSViewModelFactory nPSViewModelFactory() {
      return NPSModule_ProvidesNPSViewModelFactoryFactory.providesNPSViewModelFactory(nPSModule, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeThriftConnector()), nPSTutorialHandler(), Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeMetricesReporter()), NPSModule_ProvidesWriteFeedbackDialogCreatorFactory.providesWriteFeedbackDialogCreator(nPSModule));
    }
  }

  private static final class DeleteAccountComponentImpl implements DeleteAccountComponent {
    private Provider providesDeleteAccountListViewModelProvider;

    /**
     * The cast is needed because the provider field is a raw Provider.
     */
    private DeleteAccountListFragment injectDeleteAccountListFragment(DeleteAccountListFragment instance) {
      DeleteAccountListFragment_MembersInjector.injectDeleteAccountListViewModel(instance, (DeleteAccountListViewModel) providesDeleteAccountListViewModelProvider.get());
      return instance;
    }
  }

  // Child scope for the Todays Specials fragment. Each DoubleCheck wrapper creates its value on
  // the first get() and returns that same instance for the life of this component object. Helpers
  // are therefore shared across use cases here, but not across separate
  // TodaysSpecialsComponentImpl instances.
  private static final class TodaysSpecialsComponentImpl implements TodaysSpecialsComponent {
    private final UserComponentImpl userComponentImpl;

    private final TodaysSpecialsComponentImpl todaysSpecialsComponentImpl = this;

    private Provider providesLikeHelperProvider;

    private Provider likeTodaysSpecialUseCaseProvider;

    private Provider todaysSpecialTextProvider;

    private Provider todaysSpecialModelMapperProvider;

    private Provider getTodaysSpecialsUseCaseProvider;

    private Provider loadTodaysSpecialUseCaseProvider;

    private Provider todaysSpecialsViewModelFactoryProvider;

    private Provider providesTodaysSpecialViewModelProvider;

    private TodaysSpecialsComponentImpl(UserComponentImpl userComponentImpl,
        TodaysSpecialsModule todaysSpecialsModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(todaysSpecialsModuleParam);

    }

    /**
     * Assignment order matters. Each create(...) captures the provider field values at the moment
     * it runs. Moving a line above the line that assigns one of its inputs would capture null, and
     * the first get() would then fail.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TodaysSpecialsModule todaysSpecialsModuleParam) {
      // The like helper depends on three user-scope providers. The todays-special manager is also
      // used by the get and load use cases below, and all three receive it from the same parent
      // provider.
      this.providesLikeHelperProvider = DoubleCheck.provider(TodaysSpecialsModule_ProvidesLikeHelperFactory.create(todaysSpecialsModuleParam, userComponentImpl.provideMatchListManagerProvider, userComponentImpl.exposeMetricesReporterProvider, userComponentImpl.exposeTodaysSpecialManagerProvider));
      // This use case wraps the single like-helper instance cached by this component.
      this.likeTodaysSpecialUseCaseProvider = DoubleCheck.provider(LikeTodaysSpecialUseCase_Factory.create(providesLikeHelperProvider));
      this.todaysSpecialTextProvider = DoubleCheck.provider(TodaysSpecialTextProvider_Factory.create(userComponentImpl.exposeContextProvider));
      this.todaysSpecialModelMapperProvider = DoubleCheck.provider(TodaysSpecialModelMapper_Factory.create(todaysSpecialTextProvider));
      this.getTodaysSpecialsUseCaseProvider = DoubleCheck.provider(GetTodaysSpecialsUseCase_Factory.create(userComponentImpl.exposeTodaysSpecialManagerProvider, todaysSpecialModelMapperProvider, userComponentImpl.exposeSchedulerProvider));
      this.loadTodaysSpecialUseCaseProvider = DoubleCheck.provider(LoadTodaysSpecialUseCase_Factory.create(userComponentImpl.exposeTodaysSpecialManagerProvider, userComponentImpl.exposeSchedulerProvider));
      // Pulls the three memoized use cases, so the factory and anything else in this component see
      // the same use-case objects.
      this.todaysSpecialsViewModelFactoryProvider = DoubleCheck.provider(TodaysSpecialsViewModelFactory_Factory.create(userComponentImpl.exposeMetricesReporterProvider, likeTodaysSpecialUseCaseProvider, getTodaysSpecialsUseCaseProvider, loadTodaysSpecialUseCaseProvider));
      this.providesTodaysSpecialViewModelProvider = DoubleCheck.provider(TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory.create(todaysSpecialsModuleParam, todaysSpecialsViewModelFactoryProvider));
    }

    @Override
    public void inject(TodaysSpecialsFragment todaysSpecialsFragment) {
      injectTodaysSpecialsFragment(todaysSpecialsFragment);
    }

    /**
     * Base-class fields (the bus) are set before the fragment's own view model, so both are in
     * place before the instance is returned.
     */
    private TodaysSpecialsFragment injectTodaysSpecialsFragment(
        TodaysSpecialsFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      TodaysSpecialsFragment_MembersInjector.injectTodaysSpecialsViewModel(instance, (TodaysSpecialsViewModel) providesTodaysSpecialViewModelProvider.get());
      return instance;
    }
  }

  // Child scope for the Report User screen.
  private static final class ReportUserComponentImpl implements ReportUserComponent {
    private final UserComponentImpl userComponentImpl;

    private final ReportUserComponentImpl reportUserComponentImpl = this;

    private Provider reportUserUseCaseProvider;

    private Provider providesReportReasonProvider;

    private Provider providesGetReportReasonUseCaseProvider;

    private Provider providesReportUserViewModelFactoryProvider;

    private ReportUserComponentImpl(UserComponentImpl userComponentImpl,
        ReportUserModule reportUserModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(reportUserModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReportUserModule reportUserModuleParam) {
      // This is the only provider here without a DoubleCheck wrapper: each get() builds a new use
      // case. The view-model factory below is memoized, so in practice it asks for the use case
      // only once per component.
      this.reportUserUseCaseProvider = ReportUserUseCase_Factory.create(userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider);
      this.providesReportReasonProvider = DoubleCheck.provider(ReportUserModule_ProvidesReportReasonProviderFactory.create(reportUserModuleParam, userComponentImpl.exposeContextProvider));
      // Takes the memoized reason provider, so the report reasons are built once per component.
      this.providesGetReportReasonUseCaseProvider = DoubleCheck.provider(ReportUserModule_ProvidesGetReportReasonUseCaseFactory.create(reportUserModuleParam, providesReportReasonProvider));
      this.providesReportUserViewModelFactoryProvider = DoubleCheck.provider(ReportUserModule_ProvidesReportUserViewModelFactoryFactory.create(reportUserModuleParam, userComponentImpl.exposeMetricesReporterProvider, reportUserUseCaseProvider, providesGetReportReasonUseCaseProvider));
    }

    @Override
    public void inject(ReportUserActivity reportUserActivity) {
      injectReportUserActivity(reportUserActivity);
    }

    /**
     * Injects the four BaseActivity fields first, then the activity's own view-model factory.
     * Every value from solrolorComponent is null-checked and throws if missing.
     */
    private ReportUserActivity injectReportUserActivity(ReportUserActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
      // The memoized factory means repeated injections through this component get the same
      // ReportUserViewModelFactory.
      ReportUserActivity_MembersInjector.injectViewModelFactory(instance, (ReportUserViewModelFactory) providesReportUserViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Child scope for the Offline Matchmaking screen.
  private static final class OfflineMatchmakingComponentImpl implements OfflineMatchmakingComponent {
    private final UserComponentImpl userComponentImpl;

    private final OfflineMatchmakingComponentImpl offlineMatchmakingComponentImpl = this;

    private Provider providesOfflineUrlCreatorProvider;

    private Provider providesOfflineMatchmakingDeeplinkHandlerProvider;

    private Provider providesOfflineMatchmakingSettingsProvider;

    private Provider providesOfflineMatchmakingVisibilityHelperProvider;

    private Provider providesReloadOfflineMatchmakingProvider;

    private Provider providesOfflineMatchmakingViewModelFactoryProvider;

    private OfflineMatchmakingComponentImpl(UserComponentImpl userComponentImpl,
        OfflineMatchmakingModule offlineMatchmakingModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(offlineMatchmakingModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final OfflineMatchmakingModule offlineMatchmakingModuleParam) {
      // Assignment order matters. Each provider must be assigned before any create(...) that takes
      // it, otherwise that create captures null.
      this.providesOfflineUrlCreatorProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesOfflineUrlCreatorFactory.create(offlineMatchmakingModuleParam, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.exposeProfileManagerProvider));
      this.providesOfflineMatchmakingDeeplinkHandlerProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory.create(offlineMatchmakingModuleParam));
      this.providesOfflineMatchmakingSettingsProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesOfflineMatchmakingSettingsFactory.create(offlineMatchmakingModuleParam, userComponentImpl.exposeContextProvider));
      // The settings provider is the memoized one assigned just above. The visibility helper and
      // the view-model factory therefore share one settings object.
      this.providesOfflineMatchmakingVisibilityHelperProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesOfflineMatchmakingVisibilityHelperFactory.create(offlineMatchmakingModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeConfigManagerProvider, providesOfflineMatchmakingSettingsProvider));
      // Reloading goes through the same memoized visibility helper, so it acts on the instance
      // built once for this component.
      this.providesReloadOfflineMatchmakingProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory.create(offlineMatchmakingModuleParam, providesOfflineMatchmakingVisibilityHelperProvider));
      this.providesOfflineMatchmakingViewModelFactoryProvider = DoubleCheck.provider(OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory.create(offlineMatchmakingModuleParam, providesOfflineUrlCreatorProvider, providesOfflineMatchmakingDeeplinkHandlerProvider, providesOfflineMatchmakingSettingsProvider, providesReloadOfflineMatchmakingProvider));
    }

    @Override
    public void inject(OfflineMatchmakingActivity offlineMatchmakingActivity) {
      injectOfflineMatchmakingActivity(offlineMatchmakingActivity);
    }

    /**
     * The URL processor comes from the user scope, not from this child, so it is shared with
     * everything else that pulls it from the parent.
     */
    private OfflineMatchmakingActivity injectOfflineMatchmakingActivity(
        OfflineMatchmakingActivity instance) {
      OfflineMatchmakingActivity_MembersInjector.injectViewModelFactory(instance, (OfflineMatchmakingViewModelFactory) providesOfflineMatchmakingViewModelFactoryProvider.get());
      OfflineMatchmakingActivity_MembersInjector.injectUrlProcessor(instance, (UrlProcessor) userComponentImpl.providesUrlProcessorProvider.get());
      return instance;
    }
  }

  // Child scope for Points Usage. All five values are memoized per component instance.
  private static final class PointsUsageComponentImpl implements PointsUsageComponent {
    private final UserComponentImpl userComponentImpl;

    private final PointsUsageComponentImpl pointsUsageComponentImpl = this;

    private Provider providesPointsUsageUrlProvider;

    private Provider providesPointsUsageSettingsProvider;

    private Provider providesPointsUsageDeeplinkHandlerProvider;

    private Provider providesPointsUsageViewModelFactoryProvider;

    private Provider providesPointsUsageViewModelProvider;

    private PointsUsageComponentImpl(UserComponentImpl userComponentImpl,
        PointsUsageModule pointsUsageModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(pointsUsageModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PointsUsageModule pointsUsageModuleParam) {
      // The points-usage URL draws on seven user-scope dependencies. Each must be exposed as a
      // provider on UserComponentImpl before this line can build.
      this.providesPointsUsageUrlProvider = DoubleCheck.provider(PointsUsageModule_ProvidesPointsUsageUrlFactory.create(pointsUsageModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.provideLanguageHelperProvider, userComponentImpl.exposeAchievementManagerProvider, userComponentImpl.exposeFirebaseDBConfigManagerProvider));
      this.providesPointsUsageSettingsProvider = DoubleCheck.provider(PointsUsageModule_ProvidesPointsUsageSettingsFactory.create(pointsUsageModuleParam));
      this.providesPointsUsageDeeplinkHandlerProvider = DoubleCheck.provider(PointsUsageModule_ProvidesPointsUsageDeeplinkHandlerFactory.create(pointsUsageModuleParam));
      // Assigned after the URL, settings and deeplink providers it consumes. Reordering would
      // capture null.
      this.providesPointsUsageViewModelFactoryProvider = DoubleCheck.provider(PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory.create(pointsUsageModuleParam, providesPointsUsageUrlProvider, providesPointsUsageSettingsProvider, providesPointsUsageDeeplinkHandlerProvider));
      this.providesPointsUsageViewModelProvider = DoubleCheck.provider(PointsUsageModule_ProvidesPointsUsageViewModelFactory.create(pointsUsageModuleParam, providesPointsUsageViewModelFactoryProvider));
    }

  }

  // Child scope for the First Thing First flow. All values are memoized per component instance.
  private static final class FirstThingFirstComponentImpl implements FirstThingFirstComponent {
    private final UserComponentImpl userComponentImpl;

    private final FirstThingFirstComponentImpl firstThingFirstComponentImpl = this;

    private Provider providesLocationSettingsProvider;

    private Provider providesNotificationsSettingsProvider;

    private Provider providesGpsPermissionProvider;

    private Provider providesFirstThingFirstDialogHelperProvider;

    private Provider providesFirstThingFirstViewModelFactoryProvider;

    private Provider providesFirstThingFirstViewModelProvider;

    private Provider providesFirstThingFirstReporterProvider;

    private FirstThingFirstComponentImpl(UserComponentImpl userComponentImpl,
        FirstThingFirstModule firstThingFirstModuleParam) {
      this.userComponentImpl = userComponentImpl;
      initialize(firstThingFirstModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final FirstThingFirstModule firstThingFirstModuleParam) {
      // The location and notification settings are created once here. They feed both the
      // view-model factory and the reporter, so both observe the same settings objects.
      this.providesLocationSettingsProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesLocationSettingsFactory.create(firstThingFirstModuleParam, userComponentImpl.exposeLocationTrackingManagerProvider));
      this.providesNotificationsSettingsProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesNotificationsSettingsFactory.create(firstThingFirstModuleParam));
      this.providesGpsPermissionProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesGpsPermissionFactory.create(firstThingFirstModuleParam));
      this.providesFirstThingFirstDialogHelperProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory.create(firstThingFirstModuleParam));
      this.providesFirstThingFirstViewModelFactoryProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory.create(firstThingFirstModuleParam, providesLocationSettingsProvider, providesNotificationsSettingsProvider, providesGpsPermissionProvider, providesFirstThingFirstDialogHelperProvider));
      // The view model comes from the memoized factory, so a single view model is kept per
      // component instance.
      this.providesFirstThingFirstViewModelProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory.create(firstThingFirstModuleParam, providesFirstThingFirstViewModelFactoryProvider));
      // The reporter is assigned last, but it depends only on providers already assigned above. It
      // could move up, as long as it stays after the two settings providers it uses.
      this.providesFirstThingFirstReporterProvider = DoubleCheck.provider(FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory.create(firstThingFirstModuleParam, userComponentImpl.exposeMetricesReporterProvider, providesLocationSettingsProvider, providesNotificationsSettingsProvider));
    }

  }
}
