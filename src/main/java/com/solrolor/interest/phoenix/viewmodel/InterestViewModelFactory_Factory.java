/*
 * Supplies InterestViewModelFactory to Dagger. The eight providers come in through create() or the
 * constructor, and get() resolves each one once and passes the results to newInstance. newInstance
 * then forwards them unchanged to the InterestViewModelFactory constructor. Every get() builds a
 * new view-model factory, and each argument it receives is either fresh or shared depending on how
 * its own provider is scoped.
 */
package com.solrolor.interest.phoenix.viewmodel;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.interest.phoenix.Interest;
import com.solrolor.interest.phoenix.common.InterestViewStateReducer;
import com.solrolor.interest.phoenix.interactor.BoostClickInteractor;
import com.solrolor.interest.phoenix.interactor.ProfileClickInteractor;
import com.solrolor.interest.phoenix.interactor.SeeWhoIsInterestedInMeInteractor;
import com.solrolor.interest.phoenix.interactor.SwipeMoreProfilesInteractor;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the view-model factory from eight dependencies. The providers are stored unresolved, so
 * no interactor, repository or Interest.Params is created when this factory is.
 */
public final class InterestViewModelFactory_Factory implements Factory<InterestViewModelFactory> {
  private final Provider<BoostClickInteractor> boostClickInteractorProvider;

  private final Provider<SeeWhoIsInterestedInMeInteractor> seeWhoIsInterestedInMeInteractorProvider;

  private final Provider<SwipeMoreProfilesInteractor> swipeMoreProfilesProvider;

  private final Provider<ProfileClickInteractor> profileClickInteractorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Interest.Params is resolved like any other dependency, so the view-model factory sees whatever
   * this provider yields at the moment get() runs.
   */
  private final Provider<Interest.Params> interestParamsProvider;

  private final Provider<InterestViewStateReducer> interestViewStateReducerProvider;

  /**
   * Last in every parameter list here; the constructor, create() and newInstance all pass
   * arguments by position, so the order of all eight must stay the same in each.
   */
  private final Provider<ProfilesRepository> profileRepositoryProvider;

  /**
   * create() calls this constructor with the same eight arguments in the same order, so both paths
   * give identical factories.
   */
  public InterestViewModelFactory_Factory(
      Provider<BoostClickInteractor> boostClickInteractorProvider,
      Provider<SeeWhoIsInterestedInMeInteractor> seeWhoIsInterestedInMeInteractorProvider,
      Provider<SwipeMoreProfilesInteractor> swipeMoreProfilesProvider,
      Provider<ProfileClickInteractor> profileClickInteractorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Interest.Params> interestParamsProvider,
      Provider<InterestViewStateReducer> interestViewStateReducerProvider,
      Provider<ProfilesRepository> profileRepositoryProvider) {
    this.boostClickInteractorProvider = boostClickInteractorProvider;
    this.seeWhoIsInterestedInMeInteractorProvider = seeWhoIsInterestedInMeInteractorProvider;
    this.swipeMoreProfilesProvider = swipeMoreProfilesProvider;
    this.profileClickInteractorProvider = profileClickInteractorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.interestParamsProvider = interestParamsProvider;
    this.interestViewStateReducerProvider = interestViewStateReducerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the boost click interactor is resolved first and
   * the repository last; this matters if providers have side effects or depend on one another.
   */
  @Override
  public InterestViewModelFactory get() {
    return newInstance(boostClickInteractorProvider.get(),
        seeWhoIsInterestedInMeInteractorProvider.get(), swipeMoreProfilesProvider.get(), profileClickInteractorProvider.get(), profileManagerProvider.get(), interestParamsProvider.get(), interestViewStateReducerProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving any of them; the returned factory can be kept and its
   * get() called repeatedly.
   */
  public static InterestViewModelFactory_Factory create(
      Provider<BoostClickInteractor> boostClickInteractorProvider,
      Provider<SeeWhoIsInterestedInMeInteractor> seeWhoIsInterestedInMeInteractorProvider,
      Provider<SwipeMoreProfilesInteractor> swipeMoreProfilesProvider,
      Provider<ProfileClickInteractor> profileClickInteractorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Interest.Params> interestParamsProvider,
      Provider<InterestViewStateReducer> interestViewStateReducerProvider,
      Provider<ProfilesRepository> profileRepositoryProvider) {
    return new InterestViewModelFactory_Factory(boostClickInteractorProvider, seeWhoIsInterestedInMeInteractorProvider, swipeMoreProfilesProvider, profileClickInteractorProvider, profileManagerProvider, interestParamsProvider, interestViewStateReducerProvider, profileRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all eight objects build the view-model factory without
   * providers; the arguments reach the constructor in the order they arrive.
   */
  public static InterestViewModelFactory newInstance(BoostClickInteractor boostClickInteractor,
      SeeWhoIsInterestedInMeInteractor seeWhoIsInterestedInMeInteractor,
      SwipeMoreProfilesInteractor swipeMoreProfilesInteractor,
      ProfileClickInteractor profileClickInteractor, ProfileManager profileManager,
      Interest.Params params, InterestViewStateReducer interestViewStateReducer,
      ProfilesRepository profileRepository) {
    return new InterestViewModelFactory(boostClickInteractor, seeWhoIsInterestedInMeInteractor, swipeMoreProfilesInteractor, profileClickInteractor, profileManager, params, interestViewStateReducer, profileRepository);
  }
}
