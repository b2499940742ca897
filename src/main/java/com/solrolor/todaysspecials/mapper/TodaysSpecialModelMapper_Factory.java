/*
 * Builds a TodaysSpecialModelMapper around a TodaysSpecialTextProvider taken from Dagger; get()
 * resolves the provider and the static newInstance constructs the mapper, which also serves
 * callers already holding a text provider.
 */
package com.solrolor.todaysspecials.mapper;

import com.solrolor.todaysspecials.TodaysSpecialTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodaysSpecialModelMapper_Factory implements Factory<TodaysSpecialModelMapper> {
  private final Provider<TodaysSpecialTextProvider> todaysSpecialTextProvider;

  public TodaysSpecialModelMapper_Factory(
      Provider<TodaysSpecialTextProvider> todaysSpecialTextProvider) {
    this.todaysSpecialTextProvider = todaysSpecialTextProvider;
  }

  @Override
  public TodaysSpecialModelMapper get() {
    // No caching here: each get() makes a new mapper, though the text provider it receives may be
    // shared.
    return newInstance(todaysSpecialTextProvider.get());
  }

  public static TodaysSpecialModelMapper_Factory create(
      Provider<TodaysSpecialTextProvider> todaysSpecialTextProvider) {
    return new TodaysSpecialModelMapper_Factory(todaysSpecialTextProvider);
  }

  public static TodaysSpecialModelMapper newInstance(TodaysSpecialTextProvider todaysSpecialTextProvider) {
    return new TodaysSpecialModelMapper(todaysSpecialTextProvider);
  }
}
