/*
 * Supplies FiltersDialogsCreator objects, which need no dependencies, through one shared factory.
 */
package com.solrolor.filters.ui;

import dagger.internal.Factory;

public final class FiltersDialogsCreator_Factory implements Factory<FiltersDialogsCreator> {
  @Override
  public FiltersDialogsCreator get() {
    return newInstance();
  }

  public static FiltersDialogsCreator_Factory create() {
    // The JVM initializes InstanceHolder on first use, so the single factory is created lazily and
    // only once, even with concurrent callers; get() still builds a new creator each time.
    return InstanceHolder.INSTANCE;
  }

  public static FiltersDialogsCreator newInstance() {
    return new FiltersDialogsCreator();
  }

  private static final class InstanceHolder {
    private static final FiltersDialogsCreator_Factory INSTANCE = new FiltersDialogsCreator_Factory();
  }
}
