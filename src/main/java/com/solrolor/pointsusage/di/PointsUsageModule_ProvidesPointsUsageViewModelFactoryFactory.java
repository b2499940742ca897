/*
 * Dagger factory for PointsUsageViewModelFactory that combines three Providers: a URL creator,
 * settings and a deeplink handler, the same three types the other points usage factories produce.
 * Construction stores only those Providers and drops the module. get() goes through
 * createViewModelFactory, which resolves all three and hands them, with null for the module, to
 * the static provides method.
 */
package com.solrolor.pointsusage.di;

import com.solrolor.pointsusage.PointsUsageDeeplinkHandler;
import com.solrolor.pointsusage.PointsUsageSettings;
import com.solrolor.pointsusage.PointsUsageUrlCreator;
import com.solrolor.pointsusage.viewmodel.PointsUsageViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory implements Factory<PointsUsageViewModelFactory> {

    /**
     * These Provider fields are read only in createViewModelFactory, so nothing is built until
     * get() is called.
     */
    private final Provider<PointsUsageUrlCreator> pointsUsageUrlCreatorProvider;

    private final Provider<PointsUsageSettings> pointsUsageSettingsProvider;

    private final Provider<PointsUsageDeeplinkHandler> pointsUsageDeeplinkHandlerProvider;

    /**
     * The parameters follow the static provides method's argument order: URL creator, then
     * settings, then deeplink handler.
     */
    public PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory(
            PointsUsageModule pointsUsageModule,
            Provider<PointsUsageUrlCreator> pointsUsageUrlCreatorProvider,
            Provider<PointsUsageSettings> pointsUsageSettingsProvider,
            Provider<PointsUsageDeeplinkHandler> pointsUsageDeeplinkHandlerProvider) {
        this.pointsUsageUrlCreatorProvider = pointsUsageUrlCreatorProvider;
        this.pointsUsageSettingsProvider = pointsUsageSettingsProvider;
        this.pointsUsageDeeplinkHandlerProvider = pointsUsageDeeplinkHandlerProvider;
    }

    @Override
    public PointsUsageViewModelFactory get() {
        return createViewModelFactory();
    }

    public PointsUsageViewModelFactory createViewModelFactory() {
        // Arguments resolve left to right, from the URL creator first to the deeplink handler
        // last. An exception from an earlier Provider means the later ones are never called, and
        // the static method is reached only after all three succeed.
        return providesPointsUsageViewModelFactory(null,
                pointsUsageUrlCreatorProvider.get(),
                pointsUsageSettingsProvider.get(),
                pointsUsageDeeplinkHandlerProvider.get());
    }

    public static PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory create(
            PointsUsageModule pointsUsageModule,
            Provider<PointsUsageUrlCreator> pointsUsageUrlCreatorProvider,
            Provider<PointsUsageSettings> pointsUsageSettingsProvider,
            Provider<PointsUsageDeeplinkHandler> pointsUsageDeeplinkHandlerProvider) {
        return new PointsUsageModule_ProvidesPointsUsageViewModelFactoryFactory(
                pointsUsageModule,
                pointsUsageUrlCreatorProvider,
                pointsUsageSettingsProvider,
                pointsUsageDeeplinkHandlerProvider);
    }

    public static PointsUsageViewModelFactory providesPointsUsageViewModelFactory(
            PointsUsageModule instance,
            PointsUsageUrlCreator pointsUsageUrlCreator,
            PointsUsageSettings pointsUsageSettings,
            PointsUsageDeeplinkHandler pointsUsageDeeplinkHandler) {
        // This binding has no provision; it always fails with a NullPointerException.
        throw null;
    }
}
