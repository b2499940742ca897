/*
 * Builds a ReviveChatUseCase from ChatModule out of a SubscriptionManager, a ChatRevivedManager, a
 * ChatStatusManager and a SchedulerProvider. The factory stores the module and the four providers
 * at construction and touches none of them until get(). get() resolves them in declared order and
 * defers to the static helper. The helper is the only place where the module method is called and
 * where a null return becomes a NullPointerException.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatStatusManager;
import com.solrolor.chat.usecase.ReviveChatUseCase;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesReviveChatUseCaseFactory implements Factory<ReviveChatUseCase> {
  private final ChatModule module;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ChatRevivedManager> chatRevivedManagerProvider;

  /**
   * The same ChatStatusManager type also feeds GetChatStatusUseCase. Whether both receive one
   * shared manager depends on the provider passed in, not on this class.
   */
  private final Provider<ChatStatusManager> chatStatusManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesReviveChatUseCaseFactory(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider,
      Provider<ChatStatusManager> chatStatusManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.chatRevivedManagerProvider = chatRevivedManagerProvider;
    this.chatStatusManagerProvider = chatStatusManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ReviveChatUseCase get() {
    // All four providers are asked on every call, and none of their values outlive this method.
    return providesReviveChatUseCase(module, subscriptionManagerProvider.get(), chatRevivedManagerProvider.get(), chatStatusManagerProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesReviveChatUseCaseFactory create(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider,
      Provider<ChatStatusManager> chatStatusManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesReviveChatUseCaseFactory(module, subscriptionManagerProvider, chatRevivedManagerProvider, chatStatusManagerProvider, schedulerProvider);
  }

  public static ReviveChatUseCase providesReviveChatUseCase(ChatModule instance,
      SubscriptionManager subscriptionManager, ChatRevivedManager chatRevivedManager,
      ChatStatusManager chatStatusManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesReviveChatUseCase(subscriptionManager, chatRevivedManager, chatStatusManager, schedulerProvider));
  }
}
