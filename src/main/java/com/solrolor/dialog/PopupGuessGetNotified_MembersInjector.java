/*
 * Assigns the questions-and-guesses manager and the metrics reporter into a
 * PopupGuessGetNotified's package-private fields through two static setters. Each setter is a
 * single field assignment with no null check.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupGuessGetNotified_MembersInjector implements MembersInjector<PopupGuessGetNotified> {
  public static void injectQuestionsAndGuessesManager(PopupGuessGetNotified instance,
      QuestionsAndGuessesManager questionsAndGuessesManager) {
    instance.questionsAndGuessesManager = questionsAndGuessesManager;
  }

  public static void injectMetricsReporter(PopupGuessGetNotified instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
