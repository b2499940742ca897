/*
 * Produces a ChatPresenceHelper from a Context, a ProfileManager and a ChatService. get() resolves
 * these from their Providers in that order, then calls ChatModule.providesChatPresenceHelper. The
 * static providesChatPresenceHelper makes the module call and the null check, and get() only feeds
 * it. No state carries over between calls beyond the stored module and Providers.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.ChatPresenceHelper;
import com.solrolor.chat.ChatService;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatPresenceHelperFactory implements Factory<ChatPresenceHelper> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  // Held as a Provider, so the ChatService is obtained only when get() runs, not when this factory
  // is built.
  private final Provider<ChatService> chatServiceProvider;

  public ChatModule_ProvidesChatPresenceHelperFactory(ChatModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public ChatPresenceHelper get() {
    return providesChatPresenceHelper(module, contextProvider.get(), profileManagerProvider.get(), chatServiceProvider.get());
  }

  public static ChatModule_ProvidesChatPresenceHelperFactory create(ChatModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider) {
    return new ChatModule_ProvidesChatPresenceHelperFactory(module, contextProvider, profileManagerProvider, chatServiceProvider);
  }

  public static ChatPresenceHelper providesChatPresenceHelper(ChatModule instance, Context context,
      ProfileManager profileManager, ChatService chatService) {
    // A null return from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesChatPresenceHelper(context, profileManager, chatService));
  }
}
