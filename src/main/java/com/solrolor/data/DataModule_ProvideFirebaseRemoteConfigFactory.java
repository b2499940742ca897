/*
 * Dagger factory for FirebaseRemoteConfig that calls DataModule.provideFirebaseRemoteConfig on
 * each get(), resolving the Application provider first and rejecting a null result.
 */
package com.solrolor.data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrolor.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  public DataModule_ProvideFirebaseRemoteConfigFactory(DataModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Resolves the application and delegates; the module returns the shared default instance each
    // time.
    return provideFirebaseRemoteConfig(module, applicationProvider.get());
  }

  public static DataModule_ProvideFirebaseRemoteConfigFactory create(DataModule module,
      Provider<Application> applicationProvider) {
    return new DataModule_ProvideFirebaseRemoteConfigFactory(module, applicationProvider);
  }

  /**
   * Throws if the module method returns null.
   */
  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(DataModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseRemoteConfig(application));
  }
}
