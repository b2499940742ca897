/*
 * Builds a ContactHelper for Dagger from eight dependencies, each held in a javax.inject Provider,
 * plus the ConnectModule that does the actual construction. The constructor or create stores the
 * module and providers. Each get() resolves every provider and forwards the values to the static
 * providesContactHelper, which calls the module and null-checks the result. The factory keeps no
 * built helper, so every get() runs the module method again with whatever the providers return at
 * that moment.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.matchmaker.MatchMakerHelper;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesContactHelperFactory implements Factory<ContactHelper> {
  /**
   * Shared by every get() call; its providesContactHelper method decides how the helper is put
   * together.
   */
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ChatService> chatServiceProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ChatRevivedManager> chatRevivedManagerProvider;

  private final Provider<MatchMakerHelper> matchMakerHelperProvider;

  /**
   * Only stores references and resolves no provider here, so a dependency is first touched when
   * get() runs.
   */
  public ConnectModule_ProvidesContactHelperFactory(ConnectModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider,
      Provider<MatchMakerHelper> matchMakerHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.chatRevivedManagerProvider = chatRevivedManagerProvider;
    this.matchMakerHelperProvider = matchMakerHelperProvider;
  }

  @Override
  public ContactHelper get() {
    // Java evaluates arguments left to right, so the providers are queried from context through
    // match maker helper. If one throws, the later ones are never asked and the module method is
    // not reached.
    return providesContactHelper(module, contextProvider.get(), profileManagerProvider.get(), chatServiceProvider.get(), subscriptionManagerProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), chatRevivedManagerProvider.get(), matchMakerHelperProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same parameters in the same order.
   */
  public static ConnectModule_ProvidesContactHelperFactory create(ConnectModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<ChatRevivedManager> chatRevivedManagerProvider,
      Provider<MatchMakerHelper> matchMakerHelperProvider) {
    return new ConnectModule_ProvidesContactHelperFactory(module, contextProvider, profileManagerProvider, chatServiceProvider, subscriptionManagerProvider, commonOrmServiceProvider, contactsManagerProvider, chatRevivedManagerProvider, matchMakerHelperProvider);
  }

  /**
   * Lets a caller that already holds all nine values build a ContactHelper without creating a
   * factory.
   */
  public static ContactHelper providesContactHelper(ConnectModule instance, Context context,
      ProfileManager profileManager, ChatService chatService,
      SubscriptionManager subscriptionManager, CommonOrmService commonOrmService,
      ContactsManager contactsManager, ChatRevivedManager chatRevivedManager,
      MatchMakerHelper matchMakerHelper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // consumer ever receives a null ContactHelper.
    return Preconditions.checkNotNullFromProvides(instance.providesContactHelper(context, profileManager, chatService, subscriptionManager, commonOrmService, contactsManager, chatRevivedManager, matchMakerHelper));
  }
}
