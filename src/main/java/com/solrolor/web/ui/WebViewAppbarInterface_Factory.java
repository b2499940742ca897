/*
 * Supplies a new WebViewAppbarInterface from each get() or newInstance() call, while create()
 * returns one shared factory.
 */
package com.solrolor.web.ui;

import dagger.internal.Factory;

public final class WebViewAppbarInterface_Factory implements Factory<WebViewAppbarInterface> {
  @Override
  public WebViewAppbarInterface get() {
    return newInstance();
  }

  public static WebViewAppbarInterface_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewAppbarInterface newInstance() {
    return new WebViewAppbarInterface();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded only on first use, and the JVM initializes it exactly once.
     */
    private static final WebViewAppbarInterface_Factory INSTANCE = new WebViewAppbarInterface_Factory();
  }
}
