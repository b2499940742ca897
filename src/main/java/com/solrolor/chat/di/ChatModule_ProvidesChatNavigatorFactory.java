/*
 * Assembles a ChatNavigator from nine collaborators: SubscriptionManager, ConfigManager,
 * StoreManager, ContactsManager, GAManager, BusProvider, HandleSubscription,
 * HandleInsufficientPoints and ContactUsLauncher. The constructor only stores the module and one
 * Provider per collaborator. The work happens in get(), which resolves every Provider and forwards
 * the results to ChatModule.providesChatNavigator through the static helper. Arguments are passed
 * by position, so the order in the fields, both parameter lists, get() and the helper must all
 * match the module method's parameter list.
 */
package com.solrolor.chat.di;

import com.solrolor.bus.BusProvider;
import com.solrolor.chat.navigation.ChatNavigator;
import com.solrolor.contactus.ContactUsLauncher;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.GAManager;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatNavigatorFactory implements Factory<ChatNavigator> {
  private final ChatModule module;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<GAManager> gaManagerProvider;

  // Holds a Provider<BusProvider>; get() calls it once per request and passes the resulting
  // BusProvider as the bus argument.
  private final Provider<BusProvider> busProvider;

  private final Provider<HandleSubscription> handleSubscriptionProvider;

  private final Provider<HandleInsufficientPoints> handleInsufficientPointsProvider;

  private final Provider<ContactUsLauncher> contactUsLauncherProvider;

  public ChatModule_ProvidesChatNavigatorFactory(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<StoreManager> storeManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GAManager> gaManagerProvider,
      Provider<BusProvider> busProvider, Provider<HandleSubscription> handleSubscriptionProvider,
      Provider<HandleInsufficientPoints> handleInsufficientPointsProvider,
      Provider<ContactUsLauncher> contactUsLauncherProvider) {
    this.module = module;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.busProvider = busProvider;
    this.handleSubscriptionProvider = handleSubscriptionProvider;
    this.handleInsufficientPointsProvider = handleInsufficientPointsProvider;
    this.contactUsLauncherProvider = contactUsLauncherProvider;
  }

  @Override
  public ChatNavigator get() {
    // Java evaluates these arguments left to right, so the collaborators are obtained in parameter
    // order. If any Provider throws, get() stops before the module method runs.
    return providesChatNavigator(module, subscriptionManagerProvider.get(), configManagerProvider.get(), storeManagerProvider.get(), contactsManagerProvider.get(), gaManagerProvider.get(), busProvider.get(), handleSubscriptionProvider.get(), handleInsufficientPointsProvider.get(), contactUsLauncherProvider.get());
  }

  // create only forwards to the constructor and resolves none of the Providers, so building the
  // factory just stores ten references.
  public static ChatModule_ProvidesChatNavigatorFactory create(ChatModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider, Provider<StoreManager> storeManagerProvider,
      Provider<ContactsManager> contactsManagerProvider, Provider<GAManager> gaManagerProvider,
      Provider<BusProvider> busProvider, Provider<HandleSubscription> handleSubscriptionProvider,
      Provider<HandleInsufficientPoints> handleInsufficientPointsProvider,
      Provider<ContactUsLauncher> contactUsLauncherProvider) {
    return new ChatModule_ProvidesChatNavigatorFactory(module, subscriptionManagerProvider, configManagerProvider, storeManagerProvider, contactsManagerProvider, gaManagerProvider, busProvider, handleSubscriptionProvider, handleInsufficientPointsProvider, contactUsLauncherProvider);
  }

  public static ChatNavigator providesChatNavigator(ChatModule instance,
      SubscriptionManager subscriptionManager, ConfigManager configManager,
      StoreManager storeManager, ContactsManager contactsManager, GAManager gaManager,
      BusProvider bus, HandleSubscription handleSubscription,
      HandleInsufficientPoints handleInsufficientPoints, ContactUsLauncher contactUsLauncher) {
    // A null ChatNavigator from the module method raises a NullPointerException here instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesChatNavigator(subscriptionManager, configManager, storeManager, contactsManager, gaManager, bus, handleSubscription, handleInsufficientPoints, contactUsLauncher));
  }
}
