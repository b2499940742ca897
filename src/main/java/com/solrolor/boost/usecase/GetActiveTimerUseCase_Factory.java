/*
 * Builds GetActiveTimerUseCase objects for Dagger with no dependencies, and every get call returns
 * a new use case.
 */
package com.solrolor.boost.usecase;

import dagger.internal.Factory;

public final class GetActiveTimerUseCase_Factory implements Factory<GetActiveTimerUseCase> {
  @Override
  public GetActiveTimerUseCase get() {
    return newInstance();
  }

  public static GetActiveTimerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetActiveTimerUseCase newInstance() {
    return new GetActiveTimerUseCase();
  }

  /**
   * Lazy holder, so the shared factory is created only on the first create call.
   */
  private static final class InstanceHolder {
    private static final GetActiveTimerUseCase_Factory INSTANCE = new GetActiveTimerUseCase_Factory();
  }
}
