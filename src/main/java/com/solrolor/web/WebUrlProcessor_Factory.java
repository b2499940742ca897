/*
 * Makes a new WebUrlProcessor on each get(), while create() always hands back one shared factory
 * because the factory holds no state.
 */
package com.solrolor.web;

import dagger.internal.Factory;

public final class WebUrlProcessor_Factory implements Factory<WebUrlProcessor> {
  @Override
  public WebUrlProcessor get() {
    return newInstance();
  }

  public static WebUrlProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebUrlProcessor newInstance() {
    return new WebUrlProcessor();
  }

  private static final class InstanceHolder {
    private static final WebUrlProcessor_Factory INSTANCE = new WebUrlProcessor_Factory();
  }
}
