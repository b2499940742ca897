/*
 * Supplies a SolrolorUrlLoader by passing an Android Context and a UrlProcessor, each taken from
 * its provider, to UserModule.providesSolrolorUrlLoader. Nothing is resolved at construction. Each
 * get() resolves both inputs and calls the module again, and a null result is rejected.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesSolrolorUrlLoaderFactory implements Factory<SolrolorUrlLoader> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UrlProcessor> urlProcessorProvider;

  public UserModule_ProvidesSolrolorUrlLoaderFactory(UserModule module,
      Provider<Context> contextProvider, Provider<UrlProcessor> urlProcessorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.urlProcessorProvider = urlProcessorProvider;
  }

  @Override
  public SolrolorUrlLoader get() {
    // The Context provider is queried before the UrlProcessor provider; if it throws, the
    // UrlProcessor is never resolved.
    return providesSolrolorUrlLoader(module, contextProvider.get(), urlProcessorProvider.get());
  }

  public static UserModule_ProvidesSolrolorUrlLoaderFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<UrlProcessor> urlProcessorProvider) {
    return new UserModule_ProvidesSolrolorUrlLoaderFactory(module, contextProvider, urlProcessorProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; usable directly when both inputs are
   * already resolved.
   */
  public static SolrolorUrlLoader providesSolrolorUrlLoader(UserModule instance, Context context,
      UrlProcessor urlProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSolrolorUrlLoader(context, urlProcessor));
  }
}
