/*
 * Supplies a ChatTimeFormatter by calling ChatModule.providesChatTimeFormatter with no inputs.
 * Unlike its neighbours, this factory holds only the module and no Provider.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatTimeFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatTimeFormatterFactory implements Factory<ChatTimeFormatter> {
  private final ChatModule module;

  public ChatModule_ProvidesChatTimeFormatterFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatTimeFormatter get() {
    return providesChatTimeFormatter(module);
  }

  public static ChatModule_ProvidesChatTimeFormatterFactory create(ChatModule module) {
    return new ChatModule_ProvidesChatTimeFormatterFactory(module);
  }

  public static ChatTimeFormatter providesChatTimeFormatter(ChatModule instance) {
    // The ChatMessageMapper factory takes this formatter as an input. A null from the module
    // throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChatTimeFormatter());
  }
}
