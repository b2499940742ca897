/*
 * Assigns the profile and metrics dependencies straight into a PopupGuessAboutYourself's fields
 * through two static setters. Each setter overwrites whatever the field held and does no null
 * check.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupGuessAboutYourself_MembersInjector implements MembersInjector<PopupGuessAboutYourself> {
  public static void injectSolrolorProfile(PopupGuessAboutYourself instance,
      SolrolorProfile solrolorProfile) {
    instance.solrolorProfile = solrolorProfile;
  }

  public static void injectMetricsReporter(PopupGuessAboutYourself instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
