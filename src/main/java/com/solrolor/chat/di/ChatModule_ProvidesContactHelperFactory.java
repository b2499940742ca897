/*
 * Supplies ContactHelper instances. Each get() asks seven providers, from Context through
 * ChatRevivedManager, for their values, passes them in that order to
 * ChatModule.providesContactHelper, and rejects a null result. The type it provides is what
 * ChatModule_ProvidesChatViewStateMapperFactory needs for its ContactHelper slot, so this factory
 * can sit underneath that one. The constructor and create() only store providers, and all
 * resolution waits until get() is called.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesContactHelperFactory implements Factory<ContactHelper> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ChatRevivedManager> chatRevivedManagerProvider;

  /**
   * No provider is called here, so the seven dependencies are only touched when a ContactHelper is
   * requested.
   */
  public ChatModule_ProvidesContactHelperFactory(ChatModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.chatRevivedManagerProvider = chatRevivedManagerProvider;
  }

  @Override
  public ContactHelper get() {
    // Makes seven resolutions per call, in argument order. If the ChatService provider throws, for
    // example, the subscription, ORM, contacts and revived-manager providers are never asked.
    return providesContactHelper(module, contextProvider.get(), profileManagerProvider.get(), chatServiceProvider.get(), subscriptionManagerProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), chatRevivedManagerProvider.get());
  }

  public static ChatModule_ProvidesContactHelperFactory create(ChatModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider) {
    return new ChatModule_ProvidesContactHelperFactory(module, contextProvider, profileManagerProvider, chatServiceProvider, subscriptionManagerProvider, commonOrmServiceProvider, contactsManagerProvider, chatRevivedManagerProvider);
  }

  /**
   * Lets a caller that already holds all seven values build a ContactHelper without going through
   * providers.
   */
  public static ContactHelper providesContactHelper(ChatModule instance, Context context,
      ProfileManager profileManager, ChatService chatService,
      SubscriptionManager subscriptionManager, CommonOrmService commonOrmService,
      ContactsManager contactsManager, ChatRevivedManager chatRevivedManager) {
    // Throws NullPointerException if the module method returns null, so callers of get() never
    // receive a null helper.
    return Preconditions.checkNotNullFromProvides(instance.providesContactHelper(context, profileManager, chatService, subscriptionManager, commonOrmService, contactsManager, chatRevivedManager));
  }
}
