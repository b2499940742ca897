/*
 * Assigns the questions-and-guesses manager and the metrics reporter into a PopupGuessSummary's
 * package-private fields through two static setters. handleDismiss reads both, so they must be set
 * before it runs.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupGuessSummary_MembersInjector implements MembersInjector<PopupGuessSummary> {
  public static void injectQuestionsAndGuessesManager(PopupGuessSummary instance,
      QuestionsAndGuessesManager questionsAndGuessesManager) {
    instance.questionsAndGuessesManager = questionsAndGuessesManager;
  }

  public static void injectMetricsReporter(PopupGuessSummary instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
