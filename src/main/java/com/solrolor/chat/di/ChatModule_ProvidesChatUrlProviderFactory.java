/*
 * Builds a ChatUrlProvider from a Context and a ConfigManager. On each get() both are resolved in
 * that order and passed to ChatModule.providesChatUrlProvider through the static helper. The
 * factory itself holds only the module and the two Providers.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.provider.ChatUrlProvider;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatUrlProviderFactory implements Factory<ChatUrlProvider> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ChatModule_ProvidesChatUrlProviderFactory(ChatModule module,
      Provider<Context> contextProvider, Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ChatUrlProvider get() {
    // Each call repeats both Provider lookups and the module call, so the ConfigManager passed is
    // whatever its Provider returns at that moment, not one fixed at construction.
    return providesChatUrlProvider(module, contextProvider.get(), configManagerProvider.get());
  }

  public static ChatModule_ProvidesChatUrlProviderFactory create(ChatModule module,
      Provider<Context> contextProvider, Provider<ConfigManager> configManagerProvider) {
    return new ChatModule_ProvidesChatUrlProviderFactory(module, contextProvider, configManagerProvider);
  }

  public static ChatUrlProvider providesChatUrlProvider(ChatModule instance, Context context,
      ConfigManager configManager) {
    // A null ChatUrlProvider from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChatUrlProvider(context, configManager));
  }
}
