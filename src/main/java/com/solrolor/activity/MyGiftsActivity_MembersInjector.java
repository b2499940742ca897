/*
 * Static setters that assign MyGiftsActivity's two @Inject fields directly; this only compiles
 * because those fields are package-private and share this package.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class MyGiftsActivity_MembersInjector implements MembersInjector<MyGiftsActivity> {
  public static void injectGiftsManager(MyGiftsActivity instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectMetricsReporter(MyGiftsActivity instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
