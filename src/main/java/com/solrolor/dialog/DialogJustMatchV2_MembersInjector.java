/*
 * Static setters, one per dependency, that assign the given object to the matching field of a
 * DialogJustMatchV2 for Dagger's MembersInjector. Each stores its argument without checks, so a
 * null is stored as is. The target fields therefore must be visible within this package.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * There are five setters here, covering bus, profile, metrics, gifts and remote background.
 */
public abstract class DialogJustMatchV2_MembersInjector implements MembersInjector<DialogJustMatchV2> {
  public static void injectBus(DialogJustMatchV2 instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectProfileManager(DialogJustMatchV2 instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(DialogJustMatchV2 instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectGiftsManager(DialogJustMatchV2 instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectRemoteBackgroundManager(DialogJustMatchV2 instance,
      RemoteBackgroundManager remoteBackgroundManager) {
    instance.remoteBackgroundManager = remoteBackgroundManager;
  }
}
