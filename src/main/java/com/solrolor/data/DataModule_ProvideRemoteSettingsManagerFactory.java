/*
 * Supplies a RemoteSettingsManager to Dagger. It takes an Application and a
 * FirebaseDBConfigManager from two providers and passes them to the DataModule. The static
 * provideRemoteSettingsManager performs the call and null check, and get supplies its arguments
 * afresh on every call.
 */
package com.solrolor.data;

import com.solrolor.Application;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.remotesettings.RemoteSettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRemoteSettingsManagerFactory implements Factory<RemoteSettingsManager> {
  private final DataModule module;

  /**
   * Despite its name, this provider yields an Application, not a plain Context; its value goes
   * into the module method's context parameter.
   */
  private final Provider<Application> contextProvider;

  private final Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider;

  public DataModule_ProvideRemoteSettingsManagerFactory(DataModule module,
      Provider<Application> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseDBConfigManagerProvider = firebaseDBConfigManagerProvider;
  }

  @Override
  public RemoteSettingsManager get() {
    // The Application is resolved before the FirebaseDBConfigManager.
    return provideRemoteSettingsManager(module, contextProvider.get(), firebaseDBConfigManagerProvider.get());
  }

  public static DataModule_ProvideRemoteSettingsManagerFactory create(DataModule module,
      Provider<Application> contextProvider,
      Provider<FirebaseDBConfigManager> firebaseDBConfigManagerProvider) {
    return new DataModule_ProvideRemoteSettingsManagerFactory(module, contextProvider, firebaseDBConfigManagerProvider);
  }

  public static RemoteSettingsManager provideRemoteSettingsManager(DataModule instance,
      Application context, FirebaseDBConfigManager firebaseDBConfigManager) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteSettingsManager(context, firebaseDBConfigManager));
  }
}
