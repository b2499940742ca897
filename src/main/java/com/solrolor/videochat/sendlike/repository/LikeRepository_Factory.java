/*
 * Provides one shared factory whose get() constructs a new LikeRepository on every call.
 */
package com.solrolor.videochat.sendlike.repository;

import dagger.internal.Factory;

public final class LikeRepository_Factory implements Factory<LikeRepository> {
  @Override
  public LikeRepository get() {
    return newInstance();
  }

  public static LikeRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikeRepository newInstance() {
    return new LikeRepository();
  }

  /**
   * The nested holder creates the single factory instance lazily, on the first create().
   */
  private static final class InstanceHolder {
    private static final LikeRepository_Factory INSTANCE = new LikeRepository_Factory();
  }
}
