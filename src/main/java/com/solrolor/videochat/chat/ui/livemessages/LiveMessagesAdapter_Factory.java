/*
 * Dagger factory for LiveMessagesAdapter, which takes no dependencies; create() returns one shared
 * factory, and every get() builds a new adapter.
 */
package com.solrolor.videochat.chat.ui.livemessages;

import dagger.internal.Factory;

public final class LiveMessagesAdapter_Factory implements Factory<LiveMessagesAdapter> {
  @Override
  public LiveMessagesAdapter get() {
    return newInstance();
  }

  public static LiveMessagesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LiveMessagesAdapter newInstance() {
    return new LiveMessagesAdapter();
  }

  /**
   * Class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final LiveMessagesAdapter_Factory INSTANCE = new LiveMessagesAdapter_Factory();
  }
}
