/*
 * Supplies a new LikesMapper on every get call through one shared factory object, because the
 * mapper takes no dependencies.
 */
package com.solrolor.connect.mapper;

import dagger.internal.Factory;

public final class LikesMapper_Factory implements Factory<LikesMapper> {
  @Override
  public LikesMapper get() {
    return newInstance();
  }

  public static LikesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikesMapper newInstance() {
    return new LikesMapper();
  }

  /**
   * The shared factory is created only when this holder class is first accessed, which happens on
   * the first create call.
   */
  private static final class InstanceHolder {
    private static final LikesMapper_Factory INSTANCE = new LikesMapper_Factory();
  }
}
