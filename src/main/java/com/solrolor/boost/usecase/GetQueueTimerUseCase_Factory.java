/*
 * Builds GetQueueTimerUseCase objects for Dagger. The use case takes no dependencies, so create
 * always hands back one shared factory.
 */
package com.solrolor.boost.usecase;

import dagger.internal.Factory;

public final class GetQueueTimerUseCase_Factory implements Factory<GetQueueTimerUseCase> {
  @Override
  public GetQueueTimerUseCase get() {
    return newInstance();
  }

  public static GetQueueTimerUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetQueueTimerUseCase newInstance() {
    return new GetQueueTimerUseCase();
  }

  /**
   * Holds the single factory, which is created on first access.
   */
  private static final class InstanceHolder {
    private static final GetQueueTimerUseCase_Factory INSTANCE = new GetQueueTimerUseCase_Factory();
  }
}
