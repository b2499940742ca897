/*
 * Dagger factory that supplies a HandleSubscription by calling
 * FiltersModule.providesHandleSubscription on the module it was built with, once per get call.
 */
package com.solrolor.filters.di;

import com.solrolor.controller.HandleSubscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FiltersModule_ProvidesHandleSubscriptionFactory implements Factory<HandleSubscription> {
    private final FiltersModule module;

    public FiltersModule_ProvidesHandleSubscriptionFactory(FiltersModule module) {
        this.module = module;
    }

    @Override
    public HandleSubscription get() {
        return providesHandleSubscription(module);
    }

    public static FiltersModule_ProvidesHandleSubscriptionFactory create(FiltersModule module) {
        return new FiltersModule_ProvidesHandleSubscriptionFactory(module);
    }

    public static HandleSubscription providesHandleSubscription(FiltersModule instance) {
        // An exception is thrown if the module method returns null, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesHandleSubscription());
    }
}
