/*
 * Constructs a WebViewModelFactory directly, with no module in between, from five inputs:
 * WebParams, the WebAppbar parser, the WebReporter, the WebUrlProcessor and the LoadUrlUseCase.
 * The constructor stores providers only. get() resolves all five left to right and calls
 * newInstance, which runs the WebViewModelFactory constructor with them. No null check wraps the
 * result, since a constructor cannot return null.
 */
package com.solrolor.web.viewmodel;

import com.solrolor.web.WebReporter;
import com.solrolor.web.WebUrlProcessor;
import com.solrolor.web.model.WebAppbar;
import com.solrolor.web.model.WebParams;
import com.solrolor.web.usecase.LoadUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModelFactory_Factory implements Factory<WebViewModelFactory> {
  private final Provider<WebParams> webParamsProvider;

  private final Provider<WebAppbar.Parser> appbarParserProvider;

  private final Provider<WebReporter> webReporterProvider;

  private final Provider<WebUrlProcessor> webUrlProcessorProvider;

  private final Provider<LoadUrlUseCase> loadUrlUseCaseProvider;

  public WebViewModelFactory_Factory(Provider<WebParams> webParamsProvider,
      Provider<WebAppbar.Parser> appbarParserProvider, Provider<WebReporter> webReporterProvider,
      Provider<WebUrlProcessor> webUrlProcessorProvider,
      Provider<LoadUrlUseCase> loadUrlUseCaseProvider) {
    this.webParamsProvider = webParamsProvider;
    this.appbarParserProvider = appbarParserProvider;
    this.webReporterProvider = webReporterProvider;
    this.webUrlProcessorProvider = webUrlProcessorProvider;
    this.loadUrlUseCaseProvider = loadUrlUseCaseProvider;
  }

  @Override
  public WebViewModelFactory get() {
    // Each input is resolved once per call, in the constructor's parameter order. A provider that
    // throws stops the later ones from being asked, and every call gives a new
    // WebViewModelFactory.
    return newInstance(webParamsProvider.get(), appbarParserProvider.get(),
        webReporterProvider.get(), webUrlProcessorProvider.get(), loadUrlUseCaseProvider.get());
  }

  public static WebViewModelFactory_Factory create(Provider<WebParams> webParamsProvider,
      Provider<WebAppbar.Parser> appbarParserProvider, Provider<WebReporter> webReporterProvider,
      Provider<WebUrlProcessor> webUrlProcessorProvider,
      Provider<LoadUrlUseCase> loadUrlUseCaseProvider) {
    return new WebViewModelFactory_Factory(webParamsProvider, appbarParserProvider,
        webReporterProvider, webUrlProcessorProvider, loadUrlUseCaseProvider);
  }

  /**
   * Lets callers build the factory from objects they already hold, bypassing the providers.
   */
  public static WebViewModelFactory newInstance(WebParams webParams, WebAppbar.Parser appbarParser,
      WebReporter webReporter, WebUrlProcessor webUrlProcessor, LoadUrlUseCase loadUrlUseCase) {
    return new WebViewModelFactory(webParams, appbarParser, webReporter, webUrlProcessor,
        loadUrlUseCase);
  }
}
