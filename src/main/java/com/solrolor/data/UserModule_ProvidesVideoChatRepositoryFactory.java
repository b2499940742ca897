/*
 * Yields a VideoChatRepository by passing a ProfileManager, a ThriftConnector and a
 * SchedulerProvider to UserModule's providesVideoChatRepository. get() pulls each dependency from
 * its provider every time and delegates to the static providesVideoChatRepository. That method
 * calls the module and turns a null result into a NullPointerException.
 */
package com.solrolor.data;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.videochat.VideoChatRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesVideoChatRepositoryFactory implements Factory<VideoChatRepository> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * A Provider whose value is the SchedulerProvider itself; unlike the other fields, its name has
   * no Provider suffix added.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesVideoChatRepositoryFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VideoChatRepository get() {
    // The ThriftConnector provider is queried after the ProfileManager one and before the
    // scheduler one, and a failure in any of them stops the module call.
    return providesVideoChatRepository(module, profileManagerProvider.get(), thriftConnectorProvider.get(), schedulerProvider.get());
  }

  public static UserModule_ProvidesVideoChatRepositoryFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesVideoChatRepositoryFactory(module, profileManagerProvider, thriftConnectorProvider, schedulerProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly, without a factory
   * instance.
   */
  public static VideoChatRepository providesVideoChatRepository(UserModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatRepository(profileManager, thriftConnector, schedulerProvider));
  }
}
