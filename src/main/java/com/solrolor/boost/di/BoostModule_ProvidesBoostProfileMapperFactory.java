/*
 * Supplies BoostProfileMapper instances to Dagger by asking BoostModule for one built from a
 * GiftsManager. Each get() call pulls a GiftsManager from its provider, then the static helper
 * calls the module method and rejects a null result. Nothing is cached between calls.
 */
package com.solrolor.boost.di;

import com.solrolor.boost.mapper.BoostProfileMapper;
import com.solrolor.data.managers.GiftsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoostModule_ProvidesBoostProfileMapperFactory implements Factory<BoostProfileMapper> {
  private final BoostModule module;

  private final Provider<GiftsManager> giftsManagerProvider;

  public BoostModule_ProvidesBoostProfileMapperFactory(BoostModule module,
      Provider<GiftsManager> giftsManagerProvider) {
    this.module = module;
    this.giftsManagerProvider = giftsManagerProvider;
  }

  @Override
  public BoostProfileMapper get() {
    return providesBoostProfileMapper(module, giftsManagerProvider.get());
  }

  public static BoostModule_ProvidesBoostProfileMapperFactory create(BoostModule module,
      Provider<GiftsManager> giftsManagerProvider) {
    return new BoostModule_ProvidesBoostProfileMapperFactory(module, giftsManagerProvider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides throws if the module method
   * returns null instead of passing the null on.
   */
  public static BoostProfileMapper providesBoostProfileMapper(BoostModule instance,
      GiftsManager giftsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostProfileMapper(giftsManager));
  }
}
