/*
 * Supplies the ChatFragment returned by the chat module's providesChatFragment method, calling it
 * afresh on each get and failing with NullPointerException if it returns null.
 */
package com.solrolor.videochat.chat.di;

import com.solrolor.videochat.chat.ui.ChatFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvidesChatFragmentFactory implements Factory {
  private final ChatModule module;

  public ChatModule_ProvidesChatFragmentFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatFragment get() {
    // No value is cached here, so each call reaches the module method again.
    return providesChatFragment(module);
  }

  public static ChatModule_ProvidesChatFragmentFactory create(ChatModule module) {
    return new ChatModule_ProvidesChatFragmentFactory(module);
  }

  public static ChatFragment providesChatFragment(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatFragment());
  }
}
