/*
 * Sets the PreferencesManager field of a CityFilterActivity; this must happen before the
 * activity's onResume, which uses that field.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.PreferencesManager;

import dagger.MembersInjector;

public abstract class CityFilterActivity_MembersInjector implements MembersInjector<CityFilterActivity> {
  public static void injectPreferencesManager(CityFilterActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
