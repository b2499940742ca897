/*
 * Supplies MainViewBinder objects through one shared factory instance, and each get() constructs a
 * new binder because nothing is cached.
 */
package com.solrolor.videochat.main.common;

import dagger.internal.Factory;

public final class MainViewBinder_Factory implements Factory<MainViewBinder> {
  @Override
  public MainViewBinder get() {
    return newInstance();
  }

  public static MainViewBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewBinder newInstance() {
    return new MainViewBinder();
  }

  /**
   * The JVM initializes this holder only on the first create() call, and it does so once.
   */
  private static final class InstanceHolder {
    private static final MainViewBinder_Factory INSTANCE = new MainViewBinder_Factory();
  }
}
