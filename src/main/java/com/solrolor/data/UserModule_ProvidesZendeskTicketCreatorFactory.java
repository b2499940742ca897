/*
 * Supplies a ZendeskTicketCreator made by UserModule from a Context, ProfileManager,
 * LocationTrackingManager and SubscriptionManager. The constructor and create only record the
 * module and the four providers, leaving every lookup to get(). Each get() resolves all four
 * providers and passes them to the static providesZendeskTicketCreator, which calls the module
 * method and throws a NullPointerException if it returns null. Nothing is cached, so the module
 * method runs once per get().
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesZendeskTicketCreatorFactory implements Factory<ZendeskTicketCreator> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public UserModule_ProvidesZendeskTicketCreatorFactory(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  @Override
  public ZendeskTicketCreator get() {
    // Arguments are evaluated left to right: the Context first, then the profile, location
    // tracking and subscription managers, in the same order as the module method's parameters.
    return providesZendeskTicketCreator(module, contextProvider.get(), profileManagerProvider.get(), locationTrackingManagerProvider.get(), subscriptionManagerProvider.get());
  }

  public static UserModule_ProvidesZendeskTicketCreatorFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new UserModule_ProvidesZendeskTicketCreatorFactory(module, contextProvider, profileManagerProvider, locationTrackingManagerProvider, subscriptionManagerProvider);
  }

  /**
   * Direct entry point for callers that already hold all four dependencies; it skips the providers
   * entirely but still applies the null check.
   */
  public static ZendeskTicketCreator providesZendeskTicketCreator(UserModule instance,
      Context context, ProfileManager profileManager, LocationTrackingManager locationTrackingManager,
      SubscriptionManager subscriptionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesZendeskTicketCreator(context, profileManager, locationTrackingManager, subscriptionManager));
  }
}
