/*
 * Builds a ChatMessageMapper from four dependencies: a ProfileManager, a GiftsManager, a
 * ChatTimeFormatter and a ChatTextProvider. Each call to get() pulls a value from every stored
 * Provider, in that order, and passes them to ChatModule.providesChatMessageMapper through the
 * static helper. Nothing is cached here, so whether the same instances come back depends on the
 * Providers and on the module method.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatTimeFormatter;
import com.solrolor.chat.model.ChatMessageMapper;
import com.solrolor.chat.provider.ChatTextProvider;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatMessageMapperFactory implements Factory<ChatMessageMapper> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<ChatTimeFormatter> chatTimeFormatterProvider;

  // Unlike its neighbours this field has no Provider suffix, but it still holds a
  // Provider<ChatTextProvider>, not the text provider itself.
  private final Provider<ChatTextProvider> chatTextProvider;

  public ChatModule_ProvidesChatMessageMapperFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<GiftsManager> giftsManagerProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider,
      Provider<ChatTextProvider> chatTextProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.chatTimeFormatterProvider = chatTimeFormatterProvider;
    this.chatTextProvider = chatTextProvider;
  }

  @Override
  public ChatMessageMapper get() {
    return providesChatMessageMapper(module, profileManagerProvider.get(), giftsManagerProvider.get(), chatTimeFormatterProvider.get(), chatTextProvider.get());
  }

  public static ChatModule_ProvidesChatMessageMapperFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<GiftsManager> giftsManagerProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider,
      Provider<ChatTextProvider> chatTextProvider) {
    return new ChatModule_ProvidesChatMessageMapperFactory(module, profileManagerProvider, giftsManagerProvider, chatTimeFormatterProvider, chatTextProvider);
  }

  public static ChatMessageMapper providesChatMessageMapper(ChatModule instance,
      ProfileManager profileManager, GiftsManager giftsManager,
      ChatTimeFormatter chatTimeFormatter, ChatTextProvider chatTextProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // mapper obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesChatMessageMapper(profileManager, giftsManager, chatTimeFormatter, chatTextProvider));
  }
}
