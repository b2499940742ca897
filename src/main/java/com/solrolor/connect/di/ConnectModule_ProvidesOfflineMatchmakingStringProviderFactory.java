/*
 * Creates an OfflineMatchmakingStringProvider from a Context through
 * ConnectModule.providesOfflineMatchmakingStringProvider. The offline matchmaking banner use case
 * factory in this package takes this type as its second input. The context provider is resolved
 * anew on every get().
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.provider.OfflineMatchmakingStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory implements Factory<OfflineMatchmakingStringProvider> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  public ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory(ConnectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineMatchmakingStringProvider get() {
    // The context is fetched before the module call, which happens once per get().
    return providesOfflineMatchmakingStringProvider(module, contextProvider.get());
  }

  public static ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory create(
      ConnectModule module, Provider<Context> contextProvider) {
    return new ConnectModule_ProvidesOfflineMatchmakingStringProviderFactory(module, contextProvider);
  }

  public static OfflineMatchmakingStringProvider providesOfflineMatchmakingStringProvider(
      ConnectModule instance, Context context) {
    // A null string provider from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingStringProvider(context));
  }
}
