/*
 * Hands out a ToolTipManager built by the module's no-argument provides method; each get() calls
 * that method again and keeps nothing.
 */
package com.solrolor.myprofile.di;

import com.solrolor.tooltip.ToolTipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvidesToolTipManagerFactory implements Factory<ToolTipManager> {
  private final MyProfileModule module;

  public MyProfileModule_ProvidesToolTipManagerFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public ToolTipManager get() {
    return providesToolTipManager(module);
  }

  public static MyProfileModule_ProvidesToolTipManagerFactory create(MyProfileModule module) {
    return new MyProfileModule_ProvidesToolTipManagerFactory(module);
  }

  public static ToolTipManager providesToolTipManager(MyProfileModule instance) {
    // A null ToolTipManager from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesToolTipManager());
  }
}
