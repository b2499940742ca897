/*
 * Dagger factory for FiltersTextProvider. get fetches a Context from its provider and passes it to
 * newInstance, so every call builds a new text provider.
 */
package com.solrolor.filters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersTextProvider_Factory implements Factory<FiltersTextProvider> {
    private final Provider<Context> contextProvider;

    public FiltersTextProvider_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FiltersTextProvider get() {
        // The Context is read when get is called and is not stored, so the factory holds only the
        // provider.
        return newInstance(contextProvider.get());
    }

    public static FiltersTextProvider_Factory create(Provider<Context> contextProvider) {
        return new FiltersTextProvider_Factory(contextProvider);
    }

    public static FiltersTextProvider newInstance(Context context) {
        return new FiltersTextProvider(context);
    }
}
