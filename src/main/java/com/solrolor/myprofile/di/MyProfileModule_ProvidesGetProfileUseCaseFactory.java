/*
 * Builds a GetMyProfileUseCase for Dagger from seven collaborators: the profile, subscription and
 * questions-and-guesses managers, the IGManager, the profile completion mapper, the home card
 * visibility manager and the scheduler provider. The constructor and create only store the module
 * and the seven Providers; nothing is resolved until get. Each get call then resolves every
 * provider in field order and hands the instances to the static providesGetProfileUseCase, which
 * forwards them to the module's method and rejects a null result. Whether repeated get calls share
 * instances depends on the bindings behind the providers, not on this class.
 */
package com.solrolor.myprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.IGManager;
import com.solrolor.myprofile.mapper.ProfileCompletionInfoMapper;
import com.solrolor.myprofile.usecase.GetMyProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no built use case, so each get call goes into the module again.
 */
public final class MyProfileModule_ProvidesGetProfileUseCaseFactory implements Factory<GetMyProfileUseCase> {
  private final MyProfileModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider;

  private final Provider<IGManager> igManagerProvider;

  private final Provider<ProfileCompletionInfoMapper> profileCompletionInfoMapperProvider;

  private final Provider<HomeCardInfoVisibilityManager> homeCardInfoVisibilityManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MyProfileModule_ProvidesGetProfileUseCaseFactory(MyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<IGManager> igManagerProvider,
      Provider<ProfileCompletionInfoMapper> profileCompletionInfoMapperProvider,
      Provider<HomeCardInfoVisibilityManager> homeCardInfoVisibilityManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.questionsAndGuessesManagerProvider = questionsAndGuessesManagerProvider;
    this.igManagerProvider = igManagerProvider;
    this.profileCompletionInfoMapperProvider = profileCompletionInfoMapperProvider;
    this.homeCardInfoVisibilityManagerProvider = homeCardInfoVisibilityManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetMyProfileUseCase get() {
    // The argument order must match the parameter order of providesGetProfileUseCase; all seven
    // types differ, so a swapped pair would not compile.
    return providesGetProfileUseCase(module, profileManagerProvider.get(),
        subscriptionManagerProvider.get(), questionsAndGuessesManagerProvider.get(),
        igManagerProvider.get(), profileCompletionInfoMapperProvider.get(),
        homeCardInfoVisibilityManagerProvider.get(), schedulerProvider.get());
  }

  /**
   * Does the same as the constructor, giving a component a static way to obtain the factory.
   */
  public static MyProfileModule_ProvidesGetProfileUseCaseFactory create(MyProfileModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<IGManager> igManagerProvider,
      Provider<ProfileCompletionInfoMapper> profileCompletionInfoMapperProvider,
      Provider<HomeCardInfoVisibilityManager> homeCardInfoVisibilityManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyProfileModule_ProvidesGetProfileUseCaseFactory(module, profileManagerProvider,
        subscriptionManagerProvider, questionsAndGuessesManagerProvider, igManagerProvider,
        profileCompletionInfoMapperProvider, homeCardInfoVisibilityManagerProvider,
        schedulerProvider);
  }

  /**
   * Callable without a factory when a component already holds the seven dependencies; the module
   * instance must not be null, since its method is invoked directly.
   */
  public static GetMyProfileUseCase providesGetProfileUseCase(MyProfileModule instance,
      ProfileManager profileManager, SubscriptionManager subscriptionManager,
      QuestionsAndGuessesManager questionsAndGuessesManager, IGManager igManager,
      ProfileCompletionInfoMapper profileCompletionInfoMapper,
      HomeCardInfoVisibilityManager homeCardInfoVisibilityManager,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetProfileUseCase(profileManager,
        subscriptionManager, questionsAndGuessesManager, igManager, profileCompletionInfoMapper,
        homeCardInfoVisibilityManager, schedulerProvider));
  }
}
