/*
 * Dagger factory for CityPopupSelectionModelMapper, whose only dependency is a
 * FiltersTextProvider. create wraps the provider, and each get call reads the provider and passes
 * the value to newInstance, which runs the mapper's constructor.
 */
package com.solrolor.filters.mapper;

import com.solrolor.filters.FiltersTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPopupSelectionModelMapper_Factory implements Factory<CityPopupSelectionModelMapper> {
    private final Provider<FiltersTextProvider> filtersTextProvider;

    public CityPopupSelectionModelMapper_Factory(Provider<FiltersTextProvider> filtersTextProvider) {
        this.filtersTextProvider = filtersTextProvider;
    }

    @Override
    public CityPopupSelectionModelMapper get() {
        // The text provider is read on every call, so each mapper gets whatever instance the
        // provider returns at that moment.
        return newInstance(filtersTextProvider.get());
    }

    public static CityPopupSelectionModelMapper_Factory create(Provider<FiltersTextProvider> filtersTextProvider) {
        return new CityPopupSelectionModelMapper_Factory(filtersTextProvider);
    }

    public static CityPopupSelectionModelMapper newInstance(FiltersTextProvider filtersTextProvider) {
        return new CityPopupSelectionModelMapper(filtersTextProvider);
    }
}
