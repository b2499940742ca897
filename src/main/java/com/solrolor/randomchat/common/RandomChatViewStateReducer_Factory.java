/*
 * Supplies RandomChatViewStateReducer objects, which need no dependencies. create returns one
 * shared factory held in a holder class that is initialized on first access. get() and newInstance
 * construct a new reducer on each call.
 */
package com.solrolor.randomchat.common;

import dagger.internal.Factory;

public final class RandomChatViewStateReducer_Factory implements Factory<RandomChatViewStateReducer> {
  private static final class InstanceHolder {
    static final RandomChatViewStateReducer_Factory INSTANCE = new RandomChatViewStateReducer_Factory();
  }

  @Override
  public RandomChatViewStateReducer get() {
    return newInstance();
  }

  public static RandomChatViewStateReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RandomChatViewStateReducer newInstance() {
    return new RandomChatViewStateReducer();
  }
}
