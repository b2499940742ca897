/*
 * Dagger factory that gets the FiltersFragment from FiltersModule.providesFiltersFragment on each
 * get call, with no caching of its own.
 */
package com.solrolor.filters.di;

import com.solrolor.filters.ui.FiltersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FiltersModule_ProvidesFiltersFragmentFactory implements Factory<FiltersFragment> {
    private final FiltersModule module;

    public FiltersModule_ProvidesFiltersFragmentFactory(FiltersModule module) {
        this.module = module;
    }

    @Override
    public FiltersFragment get() {
        return providesFiltersFragment(module);
    }

    public static FiltersModule_ProvidesFiltersFragmentFactory create(FiltersModule module) {
        return new FiltersModule_ProvidesFiltersFragmentFactory(module);
    }

    public static FiltersFragment providesFiltersFragment(FiltersModule instance) {
        // checkNotNullFromProvides throws if the module method returns null, so a fragment
        // obtained here is never null.
        return Preconditions.checkNotNullFromProvides(instance.providesFiltersFragment());
    }
}
