package com.solrolor;
import com.solrolor.location.di.LocationComponent;
import com.solrolor.location.di.LocationModule;
import com.solrolor.location.di.LocationModule_ProvidesLocationDialogFragmentFactory;
import com.solrolor.location.di.LocationModule_ProvidesLocationViewModelFactory;
import com.solrolor.location.di.LocationModule_ProvidesPermissionManagerFactory;
import com.solrolor.location.di.LocationModule_ProvidesSettingsFactory;
import com.solrolor.location.mapper.LocationViewStateMapper_Factory;
import com.solrolor.location.navigator.LocationNavigator_Factory;
import com.solrolor.location.provider.LocationTextProvider_Factory;
import com.solrolor.location.reducer.LocationStateReducer_Factory;
import com.solrolor.location.settings.LocationSettings_Factory;
import com.solrolor.location.ui.LocationDialogFragment;
import com.solrolor.location.ui.LocationDialogFragment_MembersInjector;
import com.solrolor.location.usecase.EnableLocationPermissionUseCase_Factory;
import com.solrolor.location.usecase.LocationPopupShownUseCase_Factory;
import com.solrolor.location.usecase.UpdatePermissionSettingsUseCase_Factory;
import com.solrolor.location.viewmodel.LocationViewModel;
import com.solrolor.location.viewmodel.LocationViewModelFactory_Factory;
import com.solrolor.loginmigration.PhoneToFacebookMigration;
import com.solrolor.loginmigration.PhoneToGoogleMigration;
import com.solrolor.loginmigration.di.LoginMigrationComponent;
import com.solrolor.loginmigration.di.LoginMigrationModule;
import com.solrolor.loginmigration.di.LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory;
import com.solrolor.loginmigration.di.LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory;
import com.solrolor.loginmigration.di.LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory;
import com.solrolor.loginmigration.di.LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory;
import com.solrolor.loginmigration.ui.LoginMigrationActivity;
import com.solrolor.loginmigration.ui.LoginMigrationActivity_MembersInjector;
import com.solrolor.loginmigration.ui.LoginMigrationChangeDialogCreator;
import com.solrolor.loginmigration.ui.LoginMigrationConfirmationDialogCreator;
import com.solrolor.videochat.allowaccess.common.AllowAccessNavigator_Factory;
import com.solrolor.videochat.allowaccess.common.AllowAccessReporter;
import com.solrolor.videochat.allowaccess.common.AllowAccessReporter_Factory;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewBinder;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewBinder_Factory;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewStateMapper_Factory;
import com.solrolor.videochat.allowaccess.common.AllowAccessViewStateReducer_Factory;
import com.solrolor.videochat.allowaccess.di.AllowAccessComponent;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule_ProvidesAllowAccessFragmentFactory;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule_ProvidesAllowAccessViewModelFactory;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule_ProvidesDisposableFactory;
import com.solrolor.videochat.allowaccess.di.AllowAccessModule_ProvidesParamsFactory;
import com.solrolor.videochat.allowaccess.event.NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler;
import com.solrolor.videochat.allowaccess.event.NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory;
import com.solrolor.videochat.allowaccess.interactor.AllowAllClickInteractor_Factory;
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment_MembersInjector;
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel;
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModelFactory_Factory;
import com.solrolor.videochat.background.common.BackgroundViewBinder;
import com.solrolor.videochat.background.common.BackgroundViewBinder_Factory;
import com.solrolor.videochat.background.common.BackgroundViewMapper_Factory;
import com.solrolor.videochat.background.common.BackgroundViewStateReducer_Factory;
import com.solrolor.videochat.background.di.BackgroundComponent;
import com.solrolor.videochat.background.di.BackgroundModule;
import com.solrolor.videochat.background.di.BackgroundModule_ProvidesBackgroundFragmentFactory;
import com.solrolor.videochat.background.di.BackgroundModule_ProvidesBackgroundViewModelFactory;
import com.solrolor.videochat.background.di.BackgroundModule_ProvidesDisposableFactory;
import com.solrolor.videochat.background.di.BackgroundModule_ProvidesParamsFactory;
import com.solrolor.videochat.background.event.CameraCaptureEventHandler;
import com.solrolor.videochat.background.event.CameraCaptureEventHandler_Factory;
import com.solrolor.videochat.background.event.GrabScreenshotEventHandler;
import com.solrolor.videochat.background.event.GrabScreenshotEventHandler_Factory;
import com.solrolor.videochat.background.event.MatchStreamTypeEventHandler;
import com.solrolor.videochat.background.event.MatchStreamTypeEventHandler_Factory;
import com.solrolor.videochat.background.ui.BackgroundFragment;
import com.solrolor.videochat.background.ui.BackgroundFragment_MembersInjector;
import com.solrolor.videochat.background.viewmodel.BackgroundViewModel;
import com.solrolor.videochat.background.viewmodel.BackgroundViewModelFactory_Factory;
import com.solrolor.web.di.WebComponent;
import com.solrolor.web.di.WebModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds one implementation class per feature component. Each one wires its feature's providers
 * onto providers taken from the user-level and main-level components it is built with.
 */
public final class DaggerUserComponent {

    /**
     * Object graph for one allow-access screen. Every binding is wrapped in DoubleCheck, so one
     * instance of this class hands out at most one instance of each binding. A new instance of
     * this class means a fresh view model, binder and disposable.
     */
    private static final class AllowAccessComponentImpl implements AllowAccessComponent {
        private Provider allowAccessNavigatorProvider;
        private Provider allowAccessReporterProvider;
        private Provider allowAccessViewBinderProvider;
        private Provider allowAccessViewModelFactoryProvider;
        private Provider allowAccessViewStateMapperProvider;
        private Provider allowAccessViewStateReducerProvider;
        private Provider allowAllClickInteractorProvider;
        private Provider backClickInteractorProvider;
        private Provider navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandlerProvider;
        private Provider providesAllowAccessFragmentProvider;
        private Provider providesAllowAccessViewModelProvider;
        private Provider providesDisposableProvider;
        private Provider providesParamsProvider;
        private final AllowAccessComponentImpl allowAccessComponentImpl = this;
        private final UserComponentImpl userComponentImpl;
        private final MainComponentImpl mainComponentImpl;

        /**
         * The parent components must already have their providers assigned. initialize() reads
         * those fields once and passes their current values to factories here. A field that is
         * still null at that point stays null inside the factory.
         */
        private AllowAccessComponentImpl(UserComponentImpl userComponentImpl, MainComponentImpl mainComponentImpl,
                AllowAccessModule module) {
            this.userComponentImpl = userComponentImpl;
            this.mainComponentImpl = mainComponentImpl;
            initialize(module);
        }

        /**
         * Order matters throughout this method. Each factory keeps the Provider reference it was
         * given at create time, so a field must be assigned before any later line passes it on.
         * Moving a line above the assignment it reads would hand a null provider to that factory.
         */
        private void initialize(AllowAccessModule module) {
            // DoubleCheck memoizes the module's params, so the view model factory always sees one
            // params object for this component.
            providesParamsProvider = DoubleCheck.provider(AllowAccessModule_ProvidesParamsFactory.create(module));
            allowAccessViewStateMapperProvider = DoubleCheck.provider(AllowAccessViewStateMapper_Factory.create());
            // The permission repository and scheduler come from the parent components and are
            // shared beyond this screen. The mapper is local to this component.
            allowAccessViewStateReducerProvider = DoubleCheck.provider(AllowAccessViewStateReducer_Factory.create(mainComponentImpl.permissionRepositoryProvider,
                    allowAccessViewStateMapperProvider, userComponentImpl.exposeSchedulerProvider));
            backClickInteractorProvider = DoubleCheck.provider(com.solrolor.videochat.allowaccess.interactor.BackClickInteractor_Factory.create(mainComponentImpl.mainNavigatorProvider));
            // The fragment provider is assigned inside this expression because the navigator is
            // its first user. The allow-all interactor on the next statement reads the same field,
            // so the two receive one fragment instance. The local alias refers to the same
            // memoized navigator.
            Provider provider = allowAccessNavigatorProvider = DoubleCheck.provider(AllowAccessNavigator_Factory.create(providesAllowAccessFragmentProvider = DoubleCheck.provider(AllowAccessModule_ProvidesAllowAccessFragmentFactory.create(module)),
                    mainComponentImpl.mainNavigatorProvider));
            // The interactor gets the same navigator instance as the camera-setup event handler
            // below, through the shared DoubleCheck wrapper.
            Provider provider1 = allowAllClickInteractorProvider = DoubleCheck.provider(AllowAllClickInteractor_Factory.create(providesAllowAccessFragmentProvider,
                    provider, mainComponentImpl.permissionRepositoryProvider,
                    mainComponentImpl.providesPermissionManagerProvider, userComponentImpl.exposeSchedulerProvider));
            // This one nested statement assigns three fields: the view model factory, the provided
            // view model and the binder. The binder is built on
            // providesAllowAccessViewModelProvider, so the binder and the fragment receive the
            // same view model object.
            allowAccessViewBinderProvider = DoubleCheck.provider(AllowAccessViewBinder_Factory.create(providesAllowAccessViewModelProvider = DoubleCheck.provider(AllowAccessModule_ProvidesAllowAccessViewModelFactory.create(module,
                    allowAccessViewModelFactoryProvider = DoubleCheck.provider(AllowAccessViewModelFactory_Factory.create(providesParamsProvider,
                    allowAccessViewStateReducerProvider, backClickInteractorProvider, provider1))))));
            // One CompositeDisposable per component. The fragment and the camera-setup event
            // handler both receive this same instance.
            providesDisposableProvider = DoubleCheck.provider(AllowAccessModule_ProvidesDisposableFactory.create(module));
            allowAccessReporterProvider = DoubleCheck.provider(AllowAccessReporter_Factory.create(userComponentImpl.exposeMetricesReporterProvider));
            // Reads allowAccessNavigatorProvider and providesDisposableProvider, which were
            // assigned above. Moving this line earlier would pass nulls.
            navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandlerProvider = DoubleCheck.provider(NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory.create(mainComponentImpl.permissionRepositoryProvider,
                    allowAccessNavigatorProvider, userComponentImpl.exposeSchedulerProvider, providesDisposableProvider));
        }

        @Override
        public void inject(AllowAccessFragment fragment) {
            injectAllowAccessFragment(fragment);
        }

        /**
         * Assigns the fragment's fields in a fixed order. Each get() returns the component's
         * memoized instance. The casts are needed because the provider fields are raw types, and a
         * mismatched binding type throws ClassCastException here, not at construction.
         */
        private AllowAccessFragment injectAllowAccessFragment(AllowAccessFragment fragment) {
            AllowAccessFragment_MembersInjector.injectViewModel(fragment,
                    (AllowAccessViewModel) providesAllowAccessViewModelProvider.get());
            AllowAccessFragment_MembersInjector.injectViewBinder(fragment,
                    (AllowAccessViewBinder) allowAccessViewBinderProvider.get());
            AllowAccessFragment_MembersInjector.injectDisposable(fragment,
                    (CompositeDisposable) providesDisposableProvider.get());
            AllowAccessFragment_MembersInjector.injectAllowAccessReporter(fragment,
                    (AllowAccessReporter) allowAccessReporterProvider.get());
            AllowAccessFragment_MembersInjector.injectNavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler(fragment,
                    (NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler) navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandlerProvider.get());
            return fragment;
        }
    }

    /**
     * Object graph for one video-chat background screen, built the same way as the allow-access
     * graph. Each DoubleCheck binding is created at most once per instance.
     */
    private static final class BackgroundComponentImpl implements BackgroundComponent {
        private Provider backgroundViewBinderProvider;
        private Provider backgroundViewMapperProvider;
        private Provider backgroundViewModelFactoryProvider;
        private Provider backgroundViewStateReducerProvider;
        private Provider cameraCaptureEventHandlerProvider;
        private Provider grabScreenshotEventHandlerProvider;
        private Provider matchStreamTypeEventHandlerProvider;
        private Provider providesBackgroundFragmentProvider;
        private Provider providesBackgroundViewModelProvider;
        private Provider providesDisposableProvider;
        private Provider providesParamsProvider;
        private final BackgroundComponentImpl backgroundComponentImpl = this;
        private final UserComponentImpl userComponentImpl;
        private final MainComponentImpl mainComponentImpl;

        private BackgroundComponentImpl(UserComponentImpl userComponentImpl, MainComponentImpl mainComponentImpl,
                BackgroundModule module) {
            this.userComponentImpl = userComponentImpl;
            this.mainComponentImpl = mainComponentImpl;
            initialize(module);
        }

        /**
         * As in the allow-access graph, every provider must be assigned before a later factory
         * takes it.
         */
        private void initialize(BackgroundModule module) {
            providesParamsProvider = DoubleCheck.provider(BackgroundModule_ProvidesParamsFactory.create(module));
            backgroundViewMapperProvider = DoubleCheck.provider(BackgroundViewMapper_Factory.create());
            // The local alias is the same memoized reducer that the view model factory receives on
            // the next statement.
            Provider provider = backgroundViewStateReducerProvider = DoubleCheck.provider(BackgroundViewStateReducer_Factory.create(mainComponentImpl.avatarRepositoryProvider,
                    mainComponentImpl.permissionRepositoryProvider, mainComponentImpl.mainNavigatorProvider,
                    backgroundViewMapperProvider, userComponentImpl.exposeSchedulerProvider));
            providesBackgroundViewModelProvider = DoubleCheck.provider(BackgroundModule_ProvidesBackgroundViewModelFactory.create(module,
                    backgroundViewModelFactoryProvider = DoubleCheck.provider(BackgroundViewModelFactory_Factory.create(providesParamsProvider,
                    provider))));
            // The binder depends only on the user-level video chat manager, not on the view model.
            backgroundViewBinderProvider = DoubleCheck.provider(BackgroundViewBinder_Factory.create(userComponentImpl.providesVideoChatManagerProvider));
            providesDisposableProvider = DoubleCheck.provider(BackgroundModule_ProvidesDisposableFactory.create(module));
            // The fragment provider is first assigned here. The screenshot and stream-type
            // handlers below reuse this field, so all three handlers share one fragment instance.
            cameraCaptureEventHandlerProvider = DoubleCheck.provider(CameraCaptureEventHandler_Factory.create(providesBackgroundFragmentProvider = DoubleCheck.provider(BackgroundModule_ProvidesBackgroundFragmentFactory.create(module)),
                    userComponentImpl.providesVideoChatManagerProvider, mainComponentImpl.permissionRepositoryProvider,
                    userComponentImpl.exposeSchedulerProvider));
            // This handler and the stream-type handler below get the same CompositeDisposable that
            // is injected into the fragment.
            grabScreenshotEventHandlerProvider = DoubleCheck.provider(GrabScreenshotEventHandler_Factory.create(providesBackgroundFragmentProvider,
                    mainComponentImpl.matchScreenshotRepositoryProvider, userComponentImpl.exposeSchedulerProvider,
                    providesDisposableProvider));
            matchStreamTypeEventHandlerProvider = DoubleCheck.provider(MatchStreamTypeEventHandler_Factory.create(providesBackgroundFragmentProvider,
                    mainComponentImpl.matchStreamTypeRepositoryProvider,
                    userComponentImpl.providesVideoChatManagerProvider, userComponentImpl.exposeSchedulerProvider,
                    providesDisposableProvider));
        }

        @Override
        public void inject(BackgroundFragment fragment) {
            injectBackgroundFragment(fragment);
        }

        /**
         * The fragment, the screenshot handler and the stream-type handler all end up holding one
         * disposable instance.
         */
        private BackgroundFragment injectBackgroundFragment(BackgroundFragment fragment) {
            BackgroundFragment_MembersInjector.injectViewModel(fragment,
                    (BackgroundViewModel) providesBackgroundViewModelProvider.get());
            BackgroundFragment_MembersInjector.injectViewBinder(fragment,
                    (BackgroundViewBinder) backgroundViewBinderProvider.get());
            BackgroundFragment_MembersInjector.injectDisposable(fragment,
                    (CompositeDisposable) providesDisposableProvider.get());
            BackgroundFragment_MembersInjector.injectCameraCaptureEventHandler(fragment,
                    (CameraCaptureEventHandler) cameraCaptureEventHandlerProvider.get());
            BackgroundFragment_MembersInjector.injectGrabScreenshotEventHandler(fragment,
                    (GrabScreenshotEventHandler) grabScreenshotEventHandlerProvider.get());
            BackgroundFragment_MembersInjector.injectMatchStreamTypeEventHandler(fragment,
                    (MatchStreamTypeEventHandler) matchStreamTypeEventHandlerProvider.get());
            return fragment;
        }
    }

    /**
     * Object graph for the login migration activity. It depends only on the user-level component.
     */
    private static final class LoginMigrationComponentImpl implements LoginMigrationComponent {
        private Provider providesLoginMigrationChangeDialogCreatorProvider;
        private Provider providesLoginMigrationConfirmationDialogCreatorProvider;
        private Provider providesPhoneToFacebookMigrationProvider;
        private Provider providesPhoneToGoogleMigrationProvider;
        private final LoginMigrationComponentImpl loginMigrationComponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        private LoginMigrationComponentImpl(UserComponentImpl userComponentImpl, LoginMigrationModule module) {
            this.userComponentImpl = userComponentImpl;
            initialize(module);
        }

        private void initialize(LoginMigrationModule module) {
            providesLoginMigrationChangeDialogCreatorProvider = DoubleCheck.provider(LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory.create(module));
            providesLoginMigrationConfirmationDialogCreatorProvider = DoubleCheck.provider(LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory.create(module));
            // Both migrations are built from the same user-level profile manager and thrift
            // connector providers.
            providesPhoneToGoogleMigrationProvider = DoubleCheck.provider(LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory.create(module,
                    userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider));
            providesPhoneToFacebookMigrationProvider = DoubleCheck.provider(LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory.create(module,
                    userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider));
        }

        @Override
        public void inject(LoginMigrationActivity activity) {
            injectLoginMigrationActivity(activity);
        }

        /**
         * Unlike the other fields, the scheduler is read directly from solrolorComponent on every
         * injection instead of through a memoized provider.
         */
        private LoginMigrationActivity injectLoginMigrationActivity(LoginMigrationActivity activity) {
            LoginMigrationActivity_MembersInjector.injectLoginMigrationChangeDialogCreator(activity,
                    (LoginMigrationChangeDialogCreator) providesLoginMigrationChangeDialogCreatorProvider.get());
            LoginMigrationActivity_MembersInjector.injectLoginMigrationConfirmationDialogCreator(activity,
                    (LoginMigrationConfirmationDialogCreator) providesLoginMigrationConfirmationDialogCreatorProvider.get());
            LoginMigrationActivity_MembersInjector.injectPhoneToGoogleMigration(activity,
                    (PhoneToGoogleMigration) providesPhoneToGoogleMigrationProvider.get());
            LoginMigrationActivity_MembersInjector.injectPhoneToFacebookMigration(activity,
                    (PhoneToFacebookMigration) providesPhoneToFacebookMigrationProvider.get());
            // checkNotNullFromComponent throws NullPointerException if the component method
            // returns null, so a missing scheduler fails here at injection.
            LoginMigrationActivity_MembersInjector.injectSchedulerProvider(activity,
                    (SchedulerProvider) Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeSchedulerProvider()));
            return activity;
        }
    }

    /**
     * Object graph for the location permission dialog. Only the view model is injected into the
     * fragment. The other bindings exist to build that view model.
     */
    private static final class LocationComponentImpl implements LocationComponent {
        private Provider enableLocationPermissionUseCaseProvider;
        private Provider locationNavigatorProvider;
        private Provider locationPopupShownUseCaseProvider;
        private Provider locationSettingsProvider;
        private Provider locationStateReducerProvider;
        private Provider locationTextProvider;
        private Provider locationViewModelFactoryProvider;
        private Provider locationViewStateMapperProvider;
        private Provider providesLocationDialogFragmentProvider;
        private Provider providesLocationViewModelProvider;
        private Provider providesPermissionManagerProvider;
        private Provider providesSettingsProvider;
        private Provider updatePermissionSettingsUseCaseProvider;
        private final LocationComponentImpl locationComponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        private LocationComponentImpl(UserComponentImpl userComponentImpl, LocationModule module) {
            this.userComponentImpl = userComponentImpl;
            initialize(module);
        }

        /**
         * Each provider must be assigned before the line that passes it to another factory. The
         * locals provider through provider3 alias the fields they are assigned with.
         */
        private void initialize(LocationModule module) {
            providesLocationDialogFragmentProvider = DoubleCheck.provider(LocationModule_ProvidesLocationDialogFragmentFactory.create(module));
            // This permission manager is this component's own, built from the module and the
            // user-level context. It is not the main component's provider.
            providesPermissionManagerProvider = DoubleCheck.provider(LocationModule_ProvidesPermissionManagerFactory.create(module,
                    userComponentImpl.exposeContextProvider));
            // LocationSettings is used by the reducer, the popup-shown use case and the
            // enable-permission use case. The navigator receives the module's settings binding
            // instead (provider1).
            Provider provider = locationSettingsProvider = DoubleCheck.provider(LocationSettings_Factory.create(userComponentImpl.exposeContextProvider));
            locationStateReducerProvider = DoubleCheck.provider(LocationStateReducer_Factory.create(providesLocationDialogFragmentProvider,
                    providesPermissionManagerProvider, provider));
            // The text provider field is assigned inside this call, and the mapper is its only
            // user.
            locationViewStateMapperProvider = DoubleCheck.provider(LocationViewStateMapper_Factory.create(locationTextProvider = DoubleCheck.provider(LocationTextProvider_Factory.create(userComponentImpl.exposeContextProvider))));
            locationPopupShownUseCaseProvider = DoubleCheck.provider(LocationPopupShownUseCase_Factory.create(locationSettingsProvider));
            Provider provider1 = providesSettingsProvider = DoubleCheck.provider(LocationModule_ProvidesSettingsFactory.create(module,
                    userComponentImpl.exposeContextProvider));
            // The enable-permission and update-settings use cases both receive this one navigator
            // instance.
            Provider provider2 = locationNavigatorProvider = DoubleCheck.provider(LocationNavigator_Factory.create(providesLocationDialogFragmentProvider,
                    provider1));
            enableLocationPermissionUseCaseProvider = DoubleCheck.provider(EnableLocationPermissionUseCase_Factory.create(providesLocationDialogFragmentProvider,
                    providesPermissionManagerProvider, provider2, locationSettingsProvider));
            Provider provider3 = updatePermissionSettingsUseCaseProvider = DoubleCheck.provider(UpdatePermissionSettingsUseCase_Factory.create(locationNavigatorProvider));
            // Assigns the view model factory and the provided view model together. Every
            // dependency it reads was assigned above.
            providesLocationViewModelProvider = DoubleCheck.provider(LocationModule_ProvidesLocationViewModelFactory.create(module,
                    locationViewModelFactoryProvider = DoubleCheck.provider(LocationViewModelFactory_Factory.create(locationStateReducerProvider,
                    locationViewStateMapperProvider, locationPopupShownUseCaseProvider,
                    enableLocationPermissionUseCaseProvider, provider3))));
        }

        @Override
        public void inject(LocationDialogFragment fragment) {
            injectLocationDialogFragment(fragment);
        }

        private LocationDialogFragment injectLocationDialogFragment(LocationDialogFragment fragment) {
            LocationDialogFragment_MembersInjector.injectViewModel(fragment,
                    (LocationViewModel) providesLocationViewModelProvider.get());
            return fragment;
        }
    }

    /**
     * Object graph for the web screen, built by the user-level component from a WebModule.
     */
    private static final class WebComponentImpl implements WebComponent {
        private Provider loadUrlUseCaseProvider;
        private Provider parserProvider;
        private Provider providesWebParamsProvider;
        private Provider providesWebViewModelProvider;
        private Provider webReporterProvider;
        private Provider webUrlProcessorProvider;
        private Provider webViewAppbarInterfaceProvider;
        private Provider webViewModelFactoryProvider;
        private final WebComponentImpl webComponentImpl = this;
        private final UserComponentImpl userComponentImpl;

        private WebComponentImpl(UserComponentImpl userComponentImpl, WebModule module) {
            this.userComponentImpl = userComponentImpl;
            initialize(module);
        }
    }
}
