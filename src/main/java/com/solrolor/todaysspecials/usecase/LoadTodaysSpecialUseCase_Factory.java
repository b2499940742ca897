/*
 * Builds LoadTodaysSpecialUseCase from providers of TodaysSpecialManager and SchedulerProvider.
 * create stores them, get reads both on each call, and newInstance runs the constructor.
 */
package com.solrolor.todaysspecials.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.todaysspecial.TodaysSpecialManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadTodaysSpecialUseCase_Factory implements Factory<LoadTodaysSpecialUseCase> {
  private final Provider<TodaysSpecialManager> todaysSpecialManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LoadTodaysSpecialUseCase_Factory(Provider<TodaysSpecialManager> todaysSpecialManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.todaysSpecialManagerProvider = todaysSpecialManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadTodaysSpecialUseCase get() {
    // The manager is read before the scheduler provider, matching the constructor's parameter
    // order. Swapping them would not compile because the types differ.
    return newInstance(todaysSpecialManagerProvider.get(), schedulerProvider.get());
  }

  public static LoadTodaysSpecialUseCase_Factory create(Provider<TodaysSpecialManager> todaysSpecialManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LoadTodaysSpecialUseCase_Factory(todaysSpecialManagerProvider, schedulerProvider);
  }

  /**
   * Skips the providers entirely, so a caller can pass dependencies it already holds.
   */
  public static LoadTodaysSpecialUseCase newInstance(TodaysSpecialManager todaysSpecialManager,
      SchedulerProvider schedulerProvider) {
    return new LoadTodaysSpecialUseCase(todaysSpecialManager, schedulerProvider);
  }
}
