/*
 * Supplies a ChatStatusHelper built by ChatModule.providesChatStatusHelper from a
 * SubscriptionManager, a ProfileManager, a CommonOrmService and a ChatRevivedManager. get()
 * resolves the four Providers in that order and passes the values through the static helper, which
 * also rejects a null result. The ChatStatusManager factory in this package takes a
 * Provider<ChatStatusHelper>, so what this factory produces can flow into that one.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatStatusHelper;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatStatusHelperFactory implements Factory<ChatStatusHelper> {
  private final ChatModule module;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  // Resolved last in get(), after the other three, because Java evaluates method arguments left to
  // right. Any side effects of obtaining the ChatRevivedManager therefore happen after the other
  // three are obtained.
  private final Provider<ChatRevivedManager> chatRevivedManagerProvider;

  public ChatModule_ProvidesChatStatusHelperFactory(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider) {
    this.module = module;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.chatRevivedManagerProvider = chatRevivedManagerProvider;
  }

  @Override
  public ChatStatusHelper get() {
    // Nothing is stored between calls, so how many helpers exist depends on how often get() is
    // called and on what the module returns.
    return providesChatStatusHelper(module, subscriptionManagerProvider.get(), profileManagerProvider.get(), commonOrmServiceProvider.get(), chatRevivedManagerProvider.get());
  }

  public static ChatModule_ProvidesChatStatusHelperFactory create(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider) {
    return new ChatModule_ProvidesChatStatusHelperFactory(module, subscriptionManagerProvider, profileManagerProvider, commonOrmServiceProvider, chatRevivedManagerProvider);
  }

  public static ChatStatusHelper providesChatStatusHelper(ChatModule instance,
      SubscriptionManager subscriptionManager, ProfileManager profileManager,
      CommonOrmService commonOrmService, ChatRevivedManager chatRevivedManager) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesChatStatusHelper(subscriptionManager, profileManager, commonOrmService, chatRevivedManager));
  }
}
