/*
 * Builds LiveMessagesItemDecoration objects for Dagger from a Context provider: get() reads the
 * provider on each call and passes the Context to the constructor through newInstance().
 */
package com.solrolor.videochat.chat.ui.livemessages;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMessagesItemDecoration_Factory implements Factory<LiveMessagesItemDecoration> {
  private final Provider<Context> contextProvider;

  public LiveMessagesItemDecoration_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A new decoration is made on every call; which Context it receives, and whether it is the same
   * each time, is decided by the provider.
   */
  @Override
  public LiveMessagesItemDecoration get() {
    return newInstance(contextProvider.get());
  }

  public static LiveMessagesItemDecoration_Factory create(Provider<Context> contextProvider) {
    return new LiveMessagesItemDecoration_Factory(contextProvider);
  }

  public static LiveMessagesItemDecoration newInstance(Context context) {
    return new LiveMessagesItemDecoration(context);
  }
}
