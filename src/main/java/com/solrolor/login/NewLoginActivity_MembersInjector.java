package com.solrolor.login;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.localexperiment.LocalExperimentManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class NewLoginActivity_MembersInjector implements MembersInjector<NewLoginActivity> {
  public static void injectGaManager(NewLoginActivity instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectRestConnector(NewLoginActivity instance, RestConnector restConnector) {
    instance.restConnector = restConnector;
  }

  public static void injectThriftConnector(NewLoginActivity instance,
      ThriftConnector thriftConnector) {
    // thriftConnector is used for registerUser and setApplicationSettings in the login flow.
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(NewLoginActivity instance, ProfileManager profileManager) {
    // profileManager is used in almost every login path, including the Google setup that runs
    // inside onCreate.
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(NewLoginActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectFirebaseDBConfigManager(NewLoginActivity instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  public static void injectLocalExperimentManager(NewLoginActivity instance,
      LocalExperimentManager localExperimentManager) {
    instance.localExperimentManager = localExperimentManager;
  }

  public static void injectConfigManager(NewLoginActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectSchedulerProvider(NewLoginActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
