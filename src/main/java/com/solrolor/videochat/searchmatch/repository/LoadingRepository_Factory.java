/*
 * Builds a LoadingRepository from a SchedulerProvider that is held behind a Provider and resolved
 * only when get is called. Callers either build a factory with create and call get, or call
 * newInstance with a SchedulerProvider they already hold.
 */
package com.solrolor.videochat.searchmatch.repository;

import com.solrolor.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingRepository_Factory implements Factory<LoadingRepository> {
  private final Provider<SchedulerProvider> schedulerProvider;

  public LoadingRepository_Factory(Provider<SchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadingRepository get() {
    // Each call reads the provider once and constructs a new repository; whether the
    // SchedulerProvider is shared between repositories depends on how that provider is bound.
    return newInstance(schedulerProvider.get());
  }

  public static LoadingRepository_Factory create(
      Provider<SchedulerProvider> schedulerProvider) {
    return new LoadingRepository_Factory(schedulerProvider);
  }

  public static LoadingRepository newInstance(SchedulerProvider schedulerProvider) {
    return new LoadingRepository(schedulerProvider);
  }
}
