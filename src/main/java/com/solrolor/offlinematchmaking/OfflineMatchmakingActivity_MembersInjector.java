/*
 * Assigns the view-model factory and the URL processor directly to an OfflineMatchmakingActivity's
 * fields through static inject methods. The class is abstract, so it cannot be instantiated.
 * Because it writes those fields from this package, the activity must not make them private.
 */
package com.solrolor.offlinematchmaking;

import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModelFactory;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class OfflineMatchmakingActivity_MembersInjector implements MembersInjector<OfflineMatchmakingActivity> {

    public static void injectViewModelFactory(OfflineMatchmakingActivity instance, OfflineMatchmakingViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectUrlProcessor(OfflineMatchmakingActivity instance, UrlProcessor urlProcessor) {
        instance.urlProcessor = urlProcessor;
    }

}
