/*
 * Supplies ClearAllNotificationsUseCase instances. On every get() it takes a Context and a
 * NotificationGroupManager from their providers and passes them to
 * ChatModule.providesClearAllNotificationsUseCase, returning the result only if it is non-null.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.usecase.ClearAllNotificationsUseCase;
import com.solrolor.data.managers.NotificationGroupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Provider of ClearAllNotificationsUseCase, an instance fits the matching slot of
 * ChatModule_ProvidesChatViewModelFactoryFactory.
 */
public final class ChatModule_ProvidesClearAllNotificationsUseCaseFactory implements Factory<ClearAllNotificationsUseCase> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationGroupManager> notificationGroupManagerProvider;

  public ChatModule_ProvidesClearAllNotificationsUseCaseFactory(ChatModule module,
      Provider<Context> contextProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationGroupManagerProvider = notificationGroupManagerProvider;
  }

  @Override
  public ClearAllNotificationsUseCase get() {
    // The Context is resolved before the notification group manager. Nothing is cached, so two
    // get() calls each resolve both again.
    return providesClearAllNotificationsUseCase(module, contextProvider.get(), notificationGroupManagerProvider.get());
  }

  public static ChatModule_ProvidesClearAllNotificationsUseCaseFactory create(ChatModule module,
      Provider<Context> contextProvider,
      Provider<NotificationGroupManager> notificationGroupManagerProvider) {
    return new ChatModule_ProvidesClearAllNotificationsUseCaseFactory(module, contextProvider, notificationGroupManagerProvider);
  }

  public static ClearAllNotificationsUseCase providesClearAllNotificationsUseCase(
      ChatModule instance, Context context,
      NotificationGroupManager notificationGroupManager) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesClearAllNotificationsUseCase(context, notificationGroupManager));
  }
}
