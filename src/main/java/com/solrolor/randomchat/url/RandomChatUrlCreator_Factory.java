/*
 * Builds RandomChatUrlCreator objects for Dagger from four providers: URL provider, profile
 * manager, subscription manager and language helper. The constructor and create() store the
 * providers without using them. Each get() asks all four for a value and hands them to
 * newInstance, which calls the RandomChatUrlCreator constructor in the same order. newInstance can
 * also be called directly with ready-made values.
 */
package com.solrolor.randomchat.url;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.LanguageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatUrlCreator_Factory implements Factory<RandomChatUrlCreator> {
  /**
   * Holds a Provider wrapping RandomChatUrlProvider, so get() below yields a RandomChatUrlProvider
   * instance, which newInstance takes as its first argument.
   */
  private final Provider<RandomChatUrlProvider> randomChatUrlProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public RandomChatUrlCreator_Factory(Provider<RandomChatUrlProvider> randomChatUrlProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    this.randomChatUrlProvider = randomChatUrlProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public RandomChatUrlCreator get() {
    // Providers are queried in field order on every call.
    return newInstance(randomChatUrlProvider.get(), profileManagerProvider.get(), subscriptionManagerProvider.get(), languageHelperProvider.get());
  }

  public static RandomChatUrlCreator_Factory create(
      Provider<RandomChatUrlProvider> randomChatUrlProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LanguageHelper> languageHelperProvider) {
    return new RandomChatUrlCreator_Factory(randomChatUrlProvider, profileManagerProvider, subscriptionManagerProvider, languageHelperProvider);
  }

  public static RandomChatUrlCreator newInstance(RandomChatUrlProvider randomChatUrlProvider,
      ProfileManager profileManager, SubscriptionManager subscriptionManager,
      LanguageHelper languageHelper) {
    return new RandomChatUrlCreator(randomChatUrlProvider, profileManager, subscriptionManager, languageHelper);
  }
}
