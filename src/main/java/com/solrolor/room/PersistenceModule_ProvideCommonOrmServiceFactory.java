/*
 * Supplies CommonOrmService to Dagger by passing the database from its AppDatabase provider to
 * PersistenceModule.provideCommonOrmService. The database is requested only inside get(), and
 * nothing is cached here, so each get() runs the module method again unless the component's
 * @Singleton scope wraps this factory.
 */
package com.solrolor.room;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCommonOrmServiceFactory implements Factory<CommonOrmService> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvideCommonOrmServiceFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CommonOrmService get() {
    return provideCommonOrmService(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvideCommonOrmServiceFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvideCommonOrmServiceFactory(module, appDatabaseProvider);
  }

  public static CommonOrmService provideCommonOrmService(PersistenceModule instance,
      AppDatabase appDatabase) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonOrmService(appDatabase));
  }
}
