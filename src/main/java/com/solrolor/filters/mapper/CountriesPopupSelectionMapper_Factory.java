/*
 * Dagger factory for the argument-free CountriesPopupSelectionMapper. get makes a new mapper
 * through newInstance on each call.
 */
package com.solrolor.filters.mapper;

import dagger.internal.Factory;

public final class CountriesPopupSelectionMapper_Factory implements Factory<CountriesPopupSelectionMapper> {
    @Override
    public CountriesPopupSelectionMapper get() {
        return newInstance();
    }

    public static CountriesPopupSelectionMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CountriesPopupSelectionMapper newInstance() {
        return new CountriesPopupSelectionMapper();
    }

    /**
     * The one shared factory is built when create first loads this holder, and create returns it
     * on every call.
     */
    private static final class InstanceHolder {
        private static final CountriesPopupSelectionMapper_Factory INSTANCE = new CountriesPopupSelectionMapper_Factory();
    }
}
