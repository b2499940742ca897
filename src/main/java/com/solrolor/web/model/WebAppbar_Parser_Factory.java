/*
 * Creates a new WebAppbar.Parser on each get(). Its factory is stateless, and its single shared
 * copy is made lazily in InstanceHolder the first time create() runs.
 */
package com.solrolor.web.model;

import dagger.internal.Factory;

public final class WebAppbar_Parser_Factory implements Factory<WebAppbar.Parser> {
  @Override
  public WebAppbar.Parser get() {
    return newInstance();
  }

  public static WebAppbar_Parser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAppbar.Parser newInstance() {
    return new WebAppbar.Parser();
  }

  private static final class InstanceHolder {
    private static final WebAppbar_Parser_Factory INSTANCE = new WebAppbar_Parser_Factory();
  }
}
