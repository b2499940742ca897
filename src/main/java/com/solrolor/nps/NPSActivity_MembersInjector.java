/*
 * Sets the five dependencies of NPSActivity, from its view-model factory to its snackbar, by
 * writing each one straight into the activity's field, one static method per field.
 */
package com.solrolor.nps;

import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.snackbar.SolrolorSnackbar;

import dagger.MembersInjector;

public abstract class NPSActivity_MembersInjector implements MembersInjector<NPSActivity> {
  /**
   * Like the other setters here, it stores the value without a null check and overwrites any value
   * set earlier.
   */
  public static void injectNpsViewModelFactory(NPSActivity instance, NPSViewModelFactory npsViewModelFactory) {
    instance.npsViewModelFactory = npsViewModelFactory;
  }

  public static void injectClaimManager(NPSActivity instance, ClaimManager claimManager) {
    instance.claimManager = claimManager;
  }

  public static void injectMetricsReporter(NPSActivity instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectProfileManager(NPSActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSolrolorSnackbar(NPSActivity instance, SolrolorSnackbar solrolorSnackbar) {
    instance.solrolorSnackbar = solrolorSnackbar;
  }
}
