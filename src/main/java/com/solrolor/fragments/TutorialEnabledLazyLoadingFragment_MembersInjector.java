/*
 * Assigns the three manager dependencies of TutorialEnabledLazyLoadingFragment by writing straight
 * into its fields, with one static method per field. Because each method is static and takes the
 * target instance, injection code can call them field by field. The fields must stay visible
 * within the package for these assignments to compile.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.RecentSwipeCountManager;

import dagger.MembersInjector;

public abstract class TutorialEnabledLazyLoadingFragment_MembersInjector implements MembersInjector<TutorialEnabledLazyLoadingFragment> {
    public static void injectRecentSwipeCountManager(TutorialEnabledLazyLoadingFragment instance, RecentSwipeCountManager recentSwipeCountManager) {
        instance.recentSwipeCountManager = recentSwipeCountManager;
    }

    public static void injectFirebaseDBConfigManager(TutorialEnabledLazyLoadingFragment instance, FirebaseDBConfigManager firebaseDBConfigManager) {
        instance.firebaseDBConfigManager = firebaseDBConfigManager;
    }

    public static void injectGiftsManager(TutorialEnabledLazyLoadingFragment instance, GiftsManager giftsManager) {
        instance.giftsManager = giftsManager;
    }
}
