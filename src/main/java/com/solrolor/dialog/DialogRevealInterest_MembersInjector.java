/*
 * Static setters that the dependency injector uses to fill each @Inject field of the
 * reveal-interest dialog, one method per field. Each assigns the given object straight to the
 * field, which works because the fields are package-private and this class sits in the same
 * package. The class is abstract and holds no state, so the methods are called statically.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogRevealInterest_MembersInjector implements MembersInjector<DialogRevealInterest> {
  public static void injectConfigManager(DialogRevealInterest instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectBusProvider(DialogRevealInterest instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectProfileManager(DialogRevealInterest instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectRecentSwipeCountManager(DialogRevealInterest instance,
      RecentSwipeCountManager recentSwipeCountManager) {
    instance.recentSwipeCountManager = recentSwipeCountManager;
  }

  public static void injectMetricsReporter(DialogRevealInterest instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
