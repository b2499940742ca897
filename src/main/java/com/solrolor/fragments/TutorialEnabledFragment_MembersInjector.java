/*
 * Static setters that store the two injected managers of TutorialEnabledFragment directly in its
 * package-private fields.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;

import dagger.MembersInjector;

@SuppressWarnings("checkstyle:linelength")
public abstract class TutorialEnabledFragment_MembersInjector implements MembersInjector<TutorialEnabledFragment> {
    @SuppressWarnings("checkstyle:linelength")
    public static void injectFirebaseDBConfigManager(TutorialEnabledFragment instance, FirebaseDBConfigManager firebaseDBConfigManager) {
        // Plain assignment with no null check; the value is stored exactly as passed.
        instance.firebaseDBConfigManager = firebaseDBConfigManager;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectGiftsManager(TutorialEnabledFragment instance, GiftsManager giftsManager) {
        instance.giftsManager = giftsManager;
    }
}
