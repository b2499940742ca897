/*
 * Makes the VideoChatActivity that MainModule provides available for injection. Each get() returns
 * what providesVideoChatActivity gives, after a null check. MainNavigator_Factory takes a provider
 * of this same type.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.main.ui.VideoChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesVideoChatActivityFactory implements Factory<VideoChatActivity> {
  private final MainModule module;

  public MainModule_ProvidesVideoChatActivityFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public VideoChatActivity get() {
    return providesVideoChatActivity(module);
  }

  public static MainModule_ProvidesVideoChatActivityFactory create(MainModule module) {
    return new MainModule_ProvidesVideoChatActivityFactory(module);
  }

  /**
   * A null result from the module raises a NullPointerException.
   */
  public static VideoChatActivity providesVideoChatActivity(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatActivity());
  }
}
