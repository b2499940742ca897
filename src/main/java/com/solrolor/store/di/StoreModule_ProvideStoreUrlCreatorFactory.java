/*
 * Supplies a StoreUrlCreator to Dagger by resolving a ConfigManager, a LanguageHelper and a
 * StoreManager from their providers and passing them to the module's provideStoreUrlCreator
 * method. The instance path through get() and the static provideStoreUrlCreator path end in the
 * same module call, so the construction logic stays in the module.
 */
package com.solrolor.store.di;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.store.StoreManager;
import com.solrolor.store.StoreUrlCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvideStoreUrlCreatorFactory implements Factory<StoreUrlCreator> {
  private final StoreModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public StoreModule_ProvideStoreUrlCreatorFactory(StoreModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public StoreUrlCreator get() {
    // Each call resolves all three providers in argument order before the module runs; whether
    // those are new objects each time depends on how each provider is bound.
    return provideStoreUrlCreator(module, configManagerProvider.get(), languageHelperProvider.get(), storeManagerProvider.get());
  }

  public static StoreModule_ProvideStoreUrlCreatorFactory create(StoreModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new StoreModule_ProvideStoreUrlCreatorFactory(module, configManagerProvider, languageHelperProvider, storeManagerProvider);
  }

  public static StoreUrlCreator provideStoreUrlCreator(StoreModule instance,
      ConfigManager configManager, LanguageHelper languageHelper, StoreManager storeManager) {
    // A null return from the module throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreUrlCreator(configManager, languageHelper, storeManager));
  }
}
