/*
 * Dagger factory for ChangeCityMapper, which takes no arguments, so get builds a new mapper on
 * each call.
 */
package com.solrolor.filters.mapper;

import dagger.internal.Factory;

public final class ChangeCityMapper_Factory implements Factory<ChangeCityMapper> {
    @Override
    public ChangeCityMapper get() {
        return newInstance();
    }

    public static ChangeCityMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeCityMapper newInstance() {
        return new ChangeCityMapper();
    }

    /**
     * The shared factory is created when create first loads this holder, and create returns that
     * same object every time.
     */
    private static final class InstanceHolder {
        private static final ChangeCityMapper_Factory INSTANCE = new ChangeCityMapper_Factory();
    }
}
