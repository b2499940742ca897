/*
 * Static setters through which Dagger's MembersInjector support assigns each of the four @Inject
 * fields of ContactUsView. Each method writes one package-private field of the given instance
 * directly, with no checks on the value passed.
 */
package com.solrolor.views;

import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.MembersInjector;

public abstract class ContactUsView_MembersInjector implements MembersInjector<ContactUsView> {
  public static void injectProfileManager(ContactUsView instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectLocationManager(ContactUsView instance, LocationTrackingManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectSubscriptionManager(ContactUsView instance, SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectZendeskTicketCreator(ContactUsView instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    instance.zendeskTicketCreator = zendeskTicketCreator;
  }
}
