/*
 * Builds MatchScreenshotRepository objects from an Android Context and a SchedulerProvider. Both
 * are read from Dagger providers inside get and passed to newInstance in that order.
 */
package com.solrolor.videochat.main.repository;

import android.content.Context;

import com.solrolor.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchScreenshotRepository_Factory implements Factory<MatchScreenshotRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MatchScreenshotRepository_Factory(Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MatchScreenshotRepository get() {
    // Context is requested from its provider on each call, so its binding decides which Context is
    // supplied, not this factory. Every call returns a new repository.
    return newInstance(contextProvider.get(), schedulerProvider.get());
  }

  public static MatchScreenshotRepository_Factory create(Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MatchScreenshotRepository_Factory(contextProvider, schedulerProvider);
  }

  public static MatchScreenshotRepository newInstance(Context context,
      SchedulerProvider schedulerProvider) {
    return new MatchScreenshotRepository(context, schedulerProvider);
  }
}
