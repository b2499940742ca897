/*
 * Produces the WebViewModel by resolving a WebViewModelFactory and passing it to the WebModule's
 * provides method. get() delegates to the static helper. That helper can be called directly with a
 * factory already built, and it raises NullPointerException if the module returns null.
 */
package com.solrolor.web.di;

import com.solrolor.web.viewmodel.WebViewModel;
import com.solrolor.web.viewmodel.WebViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_ProvidesWebViewModelFactory implements Factory<WebViewModel> {
  private final WebModule module;

  private final Provider<WebViewModelFactory> webViewModelFactoryProvider;

  public WebModule_ProvidesWebViewModelFactory(WebModule module,
      Provider<WebViewModelFactory> webViewModelFactoryProvider) {
    this.module = module;
    this.webViewModelFactoryProvider = webViewModelFactoryProvider;
  }

  @Override
  public WebViewModel get() {
    // The WebViewModelFactory is fetched from its provider on each call. If that provider is
    // WebViewModelFactory_Factory, it asks for its own five inputs each time.
    return providesWebViewModel(module, webViewModelFactoryProvider.get());
  }

  public static WebModule_ProvidesWebViewModelFactory create(WebModule module,
      Provider<WebViewModelFactory> webViewModelFactoryProvider) {
    return new WebModule_ProvidesWebViewModelFactory(module, webViewModelFactoryProvider);
  }

  public static WebViewModel providesWebViewModel(WebModule instance,
      WebViewModelFactory webViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesWebViewModel(webViewModelFactory));
  }
}
