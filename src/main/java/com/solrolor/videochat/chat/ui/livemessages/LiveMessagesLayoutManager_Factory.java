/*
 * Builds LiveMessagesLayoutManager objects for Dagger from a Context provider: get() reads the
 * provider on each call and passes the Context to the constructor through newInstance().
 */
package com.solrolor.videochat.chat.ui.livemessages;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMessagesLayoutManager_Factory implements Factory<LiveMessagesLayoutManager> {
  private final Provider<Context> contextProvider;

  public LiveMessagesLayoutManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * A new layout manager is made on every call; which Context it receives, and whether it is the
   * same each time, is decided by the provider.
   */
  @Override
  public LiveMessagesLayoutManager get() {
    return newInstance(contextProvider.get());
  }

  public static LiveMessagesLayoutManager_Factory create(Provider<Context> contextProvider) {
    return new LiveMessagesLayoutManager_Factory(contextProvider);
  }

  public static LiveMessagesLayoutManager newInstance(Context context) {
    return new LiveMessagesLayoutManager(context);
  }
}
