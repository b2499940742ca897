/*
 * Sets the three dependencies of a ResponsiveTutorialView by assigning each one straight into the
 * matching field of the given instance. The fields must be reachable from this package, and each
 * call overwrites any earlier value, including with null.
 */
package com.solrolor.views;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.helper.ResponsiveHelper;

import dagger.MembersInjector;

public abstract class ResponsiveTutorialView_MembersInjector implements MembersInjector<ResponsiveTutorialView> {
  public static void injectProfileManager(ResponsiveTutorialView instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectResponsiveHelper(ResponsiveTutorialView instance,
      ResponsiveHelper responsiveHelper) {
    instance.responsiveHelper = responsiveHelper;
  }

  public static void injectConfigManager(ResponsiveTutorialView instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
