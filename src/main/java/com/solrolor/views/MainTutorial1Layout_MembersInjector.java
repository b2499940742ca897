/*
 * Sets MainTutorial1Layout's package-private profileManager field directly, which this static
 * helper can do from the same package.
 */
package com.solrolor.views;

import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;

public abstract class MainTutorial1Layout_MembersInjector implements MembersInjector<MainTutorial1Layout> {
    public static void injectProfileManager(MainTutorial1Layout instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }
}
