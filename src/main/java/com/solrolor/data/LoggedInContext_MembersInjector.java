/*
 * Assigns an injected PreferencesManager straight into a LoggedInContext's public field. Its one
 * method is static, so no instance is needed.
 */
package com.solrolor.data;

import com.solrolor.data.managers.PreferencesManager;

import dagger.MembersInjector;

public abstract class LoggedInContext_MembersInjector implements MembersInjector<LoggedInContext> {

  public static void injectPreferencesManager(LoggedInContext instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

}
