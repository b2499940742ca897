/*
 * Supplies SwipeToStartClickInteractor objects that pair a MainNavigator with a
 * CameraSetupReporter. create stores the two providers. get resolves both, navigator first, and
 * passes them to newInstance, which calls the constructor.
 */
package com.solrolor.videochat.camerasetup.interactor;

import com.solrolor.videochat.camerasetup.common.CameraSetupReporter;
import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwipeToStartClickInteractor_Factory implements Factory<SwipeToStartClickInteractor> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<CameraSetupReporter> cameraSetupReporterProvider;

  public SwipeToStartClickInteractor_Factory(Provider<MainNavigator> mainNavigatorProvider,
      Provider<CameraSetupReporter> cameraSetupReporterProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.cameraSetupReporterProvider = cameraSetupReporterProvider;
  }

  @Override
  public SwipeToStartClickInteractor get() {
    // Each call asks both providers again, so whether interactors share one navigator or reporter
    // depends on the providers' scoping.
    return newInstance(mainNavigatorProvider.get(), cameraSetupReporterProvider.get());
  }

  public static SwipeToStartClickInteractor_Factory create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<CameraSetupReporter> cameraSetupReporterProvider) {
    return new SwipeToStartClickInteractor_Factory(mainNavigatorProvider, cameraSetupReporterProvider);
  }

  /**
   * Can also be called with ready-made instances to build an interactor outside the graph.
   */
  public static SwipeToStartClickInteractor newInstance(MainNavigator mainNavigator,
      CameraSetupReporter cameraSetupReporter) {
    return new SwipeToStartClickInteractor(mainNavigator, cameraSetupReporter);
  }
}
