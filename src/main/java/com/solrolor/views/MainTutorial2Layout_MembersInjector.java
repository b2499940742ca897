/*
 * Sets the injected profile manager field directly on a MainTutorial2Layout instance, so the field
 * must not be private.
 */
package com.solrolor.views;

import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;

public abstract class MainTutorial2Layout_MembersInjector implements MembersInjector<MainTutorial2Layout> {

    public static void injectProfileManager(MainTutorial2Layout instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }
}
