/*
 * Makes dependency-free SearchMatchViewStateMapper objects: create() returns one shared factory,
 * yet get() still builds a new mapper on every call.
 */
package com.solrolor.videochat.searchmatch.common;

import dagger.internal.Factory;

public final class SearchMatchViewStateMapper_Factory implements Factory<SearchMatchViewStateMapper> {
  @Override
  public SearchMatchViewStateMapper get() {
    return newInstance();
  }

  public static SearchMatchViewStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchMatchViewStateMapper newInstance() {
    return new SearchMatchViewStateMapper();
  }

  /**
   * This holder is loaded only on the first create() call, and the JVM initializes it exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final SearchMatchViewStateMapper_Factory INSTANCE = new SearchMatchViewStateMapper_Factory();
  }
}
