/*
 * Static setters used by the dependency injector to fill the gift sender list dialog's five
 * @Inject fields: the network connector, bus, profile manager, metrics reporter and gifts manager.
 * Each method assigns its argument directly to the package-private field of the same name, and the
 * abstract class keeps no state of its own.
 */
package com.solrolor.dialog;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupGiftSenderList_MembersInjector implements MembersInjector<PopupGiftSenderList> {
  public static void injectThriftConnector(PopupGiftSenderList instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectBusProvider(PopupGiftSenderList instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectProfileManager(PopupGiftSenderList instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(PopupGiftSenderList instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectGiftsManager(PopupGiftSenderList instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }
}
