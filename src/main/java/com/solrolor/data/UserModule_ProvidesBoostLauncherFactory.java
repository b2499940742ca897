/*
 * Supplies a BoostLauncher by resolving five Providers and passing the values, in parameter order,
 * to UserModule.providesBoostLauncher. The five are the tutorial helper, profile manager,
 * subscription manager, config manager and metrics reporter. Nothing is resolved at construction.
 * Each get() resolves all five anew and calls the module again, so this class holds no
 * BoostLauncher of its own. A null from the module becomes a NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.solrolor.data;

import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.tutorial.TutorialHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBoostLauncherFactory implements Factory<BoostLauncher> {
  private final UserModule module;

  private final Provider<TutorialHelper> tutorialHelperProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public UserModule_ProvidesBoostLauncherFactory(UserModule module,
      Provider<TutorialHelper> tutorialHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    // Assignment only; a null Provider given here fails later, at the first get().
    this.module = module;
    this.tutorialHelperProvider = tutorialHelperProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Arguments are evaluated left to right, so tutorialHelperProvider.get() runs first and
   * metricsReporterProvider.get() last. If any Provider throws, the later ones are not asked and
   * the module is not called.
   */
  @Override
  public BoostLauncher get() {
    return Preconditions.checkNotNullFromProvides(module.providesBoostLauncher(tutorialHelperProvider.get(), profileManagerProvider.get(), subscriptionManagerProvider.get(), configManagerProvider.get(), metricsReporterProvider.get()));
  }

  /**
   * Static twin of the constructor, with the same parameter order.
   */
  public static UserModule_ProvidesBoostLauncherFactory create(UserModule module,
      Provider<TutorialHelper> tutorialHelperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new UserModule_ProvidesBoostLauncherFactory(module, tutorialHelperProvider, profileManagerProvider, subscriptionManagerProvider, configManagerProvider, metricsReporterProvider);
  }

  /**
   * Direct path for callers holding the five objects already; no Provider is involved, but a null
   * result still throws.
   */
  public static BoostLauncher providesBoostLauncher(UserModule instance,
      TutorialHelper tutorialHelper, ProfileManager profileManager,
      SubscriptionManager subscriptionManager, ConfigManager configManager,
      MetricsReporter metricsReporter) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostLauncher(tutorialHelper, profileManager, subscriptionManager, configManager, metricsReporter));
  }
}
