/*
 * Constructs BoostTextIconReplacer objects, which need no dependencies. create() always returns
 * one shared factory, while get() and newInstance() build a fresh replacer on every call.
 */
package com.solrolor.interest.phoenix.common;

import dagger.internal.Factory;

public final class BoostTextIconReplacer_Factory implements Factory<BoostTextIconReplacer> {
  @Override
  public BoostTextIconReplacer get() {
    return newInstance();
  }

  public static BoostTextIconReplacer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BoostTextIconReplacer newInstance() {
    return new BoostTextIconReplacer();
  }

  /**
   * The nested holder is initialized only when create() first reads INSTANCE, so the shared
   * factory is built once, on first use.
   */
  private static final class InstanceHolder {
    private static final BoostTextIconReplacer_Factory INSTANCE = new BoostTextIconReplacer_Factory();
  }
}
