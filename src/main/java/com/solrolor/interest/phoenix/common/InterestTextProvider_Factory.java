/*
 * Builds InterestTextProvider objects from an Android Context supplied by a provider. get()
 * fetches the context afresh and passes it to newInstance, which calls the constructor. create()
 * wraps a given provider in a new factory.
 */
package com.solrolor.interest.phoenix.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestTextProvider_Factory implements Factory<InterestTextProvider> {
  private final Provider<Context> contextProvider;

  public InterestTextProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterestTextProvider get() {
    // Each call reads the provider again, so every InterestTextProvider gets whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static InterestTextProvider_Factory create(Provider<Context> contextProvider) {
    return new InterestTextProvider_Factory(contextProvider);
  }

  public static InterestTextProvider newInstance(Context context) {
    return new InterestTextProvider(context);
  }
}
