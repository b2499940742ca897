/*
 * Provides WebParams by asking the WebModule instance, its only input, on every get(). The static
 * helper throws NullPointerException when the module returns null.
 */
package com.solrolor.web.di;

import com.solrolor.web.model.WebParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvidesWebParamsFactory implements Factory<WebParams> {
  private final WebModule module;

  public WebModule_ProvidesWebParamsFactory(WebModule module) {
    this.module = module;
  }

  @Override
  public WebParams get() {
    return providesWebParams(module);
  }

  /**
   * Each call wraps the given module in a new factory.
   */
  public static WebModule_ProvidesWebParamsFactory create(WebModule module) {
    return new WebModule_ProvidesWebParamsFactory(module);
  }

  public static WebParams providesWebParams(WebModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebParams());
  }
}
