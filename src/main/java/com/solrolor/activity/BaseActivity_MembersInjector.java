/*
 * Assigns BaseActivity's bus, profileManager, gaManager and configManager through static methods
 * under Dagger's MembersInjector contract. Each method stores its argument directly into the
 * package-visible field of the same name, with no checks or copying.
 */
package com.solrolor.activity;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.GAManager;

import dagger.MembersInjector;

public abstract class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public static void injectBus(BaseActivity instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectProfileManager(BaseActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectGaManager(BaseActivity instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectConfigManager(BaseActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
