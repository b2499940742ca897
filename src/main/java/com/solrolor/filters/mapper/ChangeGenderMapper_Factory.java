/*
 * Dagger factory for ChangeGenderMapper. The mapper needs no dependencies, and get returns a new
 * one each time.
 */
package com.solrolor.filters.mapper;

import dagger.internal.Factory;

public final class ChangeGenderMapper_Factory implements Factory<ChangeGenderMapper> {
    @Override
    public ChangeGenderMapper get() {
        return newInstance();
    }

    public static ChangeGenderMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChangeGenderMapper newInstance() {
        return new ChangeGenderMapper();
    }

    /**
     * Holds the single factory instance, which is built lazily on the first create call and
     * returned by every later one.
     */
    private static final class InstanceHolder {
        private static final ChangeGenderMapper_Factory INSTANCE = new ChangeGenderMapper_Factory();
    }
}
