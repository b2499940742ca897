/*
 * Assigns the bus provider, the metrics reporter and the FlirtsManager into a PopupOptInToFlirt's
 * package-private fields through three static setters. Each setter is a single field assignment
 * that overwrites any earlier value without a null check.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupOptInToFlirt_MembersInjector implements MembersInjector<PopupOptInToFlirt> {
  public static void injectBus(PopupOptInToFlirt instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectMetricsReporter(PopupOptInToFlirt instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectFlirtsManager(PopupOptInToFlirt instance, FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }
}
