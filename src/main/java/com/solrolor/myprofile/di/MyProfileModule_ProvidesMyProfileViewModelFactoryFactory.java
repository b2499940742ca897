/*
 * Assembles a MyProfileViewModelFactory from twenty-one dependencies: a Context, five managers, a
 * MockSubscriptionRepository, IGSettings, four helpers and providers, and nine use cases. The
 * constructor and create() only store one Provider per dependency, and nothing is resolved until
 * get() runs. get() then pulls every dependency and forwards them, with the module, to the static
 * providesMyProfileViewModelFactory, which calls the module and turns a null result into a
 * NullPointerException. The result has the type that
 * MyProfileModule_ProvidesMyProfileViewModelFactory takes to build the view model.
 */
package com.solrolor.myprofile.di;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.ig.IGSettings;
import com.solrolor.myprofile.MyProfileMetricsReporter;
import com.solrolor.myprofile.MyProfileTextProvider;
import com.solrolor.myprofile.ProfileMissingPhotoHelper;
import com.solrolor.myprofile.usecase.ChangeMockSubscriptionUseCase;
import com.solrolor.myprofile.usecase.CompatProfileCompletionProgressEventUseCase;
import com.solrolor.myprofile.usecase.DeleteProfileCompletionUseCase;
import com.solrolor.myprofile.usecase.GetDeviceTokenUseCase;
import com.solrolor.myprofile.usecase.GetFirebaseInstanceIdUseCase;
import com.solrolor.myprofile.usecase.GetInstagramPhotoListUseCase;
import com.solrolor.myprofile.usecase.GetMockedLocationUseCase;
import com.solrolor.myprofile.usecase.GetMyProfileUseCase;
import com.solrolor.myprofile.usecase.LoadSocialDataUseCase;
import com.solrolor.myprofile.viewmodel.MyProfileViewModelFactory;
import com.solrolor.subscription.MockSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesMyProfileViewModelFactoryFactory implements Factory<MyProfileViewModelFactory> {
  /**
   * The module whose provides method does the construction; the same instance is reused on every
   * get().
   */
  private final MyProfileModule module;

  /**
   * The Context is resolved first in get(), ahead of every manager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider;

  /**
   * This is the type that MyProfileModule_ProvidesMockSubscriptionRepositoryFactory returns, so
   * the repository it builds from a Context can arrive here.
   */
  private final Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider;

  /**
   * This provider holds IGSettings under an instagram name; the LoadSocialDataUseCase factory also
   * takes an IGSettings provider, so both may draw on one binding.
   */
  private final Provider<IGSettings> instagramSettingsProvider;

  private final Provider<ResponsiveHelper> responsiveHelperProvider;

  /**
   * This and the next two fields have the types built by the ProfileMissingPhotoHelper,
   * MyProfileMetricsReporter and MyProfileTextProvider factories in this package.
   */
  private final Provider<ProfileMissingPhotoHelper> profileMissingPhotoHelperProvider;

  private final Provider<MyProfileMetricsReporter> myProfileMetricsReporterProvider;

  /**
   * Despite its name, this field is a Provider, not the MyProfileTextProvider itself; get() must
   * be called on it to obtain one.
   */
  private final Provider<MyProfileTextProvider> myProfileTextProvider;

  /**
   * The nine use-case providers from here down are resolved last in get(), after all managers and
   * helpers.
   */
  private final Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider;

  private final Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider;

  private final Provider<GetFirebaseInstanceIdUseCase> getFirebaseInstanceIdUseCaseProvider;

  private final Provider<ChangeMockSubscriptionUseCase> changeMockSubscriptionUseCaseProvider;

  private final Provider<GetMockedLocationUseCase> getMockedLocationUseCaseProvider;

  /**
   * This is the LoadSocialDataUseCase binding, which itself needs IGManager, IGSettings and
   * SchedulerProvider, so resolving it in get() may in turn resolve those.
   */
  private final Provider<LoadSocialDataUseCase> loadSocialDataUseCaseProvider;

  private final Provider<DeleteProfileCompletionUseCase> deleteProfileCompletionUseCaseProvider;

  private final Provider<GetInstagramPhotoListUseCase> getInstagramPhotoListUseCaseProvider;

  /**
   * This is the last dependency in the constructor, create, get and the static method alike; a new
   * dependency has to be added to all four lists and to the module method in the same position.
   */
  private final Provider<CompatProfileCompletionProgressEventUseCase> compatProfileCompletionProgressEventUseCaseProvider;

  /**
   * Every provider has a distinct type argument, and Provider<A> never accepts a Provider<B>, so
   * swapping two arguments fails to compile instead of miswiring the graph.
   */
  public MyProfileModule_ProvidesMyProfileViewModelFactoryFactory(MyProfileModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider,
      Provider<IGSettings> instagramSettingsProvider,
      Provider<ResponsiveHelper> responsiveHelperProvider,
      Provider<ProfileMissingPhotoHelper> profileMissingPhotoHelperProvider,
      Provider<MyProfileMetricsReporter> myProfileMetricsReporterProvider,
      Provider<MyProfileTextProvider> myProfileTextProvider,
      Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider,
      Provider<GetFirebaseInstanceIdUseCase> getFirebaseInstanceIdUseCaseProvider,
      Provider<ChangeMockSubscriptionUseCase> changeMockSubscriptionUseCaseProvider,
      Provider<GetMockedLocationUseCase> getMockedLocationUseCaseProvider,
      Provider<LoadSocialDataUseCase> loadSocialDataUseCaseProvider,
      Provider<DeleteProfileCompletionUseCase> deleteProfileCompletionUseCaseProvider,
      Provider<GetInstagramPhotoListUseCase> getInstagramPhotoListUseCaseProvider,
      Provider<CompatProfileCompletionProgressEventUseCase> compatProfileCompletionProgressEventUseCaseProvider) {
    // These are plain assignments and no provider is called yet, so building this factory cannot
    // fail on a missing dependency.
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.questionsAndGuessesManagerProvider = questionsAndGuessesManagerProvider;
    this.mockSubscriptionRepositoryProvider = mockSubscriptionRepositoryProvider;
    this.instagramSettingsProvider = instagramSettingsProvider;
    this.responsiveHelperProvider = responsiveHelperProvider;
    this.profileMissingPhotoHelperProvider = profileMissingPhotoHelperProvider;
    this.myProfileMetricsReporterProvider = myProfileMetricsReporterProvider;
    this.myProfileTextProvider = myProfileTextProvider;
    this.getMyProfileUseCaseProvider = getMyProfileUseCaseProvider;
    this.getDeviceTokenUseCaseProvider = getDeviceTokenUseCaseProvider;
    this.getFirebaseInstanceIdUseCaseProvider = getFirebaseInstanceIdUseCaseProvider;
    this.changeMockSubscriptionUseCaseProvider = changeMockSubscriptionUseCaseProvider;
    this.getMockedLocationUseCaseProvider = getMockedLocationUseCaseProvider;
    this.loadSocialDataUseCaseProvider = loadSocialDataUseCaseProvider;
    this.deleteProfileCompletionUseCaseProvider = deleteProfileCompletionUseCaseProvider;
    this.getInstagramPhotoListUseCaseProvider = getInstagramPhotoListUseCaseProvider;
    this.compatProfileCompletionProgressEventUseCaseProvider = compatProfileCompletionProgressEventUseCaseProvider;
  }

  @Override
  public MyProfileViewModelFactory get() {
    // Java evaluates these arguments left to right, so dependencies are obtained in field order,
    // from the Context to the progress-event use case. If any provider throws, the later ones are
    // never asked and the module is not called. Each call repeats all twenty-one lookups and one
    // module call, and keeps no result.
    return providesMyProfileViewModelFactory(module, contextProvider.get(), profileManagerProvider.get(), subscriptionManagerProvider.get(), configManagerProvider.get(), locationTrackingManagerProvider.get(), questionsAndGuessesManagerProvider.get(), mockSubscriptionRepositoryProvider.get(), instagramSettingsProvider.get(), responsiveHelperProvider.get(), profileMissingPhotoHelperProvider.get(), myProfileMetricsReporterProvider.get(), myProfileTextProvider.get(), getMyProfileUseCaseProvider.get(), getDeviceTokenUseCaseProvider.get(), getFirebaseInstanceIdUseCaseProvider.get(), changeMockSubscriptionUseCaseProvider.get(), getMockedLocationUseCaseProvider.get(), loadSocialDataUseCaseProvider.get(), deleteProfileCompletionUseCaseProvider.get(), getInstagramPhotoListUseCaseProvider.get(), compatProfileCompletionProgressEventUseCaseProvider.get());
  }

  /**
   * This takes the same argument order as the constructor and only wraps the arguments, without
   * resolving any of them.
   */
  public static MyProfileModule_ProvidesMyProfileViewModelFactoryFactory create(
      MyProfileModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider,
      Provider<IGSettings> instagramSettingsProvider,
      Provider<ResponsiveHelper> responsiveHelperProvider,
      Provider<ProfileMissingPhotoHelper> profileMissingPhotoHelperProvider,
      Provider<MyProfileMetricsReporter> myProfileMetricsReporterProvider,
      Provider<MyProfileTextProvider> myProfileTextProvider,
      Provider<GetMyProfileUseCase> getMyProfileUseCaseProvider,
      Provider<GetDeviceTokenUseCase> getDeviceTokenUseCaseProvider,
      Provider<GetFirebaseInstanceIdUseCase> getFirebaseInstanceIdUseCaseProvider,
      Provider<ChangeMockSubscriptionUseCase> changeMockSubscriptionUseCaseProvider,
      Provider<GetMockedLocationUseCase> getMockedLocationUseCaseProvider,
      Provider<LoadSocialDataUseCase> loadSocialDataUseCaseProvider,
      Provider<DeleteProfileCompletionUseCase> deleteProfileCompletionUseCaseProvider,
      Provider<GetInstagramPhotoListUseCase> getInstagramPhotoListUseCaseProvider,
      Provider<CompatProfileCompletionProgressEventUseCase> compatProfileCompletionProgressEventUseCaseProvider) {
    return new MyProfileModule_ProvidesMyProfileViewModelFactoryFactory(module, contextProvider, profileManagerProvider, subscriptionManagerProvider, configManagerProvider, locationTrackingManagerProvider, questionsAndGuessesManagerProvider, mockSubscriptionRepositoryProvider, instagramSettingsProvider, responsiveHelperProvider, profileMissingPhotoHelperProvider, myProfileMetricsReporterProvider, myProfileTextProvider, getMyProfileUseCaseProvider, getDeviceTokenUseCaseProvider, getFirebaseInstanceIdUseCaseProvider, changeMockSubscriptionUseCaseProvider, getMockedLocationUseCaseProvider, loadSocialDataUseCaseProvider, deleteProfileCompletionUseCaseProvider, getInstagramPhotoListUseCaseProvider, compatProfileCompletionProgressEventUseCaseProvider);
  }

  /**
   * The static form lets a caller with ready-made instances build the factory without providers;
   * it forwards the twenty-one dependencies to the module in the same order.
   */
  public static MyProfileViewModelFactory providesMyProfileViewModelFactory(MyProfileModule instance,
      Context context, ProfileManager profileManager, SubscriptionManager subscriptionManager,
      ConfigManager configManager, LocationTrackingManager locationTrackingManager,
      QuestionsAndGuessesManager questionsAndGuessesManager,
      MockSubscriptionRepository mockSubscriptionRepository, IGSettings instagramSettings,
      ResponsiveHelper responsiveHelper, ProfileMissingPhotoHelper profileMissingPhotoHelper,
      MyProfileMetricsReporter myProfileMetricsReporter, MyProfileTextProvider myProfileTextProvider,
      GetMyProfileUseCase getMyProfileUseCase, GetDeviceTokenUseCase getDeviceTokenUseCase,
      GetFirebaseInstanceIdUseCase getFirebaseInstanceIdUseCase,
      ChangeMockSubscriptionUseCase changeMockSubscriptionUseCase,
      GetMockedLocationUseCase getMockedLocationUseCase, LoadSocialDataUseCase loadSocialDataUseCase,
      DeleteProfileCompletionUseCase deleteProfileCompletionUseCase,
      GetInstagramPhotoListUseCase getInstagramPhotoListUseCase,
      CompatProfileCompletionProgressEventUseCase compatProfileCompletionProgressEventUseCase) {
    // A null return from the module surfaces here as a NullPointerException, so consumers of
    // MyProfileViewModelFactory never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesMyProfileViewModelFactory(context, profileManager, subscriptionManager, configManager, locationTrackingManager, questionsAndGuessesManager, mockSubscriptionRepository, instagramSettings, responsiveHelper, profileMissingPhotoHelper, myProfileMetricsReporter, myProfileTextProvider, getMyProfileUseCase, getDeviceTokenUseCase, getFirebaseInstanceIdUseCase, changeMockSubscriptionUseCase, getMockedLocationUseCase, loadSocialDataUseCase, deleteProfileCompletionUseCase, getInstagramPhotoListUseCase, compatProfileCompletionProgressEventUseCase));
  }
}
