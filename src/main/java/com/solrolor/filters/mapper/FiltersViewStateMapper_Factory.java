/*
 * Dagger factory for FiltersViewStateMapper, which is built from a FiltersTextProvider. The
 * provider is stored at construction and read on each get call.
 */
package com.solrolor.filters.mapper;

import com.solrolor.filters.FiltersTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersViewStateMapper_Factory implements Factory<FiltersViewStateMapper> {
    private final Provider<FiltersTextProvider> filtersTextProvider;

    public FiltersViewStateMapper_Factory(Provider<FiltersTextProvider> filtersTextProvider) {
        this.filtersTextProvider = filtersTextProvider;
    }

    @Override
    public FiltersViewStateMapper get() {
        // A new FiltersViewStateMapper is constructed on every call, and nothing is cached in the
        // factory.
        return newInstance(filtersTextProvider.get());
    }

    public static FiltersViewStateMapper_Factory create(Provider<FiltersTextProvider> filtersTextProvider) {
        return new FiltersViewStateMapper_Factory(filtersTextProvider);
    }

    public static FiltersViewStateMapper newInstance(FiltersTextProvider filtersTextProvider) {
        return new FiltersViewStateMapper(filtersTextProvider);
    }
}
