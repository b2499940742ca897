/*
 * Supplies a ChatTextProvider by resolving a Context on each get() call and handing it to
 * ChatModule.providesChatTextProvider. The ChatMessageMapper factory takes a Provider of this
 * type.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.provider.ChatTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatTextProviderFactory implements Factory<ChatTextProvider> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvidesChatTextProviderFactory(ChatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatTextProvider get() {
    // A new Context lookup and module call happen on every get(); nothing is cached.
    return providesChatTextProvider(module, contextProvider.get());
  }

  public static ChatModule_ProvidesChatTextProviderFactory create(ChatModule module,
      Provider<Context> contextProvider) {
    return new ChatModule_ProvidesChatTextProviderFactory(module, contextProvider);
  }

  public static ChatTextProvider providesChatTextProvider(ChatModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesChatTextProvider(context));
  }
}
