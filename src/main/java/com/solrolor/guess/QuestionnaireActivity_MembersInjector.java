/*
 * Writes the metrics reporter and config manager straight into QuestionnaireActivity's fields
 * through two independent static setters; those fields must not be private for these direct writes
 * to compile.
 */
package com.solrolor.guess;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class QuestionnaireActivity_MembersInjector implements MembersInjector<QuestionnaireActivity> {
  public static void injectMetricsReporter(QuestionnaireActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectConfigManager(QuestionnaireActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
