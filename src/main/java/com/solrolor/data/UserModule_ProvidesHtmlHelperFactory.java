/*
 * Supplies a HtmlHelper by calling UserModule.providesHtmlHelper with no other inputs; nothing is
 * cached here, so every get() asks the module again.
 */
package com.solrolor.data;

import com.solrolor.helper.HtmlHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvidesHtmlHelperFactory implements Factory<HtmlHelper> {
  private final UserModule module;

  public UserModule_ProvidesHtmlHelperFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public HtmlHelper get() {
    return providesHtmlHelper(module);
  }

  public static UserModule_ProvidesHtmlHelperFactory create(UserModule module) {
    return new UserModule_ProvidesHtmlHelperFactory(module);
  }

  /**
   * Throws NullPointerException if the module method returns null, so get() never yields null.
   */
  public static HtmlHelper providesHtmlHelper(UserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesHtmlHelper());
  }
}
