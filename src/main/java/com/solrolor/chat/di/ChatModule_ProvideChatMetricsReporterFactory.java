/*
 * Supplies a ChatMetricsReporter by pulling a MetricsReporter and a GAManager from their providers
 * and passing them to ChatModule.provideChatMetricsReporter. Each get() call resolves both
 * providers again and calls the module anew, so no instance is cached here.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatMetricsReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatMetricsReporterFactory implements Factory<ChatMetricsReporter> {
  private final ChatModule module;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<GAManager> gaManagerProvider;

  public ChatModule_ProvideChatMetricsReporterFactory(ChatModule module,
      Provider<MetricsReporter> metricsReporterProvider, Provider<GAManager> gaManagerProvider) {
    this.module = module;
    this.metricsReporterProvider = metricsReporterProvider;
    this.gaManagerProvider = gaManagerProvider;
  }

  @Override
  public ChatMetricsReporter get() {
    // Providers are resolved in argument order, MetricsReporter before GAManager.
    return provideChatMetricsReporter(module, metricsReporterProvider.get(), gaManagerProvider.get());
  }

  public static ChatModule_ProvideChatMetricsReporterFactory create(ChatModule module,
      Provider<MetricsReporter> metricsReporterProvider, Provider<GAManager> gaManagerProvider) {
    return new ChatModule_ProvideChatMetricsReporterFactory(module, metricsReporterProvider, gaManagerProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null from the module is rejected with
   * an exception instead of being returned.
   */
  public static ChatMetricsReporter provideChatMetricsReporter(ChatModule module,
      MetricsReporter metricsReporter, GAManager gaManager) {
    return Preconditions.checkNotNullFromProvides(
        module.provideChatMetricsReporter(metricsReporter, gaManager));
  }
}
