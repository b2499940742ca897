/*
 * Supplies a ConnectAdapter by asking ConnectModule.providesConnectAdapter, with a ConfigManager
 * and a LikesAndMatchesAdapter taken from their Providers. get gathers both values and goes
 * through the static providesConnectAdapter. That static method can also be called directly with
 * ready values and still gets the null check. No adapter is cached here.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.adapter.ConnectAdapter;
import com.solrolor.connect.adapter.LikesAndMatchesAdapter;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesConnectAdapterFactory implements Factory<ConnectAdapter> {
  private final ConnectModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LikesAndMatchesAdapter> likesAndMatchesAdapterProvider;

  public ConnectModule_ProvidesConnectAdapterFactory(ConnectModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<LikesAndMatchesAdapter> likesAndMatchesAdapterProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.likesAndMatchesAdapterProvider = likesAndMatchesAdapterProvider;
  }

  @Override
  public ConnectAdapter get() {
    // The config manager is fetched before the likes-and-matches adapter, matching the module
    // method's parameter order; each get fetches both anew.
    return providesConnectAdapter(module, configManagerProvider.get(),
        likesAndMatchesAdapterProvider.get());
  }

  public static ConnectModule_ProvidesConnectAdapterFactory create(ConnectModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<LikesAndMatchesAdapter> likesAndMatchesAdapterProvider) {
    return new ConnectModule_ProvidesConnectAdapterFactory(module, configManagerProvider,
        likesAndMatchesAdapterProvider);
  }

  public static ConnectAdapter providesConnectAdapter(ConnectModule instance,
      ConfigManager configManager, LikesAndMatchesAdapter likesAndMatchesAdapter) {
    // A null ConnectAdapter from the module is turned into a NullPointerException at this point
    // rather than handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectAdapter(configManager,
        likesAndMatchesAdapter));
  }
}
