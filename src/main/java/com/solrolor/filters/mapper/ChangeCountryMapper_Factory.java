/*
 * Dagger factory for the argument-free ChangeCountryMapper. Each get call goes through newInstance
 * and returns a new mapper.
 */
package com.solrolor.filters.mapper;

import dagger.internal.Factory;

public final class ChangeCountryMapper_Factory implements Factory<ChangeCountryMapper> {
    @Override
    public ChangeCountryMapper get() {
        return newInstance();
    }

    public static ChangeCountryMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeCountryMapper newInstance() {
        return new ChangeCountryMapper();
    }

    /**
     * Loaded on the first create call, this holder keeps the one factory that create hands out
     * each time.
     */
    private static final class InstanceHolder {
        private static final ChangeCountryMapper_Factory INSTANCE = new ChangeCountryMapper_Factory();
    }
}
