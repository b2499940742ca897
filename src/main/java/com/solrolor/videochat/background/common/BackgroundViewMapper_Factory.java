/*
 * Supplies BackgroundViewMapper objects, which need no dependencies. get() and newInstance() each
 * build a new mapper.
 */
package com.solrolor.videochat.background.common;

import dagger.internal.Factory;

public final class BackgroundViewMapper_Factory implements Factory<BackgroundViewMapper> {
  @Override
  public BackgroundViewMapper get() {
    return new BackgroundViewMapper();
  }

  public static BackgroundViewMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link BackgroundViewMapper#BackgroundViewMapper} */
  public static BackgroundViewMapper newInstance() {
    return new BackgroundViewMapper();
  }

  /**
   * The holder class delays creating the one shared factory until create() first touches it. The
   * JVM's class initialization runs that creation only once, even when calls overlap.
   */
  private static final class InstanceHolder {
    private static final BackgroundViewMapper_Factory INSTANCE = new BackgroundViewMapper_Factory();
  }
}
