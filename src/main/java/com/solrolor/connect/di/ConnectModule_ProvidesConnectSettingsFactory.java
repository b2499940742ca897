/*
 * Supplies ConnectSettings by passing a Context from its Provider to
 * ConnectModule.providesConnectSettings. Each get fetches the context again and calls the module,
 * with nothing cached here.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.connect.ConnectSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesConnectSettingsFactory implements Factory<ConnectSettings> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  public ConnectModule_ProvidesConnectSettingsFactory(ConnectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectSettings get() {
    return providesConnectSettings(module, contextProvider.get());
  }

  public static ConnectModule_ProvidesConnectSettingsFactory create(ConnectModule module,
      Provider<Context> contextProvider) {
    return new ConnectModule_ProvidesConnectSettingsFactory(module, contextProvider);
  }

  public static ConnectSettings providesConnectSettings(ConnectModule instance, Context context) {
    // Throws NullPointerException if the module returns null for the settings; otherwise returns
    // its value as is.
    return Preconditions.checkNotNullFromProvides(instance.providesConnectSettings(context));
  }
}
