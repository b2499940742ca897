/*
 * Dagger factory for CountdownAnimationRepository, which needs no dependencies, so one shared
 * factory serves every caller while get() still builds a new repository each call.
 */
package com.solrolor.videochat.chat.repository;

import dagger.internal.Factory;

public final class CountdownAnimationRepository_Factory implements Factory<CountdownAnimationRepository> {
  @Override
  public CountdownAnimationRepository get() {
    return newInstance();
  }

  public static CountdownAnimationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountdownAnimationRepository newInstance() {
    return new CountdownAnimationRepository();
  }

  /**
   * The JVM initializes this holder only on first access, so INSTANCE is created once, when
   * create() is first called.
   */
  private static final class InstanceHolder {
    private static final CountdownAnimationRepository_Factory INSTANCE = new CountdownAnimationRepository_Factory();
  }
}
