/*
 * Supplies BoostViewModelFactory to Dagger, built by BoostModule from twelve dependencies: two
 * managers, a metrics reporter, settings, a profile mapper and seven use cases. The constructor
 * and create only store the module and one Provider per dependency, so nothing is resolved until
 * get() runs. Each get() call pulls every provider once and hands the results to the static
 * helper, which calls the module method and rejects a null result. The fields, constructor,
 * create, the get() call and the static helper all list the dependencies in one order, and all
 * five must be changed together.
 */
package com.solrolor.boost.di;

import com.solrolor.boost.BoostSettings;
import com.solrolor.boost.mapper.BoostProfileMapper;
import com.solrolor.boost.usecase.GetActiveTimerUseCase;
import com.solrolor.boost.usecase.GetBoostProductsUseCase;
import com.solrolor.boost.usecase.GetBoostStatusUseCase;
import com.solrolor.boost.usecase.GetFreeBoostAvailableUseCase;
import com.solrolor.boost.usecase.GetQueueTimerUseCase;
import com.solrolor.boost.usecase.LoadBoostDataUseCase;
import com.solrolor.boost.usecase.PurchaseFreeBoostUseCase;
import com.solrolor.boost.viewmodel.BoostViewModelFactory;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoostModule_ProvidesBoostViewModelFactoryFactory implements Factory<BoostViewModelFactory> {
  /**
   * The module instance whose providesBoostViewModelFactory method does the actual construction.
   */
  private final BoostModule module;

  /**
   * There is one Provider per dependency, and each is read only inside get(). Holding providers
   * rather than values defers creating each dependency until a view model factory is requested.
   */
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<BoostSettings> boostSettingsProvider;

  private final Provider<BoostProfileMapper> boostProfileMapperProvider;

  /**
   * The seven use-case providers follow, in the same order as the module method's use-case
   * parameters.
   */
  private final Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider;

  private final Provider<GetQueueTimerUseCase> getQueueTimerUseCaseProvider;

  private final Provider<GetActiveTimerUseCase> getActiveTimerUseCaseProvider;

  private final Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider;

  private final Provider<PurchaseFreeBoostUseCase> purchaseFreeBoostUseCaseProvider;

  private final Provider<GetFreeBoostAvailableUseCase> getFreeBoostAvailableUseCaseProvider;

  private final Provider<LoadBoostDataUseCase> loadBoostDataUseCaseProvider;

  /**
   * Only stores its arguments; a null provider passed here fails later, with a
   * NullPointerException on the first get() call.
   */
  public BoostModule_ProvidesBoostViewModelFactoryFactory(BoostModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<BoostSettings> boostSettingsProvider,
      Provider<BoostProfileMapper> boostProfileMapperProvider,
      Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider,
      Provider<GetQueueTimerUseCase> getQueueTimerUseCaseProvider,
      Provider<GetActiveTimerUseCase> getActiveTimerUseCaseProvider,
      Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider,
      Provider<PurchaseFreeBoostUseCase> purchaseFreeBoostUseCaseProvider,
      Provider<GetFreeBoostAvailableUseCase> getFreeBoostAvailableUseCaseProvider,
      Provider<LoadBoostDataUseCase> loadBoostDataUseCaseProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.boostSettingsProvider = boostSettingsProvider;
    this.boostProfileMapperProvider = boostProfileMapperProvider;
    this.getBoostStatusUseCaseProvider = getBoostStatusUseCaseProvider;
    this.getQueueTimerUseCaseProvider = getQueueTimerUseCaseProvider;
    this.getActiveTimerUseCaseProvider = getActiveTimerUseCaseProvider;
    this.getBoostProductsUseCaseProvider = getBoostProductsUseCaseProvider;
    this.purchaseFreeBoostUseCaseProvider = purchaseFreeBoostUseCaseProvider;
    this.getFreeBoostAvailableUseCaseProvider = getFreeBoostAvailableUseCaseProvider;
    this.loadBoostDataUseCaseProvider = loadBoostDataUseCaseProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in declared order, from
   * the config manager first to the load-data use case last. That order matters only if a provider
   * has side effects. Nothing is cached, so two calls query all twelve providers twice.
   */
  @Override
  public BoostViewModelFactory get() {
    return providesBoostViewModelFactory(module, configManagerProvider.get(), giftsManagerProvider.get(), metricsReporterProvider.get(), boostSettingsProvider.get(), boostProfileMapperProvider.get(), getBoostStatusUseCaseProvider.get(), getQueueTimerUseCaseProvider.get(), getActiveTimerUseCaseProvider.get(), getBoostProductsUseCaseProvider.get(), purchaseFreeBoostUseCaseProvider.get(), getFreeBoostAvailableUseCaseProvider.get(), loadBoostDataUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same thirteen arguments in the same order.
   */
  public static BoostModule_ProvidesBoostViewModelFactoryFactory create(BoostModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<BoostSettings> boostSettingsProvider,
      Provider<BoostProfileMapper> boostProfileMapperProvider,
      Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider,
      Provider<GetQueueTimerUseCase> getQueueTimerUseCaseProvider,
      Provider<GetActiveTimerUseCase> getActiveTimerUseCaseProvider,
      Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider,
      Provider<PurchaseFreeBoostUseCase> purchaseFreeBoostUseCaseProvider,
      Provider<GetFreeBoostAvailableUseCase> getFreeBoostAvailableUseCaseProvider,
      Provider<LoadBoostDataUseCase> loadBoostDataUseCaseProvider) {
    return new BoostModule_ProvidesBoostViewModelFactoryFactory(module, configManagerProvider, giftsManagerProvider, metricsReporterProvider, boostSettingsProvider, boostProfileMapperProvider, getBoostStatusUseCaseProvider, getQueueTimerUseCaseProvider, getActiveTimerUseCaseProvider, getBoostProductsUseCaseProvider, purchaseFreeBoostUseCaseProvider, getFreeBoostAvailableUseCaseProvider, loadBoostDataUseCaseProvider);
  }

  /**
   * Can be called without a factory instance, for example when the dependencies are already in
   * hand. Arguments go to the module unchanged and in order, and checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static BoostViewModelFactory providesBoostViewModelFactory(BoostModule instance,
      ConfigManager configManager, GiftsManager giftsManager, MetricsReporter metricsReporter,
      BoostSettings boostSettings, BoostProfileMapper boostProfileMapper,
      GetBoostStatusUseCase getBoostStatusUseCase, GetQueueTimerUseCase getQueueTimerUseCase,
      GetActiveTimerUseCase getActiveTimerUseCase,
      GetBoostProductsUseCase getBoostProductsUseCase,
      PurchaseFreeBoostUseCase purchaseFreeBoostUseCase,
      GetFreeBoostAvailableUseCase getFreeBoostAvailableUseCase,
      LoadBoostDataUseCase loadBoostDataUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostViewModelFactory(configManager, giftsManager, metricsReporter, boostSettings, boostProfileMapper, getBoostStatusUseCase, getQueueTimerUseCase, getActiveTimerUseCase, getBoostProductsUseCase, purchaseFreeBoostUseCase, getFreeBoostAvailableUseCase, loadBoostDataUseCase));
  }
}
