/*
 * Supplies a new MainViewStateReducer on each get(), from a single factory instance that every
 * caller of create() shares.
 */
package com.solrolor.videochat.main.common;

import dagger.internal.Factory;

public final class MainViewStateReducer_Factory implements Factory<MainViewStateReducer> {
  @Override
  public MainViewStateReducer get() {
    return newInstance();
  }

  public static MainViewStateReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewStateReducer newInstance() {
    return new MainViewStateReducer();
  }

  /**
   * Loading this nested class, and with it building the one factory instance, waits until create()
   * first runs.
   */
  private static final class InstanceHolder {
    private static final MainViewStateReducer_Factory INSTANCE = new MainViewStateReducer_Factory();
  }
}
