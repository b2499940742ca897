/*
 * Supplies a ChatHintProvider by resolving a Context on each get() and passing it to
 * ChatModule.providesChatHintProvider. The static create method builds the factory, and the static
 * providesChatHintProvider lets a caller that already holds a Context call the module directly.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.provider.ChatHintProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatHintProviderFactory implements Factory<ChatHintProvider> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvidesChatHintProviderFactory(ChatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatHintProvider get() {
    return providesChatHintProvider(module, contextProvider.get());
  }

  public static ChatModule_ProvidesChatHintProviderFactory create(ChatModule module,
      Provider<Context> contextProvider) {
    return new ChatModule_ProvidesChatHintProviderFactory(module, contextProvider);
  }

  public static ChatHintProvider providesChatHintProvider(ChatModule instance, Context context) {
    // A null from the module method is rejected here with a NullPointerException rather than being
    // handed to the class that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providesChatHintProvider(context));
  }
}
