/*
 * Dagger factory for GenderPopupSelectionModelMapper, which depends only on a FiltersTextProvider.
 * get takes a text provider from the stored provider and passes it to newInstance.
 */
package com.solrolor.filters.mapper;

import com.solrolor.filters.FiltersTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderPopupSelectionModelMapper_Factory implements Factory<GenderPopupSelectionModelMapper> {
    private final Provider<FiltersTextProvider> filtersTextProvider;

    public GenderPopupSelectionModelMapper_Factory(Provider<FiltersTextProvider> filtersTextProvider) {
        this.filtersTextProvider = filtersTextProvider;
    }

    @Override
    public GenderPopupSelectionModelMapper get() {
        // Each call asks the provider again and constructs a new mapper, so repeated get calls
        // never return the same mapper object.
        return newInstance(filtersTextProvider.get());
    }

    public static GenderPopupSelectionModelMapper_Factory create(Provider<FiltersTextProvider> filtersTextProvider) {
        return new GenderPopupSelectionModelMapper_Factory(filtersTextProvider);
    }

    public static GenderPopupSelectionModelMapper newInstance(FiltersTextProvider filtersTextProvider) {
        return new GenderPopupSelectionModelMapper(filtersTextProvider);
    }
}
