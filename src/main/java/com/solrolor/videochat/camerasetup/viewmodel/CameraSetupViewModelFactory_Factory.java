/*
 * Builds CameraSetupViewModelFactory objects from seven dependency providers. The constructor and
 * create only store the providers, and each get call resolves all seven and passes them to
 * newInstance, which calls the factory's constructor. Because resolution waits until get, each
 * dependency is looked up per request rather than when this object is built, and each get returns
 * a newly constructed factory. newInstance lets callers that already hold the seven values skip
 * the providers.
 */
package com.solrolor.videochat.camerasetup.viewmodel;

import com.solrolor.videochat.camerasetup.CameraSetup;
import com.solrolor.videochat.camerasetup.common.CameraSetupViewStateReducer;
import com.solrolor.videochat.camerasetup.interactor.BackClickInteractor;
import com.solrolor.videochat.camerasetup.interactor.FilterClickInteractor;
import com.solrolor.videochat.camerasetup.interactor.GenderClickInteractor;
import com.solrolor.videochat.camerasetup.interactor.RegionClickInteractor;
import com.solrolor.videochat.camerasetup.interactor.SwipeToStartClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraSetupViewModelFactory_Factory implements Factory<CameraSetupViewModelFactory> {
  /**
   * Supplies the CameraSetup.Params passed as the first constructor argument; like every provider
   * here, it is only called inside get.
   */
  private final Provider<CameraSetup.Params> paramsProvider;

  private final Provider<CameraSetupViewStateReducer> reducerProvider;

  private final Provider<BackClickInteractor> backClickInteractorProvider;

  private final Provider<SwipeToStartClickInteractor> swipeToStartClickInteractorProvider;

  private final Provider<GenderClickInteractor> genderClickInteractorProvider;

  private final Provider<RegionClickInteractor> regionClickInteractorProvider;

  private final Provider<FilterClickInteractor> filterClickInteractorProvider;

  /**
   * Keeps the providers without calling them, so constructing this object triggers no dependency
   * creation; the parameter order matches newInstance and must stay aligned with it.
   */
  public CameraSetupViewModelFactory_Factory(Provider<CameraSetup.Params> paramsProvider,
      Provider<CameraSetupViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<SwipeToStartClickInteractor> swipeToStartClickInteractorProvider,
      Provider<GenderClickInteractor> genderClickInteractorProvider,
      Provider<RegionClickInteractor> regionClickInteractorProvider,
      Provider<FilterClickInteractor> filterClickInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.backClickInteractorProvider = backClickInteractorProvider;
    this.swipeToStartClickInteractorProvider = swipeToStartClickInteractorProvider;
    this.genderClickInteractorProvider = genderClickInteractorProvider;
    this.regionClickInteractorProvider = regionClickInteractorProvider;
    this.filterClickInteractorProvider = filterClickInteractorProvider;
  }

  @Override
  public CameraSetupViewModelFactory get() {
    // Java evaluates the arguments left to right, so params is resolved first and the filter
    // interactor last; if one provider throws, the later providers are not called and no factory
    // is built.
    return newInstance(paramsProvider.get(), reducerProvider.get(), backClickInteractorProvider.get(), swipeToStartClickInteractorProvider.get(), genderClickInteractorProvider.get(), regionClickInteractorProvider.get(), filterClickInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static CameraSetupViewModelFactory_Factory create(
      Provider<CameraSetup.Params> paramsProvider, Provider<CameraSetupViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<SwipeToStartClickInteractor> swipeToStartClickInteractorProvider,
      Provider<GenderClickInteractor> genderClickInteractorProvider,
      Provider<RegionClickInteractor> regionClickInteractorProvider,
      Provider<FilterClickInteractor> filterClickInteractorProvider) {
    return new CameraSetupViewModelFactory_Factory(paramsProvider, reducerProvider, backClickInteractorProvider, swipeToStartClickInteractorProvider, genderClickInteractorProvider, regionClickInteractorProvider, filterClickInteractorProvider);
  }

  /**
   * Passes the values through unchanged and without null checks, so any validation is left to the
   * CameraSetupViewModelFactory constructor.
   */
  public static CameraSetupViewModelFactory newInstance(CameraSetup.Params params,
      CameraSetupViewStateReducer reducer, BackClickInteractor backClickInteractor,
      SwipeToStartClickInteractor swipeToStartClickInteractor,
      GenderClickInteractor genderClickInteractor, RegionClickInteractor regionClickInteractor,
      FilterClickInteractor filterClickInteractor) {
    return new CameraSetupViewModelFactory(params, reducer, backClickInteractor, swipeToStartClickInteractor, genderClickInteractor, regionClickInteractor, filterClickInteractor);
  }
}
