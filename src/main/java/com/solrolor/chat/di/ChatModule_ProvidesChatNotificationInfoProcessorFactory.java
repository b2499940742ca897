/*
 * Supplies a ChatNotificationInfoProcessor by resolving a Context on each get() and passing it to
 * ChatModule.providesChatNotificationInfoProcessor. The static helper can also be called directly
 * when a Context is already at hand.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.ChatNotificationInfoProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatNotificationInfoProcessorFactory implements Factory<ChatNotificationInfoProcessor> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  public ChatModule_ProvidesChatNotificationInfoProcessorFactory(ChatModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatNotificationInfoProcessor get() {
    return providesChatNotificationInfoProcessor(module, contextProvider.get());
  }

  public static ChatModule_ProvidesChatNotificationInfoProcessorFactory create(ChatModule module,
      Provider<Context> contextProvider) {
    return new ChatModule_ProvidesChatNotificationInfoProcessorFactory(module, contextProvider);
  }

  public static ChatNotificationInfoProcessor providesChatNotificationInfoProcessor(
      ChatModule instance, Context context) {
    // Each get() calls the module again and keeps nothing, so repeated calls yield whatever the
    // module returns each time. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesChatNotificationInfoProcessor(context));
  }
}
