/*
 * Builds a TodaysSpecialTextProvider from a Context supplied by Dagger, either lazily through
 * get() or directly through the static newInstance.
 */
package com.solrolor.todaysspecials;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodaysSpecialTextProvider_Factory implements Factory<TodaysSpecialTextProvider> {
  private final Provider<Context> contextProvider;

  public TodaysSpecialTextProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TodaysSpecialTextProvider get() {
    // The Context is fetched from its provider on every call, and newInstance always constructs,
    // so each get() returns a new text provider.
    return newInstance(contextProvider.get());
  }

  public static TodaysSpecialTextProvider_Factory create(Provider<Context> contextProvider) {
    return new TodaysSpecialTextProvider_Factory(contextProvider);
  }

  public static TodaysSpecialTextProvider newInstance(Context context) {
    return new TodaysSpecialTextProvider(context);
  }
}
