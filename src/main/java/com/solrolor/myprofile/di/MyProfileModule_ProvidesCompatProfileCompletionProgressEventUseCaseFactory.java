/*
 * Supplies a CompatProfileCompletionProgressEventUseCase, built by the module's
 * providesCompatProfileCompletionProgressEventUseCase from one BusProvider taken from its
 * provider. Each get fetches the bus again and calls the module anew.
 */
package com.solrolor.myprofile.di;

import com.solrolor.bus.BusProvider;
import com.solrolor.myprofile.usecase.CompatProfileCompletionProgressEventUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory implements Factory<CompatProfileCompletionProgressEventUseCase> {
  private final MyProfileModule module;

  /**
   * Yields the BusProvider instance itself, not another injection provider.
   */
  private final Provider<BusProvider> busProvider;

  public MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory(MyProfileModule module,
      Provider<BusProvider> busProvider) {
    this.module = module;
    // Neither argument is checked for null here.
    this.busProvider = busProvider;
  }

  @Override
  public CompatProfileCompletionProgressEventUseCase get() {
    return providesCompatProfileCompletionProgressEventUseCase(module, busProvider.get());
  }

  public static MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory create(MyProfileModule module,
      Provider<BusProvider> busProvider) {
    // Same as calling the constructor.
    return new MyProfileModule_ProvidesCompatProfileCompletionProgressEventUseCaseFactory(module,
        busProvider);
  }

  public static CompatProfileCompletionProgressEventUseCase providesCompatProfileCompletionProgressEventUseCase(MyProfileModule instance,
      BusProvider busProvider) {
    // A null from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providesCompatProfileCompletionProgressEventUseCase(busProvider));
  }
}
