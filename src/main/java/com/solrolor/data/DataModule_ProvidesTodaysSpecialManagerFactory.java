/*
 * Supplies a TodaysSpecialManager to Dagger by passing three inputs to the DataModule. The inputs
 * are a RoomTodaysSpecialInfoRepository, a ProfileManager and a ThriftConnector. The static
 * providesTodaysSpecialManager holds the module call and null check, and get feeds it fresh
 * provider values on every call without caching.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.todaysspecial.local.RoomTodaysSpecialInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesTodaysSpecialManagerFactory implements Factory<TodaysSpecialManager> {
  private final DataModule module;

  /**
   * This provider supplies the first argument of the module method, ahead of the profile and
   * Thrift inputs.
   */
  private final Provider<RoomTodaysSpecialInfoRepository> roomTodaysSpecialInfoRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public DataModule_ProvidesTodaysSpecialManagerFactory(DataModule module,
      Provider<RoomTodaysSpecialInfoRepository> roomTodaysSpecialInfoRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.roomTodaysSpecialInfoRepositoryProvider = roomTodaysSpecialInfoRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public TodaysSpecialManager get() {
    // The three providers are resolved in order: repository, profile, connector.
    return providesTodaysSpecialManager(module, roomTodaysSpecialInfoRepositoryProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static DataModule_ProvidesTodaysSpecialManagerFactory create(DataModule module,
      Provider<RoomTodaysSpecialInfoRepository> roomTodaysSpecialInfoRepositoryProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new DataModule_ProvidesTodaysSpecialManagerFactory(module, roomTodaysSpecialInfoRepositoryProvider, profileManagerProvider, thriftConnectorProvider);
  }

  public static TodaysSpecialManager providesTodaysSpecialManager(DataModule instance,
      RoomTodaysSpecialInfoRepository roomTodaysSpecialInfoRepository,
      ProfileManager profileManager, ThriftConnector thriftConnector) {
    // checkNotNullFromProvides makes a null module result fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTodaysSpecialManager(roomTodaysSpecialInfoRepository, profileManager, thriftConnector));
  }
}
