package com.solrolor;

import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.controller.ConnectPhoneAccountToFbAccount;
import com.solrolor.deleteaccount.di.DeleteAccountComponent;
import com.solrolor.deleteaccount.di.DeleteAccountModule;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountMapperFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountReporterFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountViewModelFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesPauseAccountUseCaseFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesReasonStringProviderFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory;
import com.solrolor.deleteaccount.di.DeleteAccountModule_ProvidesVoiceTaglineManagerFactory;
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyFragment;
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyFragment_MembersInjector;
import com.solrolor.deleteaccount.empty.DeleteAccountEmptyViewModel;
import com.solrolor.deleteaccount.list.DeleteAccountListFragment;
import com.solrolor.deleteaccount.main.DeleteAccountActivity;
import com.solrolor.deleteaccount.main.DeleteAccountActivity_MembersInjector;
import com.solrolor.deleteaccount.main.DeleteAccountViewModel;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.myprofile.di.MyProfileComponent;
import com.solrolor.myprofile.di.MyProfileModule;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesGetMockedLocationUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesGetProfileUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesLoadSocialDataUseCaseFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesMockSubscriptionRepositoryFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesMyProfileMetricsReporterFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesMyProfileTextProviderFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesMyProfileViewModelFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesMyProfileViewModelFactoryFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesProfileCompletionInfoMapperFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesProfileMissingPhotoHelperFactory;
import com.solrolor.myprofile.di.MyProfileModule_ProvidesToolTipManagerFactory;
import com.solrolor.myprofile.ui.MyProfileFragment;
import com.solrolor.myprofile.ui.MyProfileFragment_MembersInjector;
import com.solrolor.myprofile.viewmodel.MyProfileViewModel;
import com.solrolor.tooltip.ToolTipManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the per-user subcomponents that wire the profile and account-deletion screens. Each one
 * pulls shared objects from a UserComponentImpl and adds module-specific bindings on top.
 */
public final class DaggerUserComponent {

  /**
   * Subcomponent for the profile screen. Every binding it owns is wrapped in DoubleCheck, so one
   * instance of this class hands out one object per binding for its whole lifetime.
   */
  private static final class MyProfileComponentImpl implements MyProfileComponent {
    private final UserComponentImpl userComponentImpl;

    private Provider providesMockSubscriptionRepositoryProvider;

    private Provider providesProfileMissingPhotoHelperProvider;

    private Provider providesMyProfileMetricsReporterProvider;

    private Provider providesMyProfileTextProvider;

    private Provider providesProfileCompletionInfoMapperProvider;

    private Provider providesGetProfileUseCaseProvider;

    private Provider providesGetDeviceTokenUseCaseProvider;

    private Provider providesGetFirebaseInstanceIdUseCaseProvider;

    private Provider providesChangeMockSubscriptionUseCaseProvider;

    private Provider providesGetMockedLocationUseCaseProvider;

    private Provider providesLoadSocialDataUseCaseProvider;

    private Provider providesDeleteProfileCompletionUseCaseProvider;

    private Provider providesGetInstagramPhotoListUseCaseProvider;

    private Provider providesCompatProfileCompletionProgressEventUseCaseProvider;

    private Provider providesMyProfileViewModelFactoryProvider;

    private Provider providesMyProfileViewModelProvider;

    private Provider providesToolTipManagerProvider;

    private Provider providesConnectPhoneAccountToFbAccountProvider;

    /**
     * The parent component must be stored before initialize runs, because initialize reads its
     * exposed providers.
     */
    private MyProfileComponentImpl(UserComponentImpl userComponentImpl, MyProfileModule myProfileModule) {
      this.userComponentImpl = userComponentImpl;

      initialize(myProfileModule);
    }

    /**
     * Assignment order matters. Each create call captures the current value of the provider fields
     * passed to it. Moving a line above the field it reads would capture null instead of the
     * provider. No get() is called here, so nothing is built until a fragment is injected.
     */
    private void initialize(final MyProfileModule myProfileModule) {
      // DoubleCheck caches the first result of get(). Later calls on this component return that
      // same repository rather than a new one.
      this.providesMockSubscriptionRepositoryProvider = DoubleCheck.provider(MyProfileModule_ProvidesMockSubscriptionRepositoryFactory.create(myProfileModule, userComponentImpl.exposeContextProvider));
      this.providesProfileMissingPhotoHelperProvider = DoubleCheck.provider(MyProfileModule_ProvidesProfileMissingPhotoHelperFactory.create(myProfileModule));
      this.providesMyProfileMetricsReporterProvider = DoubleCheck.provider(MyProfileModule_ProvidesMyProfileMetricsReporterFactory.create(myProfileModule, userComponentImpl.exposeMetricesReporterProvider));
      this.providesMyProfileTextProvider = DoubleCheck.provider(MyProfileModule_ProvidesMyProfileTextProviderFactory.create(myProfileModule, userComponentImpl.exposeContextProvider));
      this.providesProfileCompletionInfoMapperProvider = DoubleCheck.provider(MyProfileModule_ProvidesProfileCompletionInfoMapperFactory.create(myProfileModule, userComponentImpl.exposeProfileCompletionManagerProvider));
      // Reads the completion-info mapper provider, so this must stay after the line that assigns
      // it.
      this.providesGetProfileUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesGetProfileUseCaseFactory.create(myProfileModule, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.provideQuestionsAndGuessesManagerProvider, userComponentImpl.exposeIGMangerProvider, providesProfileCompletionInfoMapperProvider, userComponentImpl.providesCardInfoVisibilityManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesGetDeviceTokenUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory.create(myProfileModule));
      this.providesGetFirebaseInstanceIdUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory.create(myProfileModule, userComponentImpl.exposeSchedulerProvider));
      // Reuses the cached mock-subscription repository. This use case and the view-model factory
      // therefore share one repository within this component.
      this.providesChangeMockSubscriptionUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory.create(myProfileModule, userComponentImpl.exposeSubscriptionManagerProvider, providesMockSubscriptionRepositoryProvider));
      this.providesGetMockedLocationUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesGetMockedLocationUseCaseFactory.create(myProfileModule, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesLoadSocialDataUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesLoadSocialDataUseCaseFactory.create(myProfileModule, userComponentImpl.exposeIGMangerProvider, userComponentImpl.exposeIGSettingsProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesDeleteProfileCompletionUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory.create(myProfileModule, userComponentImpl.exposeProfileCompletionManagerProvider));
      this.providesGetInstagramPhotoListUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory.create(myProfileModule));
      this.providesCompatProfileCompletionProgressEventUseCaseProvider = DoubleCheck.provider(MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory.create(myProfileModule, userComponentImpl.exposeBusProvider));
      // Consumes every use-case provider above, so it must remain after all of them. Because the
      // factory is cached, the profile view model is built from a single factory instance per
      // component.
      this.providesMyProfileViewModelFactoryProvider = DoubleCheck.provider(MyProfileModule_ProvidesMyProfileViewModelFactoryFactory.create(myProfileModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.exposeLocationTrackingManagerProvider, userComponentImpl.provideQuestionsAndGuessesManagerProvider, providesMockSubscriptionRepositoryProvider, userComponentImpl.exposeIGSettingsProvider, userComponentImpl.providesResponsiveHelperProvider, providesProfileMissingPhotoHelperProvider, providesMyProfileMetricsReporterProvider, providesMyProfileTextProvider, providesGetProfileUseCaseProvider, providesGetDeviceTokenUseCaseProvider, providesGetFirebaseInstanceIdUseCaseProvider, providesChangeMockSubscriptionUseCaseProvider, providesGetMockedLocationUseCaseProvider, providesLoadSocialDataUseCaseProvider, providesDeleteProfileCompletionUseCaseProvider, providesGetInstagramPhotoListUseCaseProvider, providesCompatProfileCompletionProgressEventUseCaseProvider));
      // The view model is cached too. Two fragments injected by the same component instance
      // receive the same view model object.
      this.providesMyProfileViewModelProvider = DoubleCheck.provider(MyProfileModule_ProvidesMyProfileViewModelFactory.create(myProfileModule, providesMyProfileViewModelFactoryProvider));
      this.providesToolTipManagerProvider = DoubleCheck.provider(MyProfileModule_ProvidesToolTipManagerFactory.create(myProfileModule));
      this.providesConnectPhoneAccountToFbAccountProvider = DoubleCheck.provider(MyProfileModule_ProvidesConnectPhoneAccountToFbAccountFactory.create(myProfileModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider));
    }

    @Override
    public void inject(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment(myProfileFragment);
    }

    /**
     * Base-class members are set before the fragment's own members. The Provider fields are raw,
     * so each get() result is cast to the field's type.
     */
    private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
      // checkNotNullFromComponent throws a NullPointerException if the parent component returns
      // null, so a missing bus fails here rather than later in the fragment.
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeBusProvider()));
      MyProfileFragment_MembersInjector.injectMyProfileViewModel(instance, (MyProfileViewModel) providesMyProfileViewModelProvider.get());
      MyProfileFragment_MembersInjector.injectInstagramAuthenticatorResultHandler(instance, (InstagramAuthenticatorResultHandler) this.userComponentImpl.providesInstagramAuthenticatorResultHandlerProvider.get());
      // The bus is fetched again for the fragment's own field. Both the BaseFragment field and
      // this one are filled from the parent component.
      MyProfileFragment_MembersInjector.injectBusProvider(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeBusProvider()));
      MyProfileFragment_MembersInjector.injectToolTipManager(instance, (ToolTipManager) providesToolTipManagerProvider.get());
      MyProfileFragment_MembersInjector.injectConnectPhoneAccountToFbAccount(instance, (ConnectPhoneAccountToFbAccount) providesConnectPhoneAccountToFbAccountProvider.get());
      MyProfileFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeConfigManager()));
      return instance;
    }
  }

  /**
   * Subcomponent for the account-deletion flow: one activity and two fragments, all served from
   * one view-model factory.
   */
  private static final class DeleteAccountComponentImpl implements DeleteAccountComponent {
    private final UserComponentImpl userComponentImpl;

    private final DeleteAccountComponentImpl deleteAccountComponentImpl = this;

    private Provider providesDeleteAccountReporterProvider;

    private Provider providesReasonStringProvider;

    private Provider providesDeleteAccountNavigatorProvider;

    private Provider providesDeleteAccountConfirmDialogCreatorProvider;

    private Provider providesDeleteAccountMapperProvider;

    private Provider providesDeletedAccountReasonRepositoryProvider;

    private Provider providesGetDeleteAccountReasonUseCaseProvider;

    private Provider providesDeleteVoiceTaglineActionProvider;

    private Provider providesUploadVoiceTaglineActionProvider;

    private Provider providesDownloadVoiceTaglineActionProvider;

    private Provider providesVoiceTaglineManagerProvider;

    private Provider providesDeleteAccountUseCaseProvider;

    private Provider providesPauseAccountUseCaseProvider;

    private Provider providesIsProfilePausedUseCaseProvider;

    private Provider providesDeleteAccountViewModelFactoryProvider;

    private Provider providesDeleteAccountViewModelProvider;

    private Provider providesDeleteAccountEmptyViewModelProvider;

    private Provider providesDeleteAccountListViewModelProvider;

    /**
     * As in the profile subcomponent, the parent is stored first because initialize depends on its
     * providers.
     */
    private DeleteAccountComponentImpl(UserComponentImpl userComponentImpl,
        DeleteAccountModule deleteAccountModule) {
      this.userComponentImpl = userComponentImpl;

      initialize(deleteAccountModule);
    }

    /**
     * As above, providers are assigned before any line that passes them on. Reordering would
     * capture null fields.
     */
    private void initialize(final DeleteAccountModule deleteAccountModule) {
      this.providesDeleteAccountReporterProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountReporterFactory.create(deleteAccountModule, userComponentImpl.exposeMetricesReporterProvider));
      this.providesReasonStringProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesReasonStringProviderFactory.create(deleteAccountModule, userComponentImpl.exposeContextProvider));
      this.providesDeleteAccountNavigatorProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory.create(deleteAccountModule));
      this.providesDeleteAccountConfirmDialogCreatorProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory.create(deleteAccountModule));
      // Depends on the reason-string provider assigned two lines earlier.
      this.providesDeleteAccountMapperProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountMapperFactory.create(deleteAccountModule, providesReasonStringProvider));
      this.providesDeletedAccountReasonRepositoryProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory.create(deleteAccountModule));
      this.providesGetDeleteAccountReasonUseCaseProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesGetDeleteAccountReasonUseCaseFactory.create(deleteAccountModule, providesDeleteAccountMapperProvider, providesDeletedAccountReasonRepositoryProvider));
      // These four voice-tagline bindings are not wrapped in DoubleCheck, so every get() on them
      // builds a new object. Here they are reached only through the cached delete-account use case
      // below, so in practice they are created once per component through that path.
      this.providesDeleteVoiceTaglineActionProvider = DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory.create(deleteAccountModule, userComponentImpl.exposeLocalVoiceTaglineRepositoryProvider, userComponentImpl.exposeFirebaseVoiceTaglineRepositoryProvider, userComponentImpl.exposeThriftUserLabelsRepositoryProvider, userComponentImpl.exposeProfileManagerProvider);
      this.providesUploadVoiceTaglineActionProvider = DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory.create(deleteAccountModule, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeProfileInfoLabelManagerProvider, userComponentImpl.exposeFirebaseVoiceTaglineRepositoryProvider, userComponentImpl.exposeSchedulerProvider);
      this.providesDownloadVoiceTaglineActionProvider = DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory.create(deleteAccountModule, userComponentImpl.exposeLocalVoiceTaglineRepositoryProvider, userComponentImpl.exposeFirebaseVoiceTaglineRepositoryProvider);
      // Receives the three action providers above, which must therefore be assigned first.
      this.providesVoiceTaglineManagerProvider = DeleteAccountModule_ProvidesVoiceTaglineManagerFactory.create(deleteAccountModule, providesDeleteVoiceTaglineActionProvider, providesUploadVoiceTaglineActionProvider, providesDownloadVoiceTaglineActionProvider, userComponentImpl.providesVoiceTaglineHelperProvider, userComponentImpl.exposeSchedulerProvider);
      // Cached, so the voice-tagline manager it pulls in is requested only when this use case is
      // first built.
      this.providesDeleteAccountUseCaseProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountUseCaseFactory.create(deleteAccountModule, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.providePreferencesManagerProvider, providesVoiceTaglineManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.exposeWorkAndEducationManagerProvider));
      this.providesPauseAccountUseCaseProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesPauseAccountUseCaseFactory.create(deleteAccountModule, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeProfileManagerProvider));
      this.providesIsProfilePausedUseCaseProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory.create(deleteAccountModule, userComponentImpl.exposeProfileManagerProvider));
      // Gathers the reporter, navigator, dialog creator and all use cases. It must follow every
      // provider it reads.
      this.providesDeleteAccountViewModelFactoryProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountViewModelFactoryFactory.create(deleteAccountModule, providesDeleteAccountReporterProvider, providesReasonStringProvider, providesDeleteAccountNavigatorProvider, providesDeleteAccountConfirmDialogCreatorProvider, providesGetDeleteAccountReasonUseCaseProvider, providesDeleteAccountUseCaseProvider, providesPauseAccountUseCaseProvider, providesIsProfilePausedUseCaseProvider));
      // The activity, empty and list view models all come from this one cached factory. Within a
      // component they share the same factory instance and the dependencies it holds.
      this.providesDeleteAccountViewModelProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountViewModelFactory.create(deleteAccountModule, providesDeleteAccountViewModelFactoryProvider));
      this.providesDeleteAccountEmptyViewModelProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory.create(deleteAccountModule, providesDeleteAccountViewModelFactoryProvider));
      this.providesDeleteAccountListViewModelProvider = DoubleCheck.provider(DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory.create(deleteAccountModule, providesDeleteAccountViewModelFactoryProvider));
    }

    @Override
    public void inject(DeleteAccountActivity deleteAccountActivity) {
      injectDeleteAccountActivity(deleteAccountActivity);
    }

    @Override
    public void inject(DeleteAccountEmptyFragment deleteAccountEmptyFragment) {
      injectDeleteAccountEmptyFragment(deleteAccountEmptyFragment);
    }

    @Override
    public void inject(DeleteAccountListFragment deleteAccountListFragment) {
      injectDeleteAccountListFragment(deleteAccountListFragment);
    }

    /**
     * Fills the four BaseActivity members from the parent component before the activity's own view
     * model. Each of the four throws a NullPointerException if the parent returns null.
     */
    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(this.userComponentImpl.solrolorComponent.exposeConfigManager()));
      // Cached per component, so repeated injection with the same component yields the same view
      // model.
      DeleteAccountActivity_MembersInjector.injectDeleteAccountViewModel(instance, (DeleteAccountViewModel) providesDeleteAccountViewModelProvider.get());
      return instance;
    }

    private DeleteAccountEmptyFragment injectDeleteAccountEmptyFragment(
        DeleteAccountEmptyFragment instance) {
      // Only the empty-state view model is set on this fragment. No base-class members are
      // injected here.
      DeleteAccountEmptyFragment_MembersInjector.injectDeleteAccountEmptyViewModel(instance, (DeleteAccountEmptyViewModel) providesDeleteAccountEmptyViewModelProvider.get());
      return instance;
    }

  }
}
