/*
 * Dagger factory for an AllowAccessViewStateMapper that needs no dependencies, so one shared
 * factory serves every caller.
 */
package com.solrolor.videochat.allowaccess.common;

import dagger.internal.Factory;

public final class AllowAccessViewStateMapper_Factory
    implements Factory<AllowAccessViewStateMapper> {
  @Override
  public AllowAccessViewStateMapper get() {
    // Only the factory is shared, and each get still creates a new mapper.
    return newInstance();
  }

  public static AllowAccessViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AllowAccessViewStateMapper newInstance() {
    return new AllowAccessViewStateMapper();
  }

  /**
   * The holder class is loaded on the first create call, so the JVM builds INSTANCE lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final AllowAccessViewStateMapper_Factory INSTANCE = new AllowAccessViewStateMapper_Factory();
  }
}
