/*
 * Supplies a ResponsiveHelper by calling UserModule.providesResponsiveHelper, which takes no
 * arguments. No instance is kept here, so each get() calls the module again.
 */
package com.solrolor.data;

import com.solrolor.helper.ResponsiveHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesResponsiveHelperFactory implements Factory<ResponsiveHelper> {
  private final UserModule module;

  public UserModule_ProvidesResponsiveHelperFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public ResponsiveHelper get() {
    return providesResponsiveHelper(module);
  }

  public static UserModule_ProvidesResponsiveHelperFactory create(UserModule module) {
    return new UserModule_ProvidesResponsiveHelperFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ResponsiveHelper providesResponsiveHelper(UserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResponsiveHelper());
  }
}
