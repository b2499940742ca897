/*
 * Supplies RoomTodaysSpecialInfoRepository to Dagger: get() takes the database from its
 * AppDatabase provider and forwards it, with the module, to the static
 * providesRoomTodaysSpecialRepository, which calls the module method and throws on a null result.
 */
package com.solrolor.room;

import com.solrolor.todaysspecial.local.RoomTodaysSpecialInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory implements Factory<RoomTodaysSpecialInfoRepository> {
  private final PersistenceModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public RoomTodaysSpecialInfoRepository get() {
    // Nothing is stored between calls, so one shared repository comes only from the component's
    // @Singleton scoping around this factory.
    return providesRoomTodaysSpecialRepository(module, appDatabaseProvider.get());
  }

  public static PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory create(PersistenceModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new PersistenceModule_ProvidesRoomTodaysSpecialRepositoryFactory(module,
        appDatabaseProvider);
  }

  public static RoomTodaysSpecialInfoRepository providesRoomTodaysSpecialRepository(PersistenceModule instance,
      AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.providesRoomTodaysSpecialRepository(appDatabase));
  }
}
