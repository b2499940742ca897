/*
 * Provides the VideoChatDialogLauncher from MainModule. get() delegates to
 * providesVideoChatDialogLauncher and returns its result once it passes a non-null check. create()
 * stores the module so that the component can hold this factory as a provider.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesVideoChatDialogLauncherFactory implements Factory<VideoChatDialogLauncher> {
  private final MainModule module;

  public MainModule_ProvidesVideoChatDialogLauncherFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public VideoChatDialogLauncher get() {
    return providesVideoChatDialogLauncher(module);
  }

  public static MainModule_ProvidesVideoChatDialogLauncherFactory create(MainModule module) {
    return new MainModule_ProvidesVideoChatDialogLauncherFactory(module);
  }

  /**
   * Callers holding only the module can use this static method directly; a null result throws a
   * NullPointerException.
   */
  public static VideoChatDialogLauncher providesVideoChatDialogLauncher(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatDialogLauncher());
  }
}
