/*
 * Supplies AppDatabase to Dagger by delegating to PersistenceModule.provideAppDatabase. get() asks
 * the Application provider for its value at every call and keeps no instance, so a single shared
 * database depends on the component's @Singleton scoping. The static provideAppDatabase can be
 * called without a factory instance and throws rather than return null.
 */
package com.solrolor.room;

import com.solrolor.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final PersistenceModule module;

  private final Provider<Application> applicationProvider;

  public PersistenceModule_ProvideAppDatabaseFactory(PersistenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static PersistenceModule_ProvideAppDatabaseFactory create(PersistenceModule module,
      Provider<Application> applicationProvider) {
    return new PersistenceModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideAppDatabase(PersistenceModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(application));
  }
}
