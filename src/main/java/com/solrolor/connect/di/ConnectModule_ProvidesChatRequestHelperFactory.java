/*
 * Builds a ChatRequestHelper for Dagger by passing five dependencies to
 * ConnectModule.providesChatRequestHelper. The constructor or create stores the module and one
 * Provider per dependency. Each get pulls a value from every Provider and hands them to the static
 * providesChatRequestHelper, which calls the module and rejects a null result. Nothing is kept
 * between calls, so every get asks the module again.
 */
package com.solrolor.connect.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.connect.helper.ChatRequestHelper;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesChatRequestHelperFactory implements Factory<ChatRequestHelper> {
  private final ConnectModule module;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<BusProvider> busProvider;

  public ConnectModule_ProvidesChatRequestHelperFactory(ConnectModule module,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<BusProvider> busProvider) {
    this.module = module;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ChatRequestHelper get() {
    // Java evaluates these arguments left to right, so the Providers are asked in parameter order,
    // the direct request manager first and the bus last. If one of them throws, the later ones are
    // not asked and the module is not called.
    return providesChatRequestHelper(module, directRequestManagerProvider.get(),
        thriftConnectorProvider.get(), profileManagerProvider.get(),
        subscriptionManagerProvider.get(), busProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same six arguments in the same order; it checks
   * none of them for null.
   */
  public static ConnectModule_ProvidesChatRequestHelperFactory create(ConnectModule module,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<BusProvider> busProvider) {
    return new ConnectModule_ProvidesChatRequestHelperFactory(module, directRequestManagerProvider,
        thriftConnectorProvider, profileManagerProvider, subscriptionManagerProvider, busProvider);
  }

  public static ChatRequestHelper providesChatRequestHelper(ConnectModule instance,
      DirectRequestManager directRequestManager, ThriftConnector thriftConnector,
      ProfileManager profileManager, SubscriptionManager subscriptionManager,
      BusProvider busProvider) {
    // checkNotNullFromProvides returns a non-null value unchanged and throws NullPointerException
    // for null, so a module method returning null fails here instead of later in whoever uses the
    // helper.
    return Preconditions.checkNotNullFromProvides(instance.providesChatRequestHelper(directRequestManager,
        thriftConnector, profileManager, subscriptionManager, busProvider));
  }
}
