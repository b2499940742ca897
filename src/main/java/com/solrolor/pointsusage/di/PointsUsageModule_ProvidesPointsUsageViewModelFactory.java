/*
 * Dagger factory for PointsUsageViewModel with a single dependency, a Provider of
 * PointsUsageViewModelFactory; the module passed in is not kept. get() delegates to
 * createViewModel, which resolves the view model factory and calls the static provides method with
 * null as the module.
 */
package com.solrolor.pointsusage.di;

import com.solrolor.pointsusage.viewmodel.PointsUsageViewModel;
import com.solrolor.pointsusage.viewmodel.PointsUsageViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsUsageModule_ProvidesPointsUsageViewModelFactory implements Factory<PointsUsageViewModel> {

    /**
     * Read only inside createViewModel, so nothing is fetched at construction.
     */
    private final Provider<PointsUsageViewModelFactory> pointsUsageViewModelFactoryProvider;

    public PointsUsageModule_ProvidesPointsUsageViewModelFactory(
            PointsUsageModule pointsUsageModule,
            Provider<PointsUsageViewModelFactory> pointsUsageViewModelFactoryProvider) {
        this.pointsUsageViewModelFactoryProvider = pointsUsageViewModelFactoryProvider;
    }

    @Override
    public PointsUsageViewModel get() {
        return createViewModel();
    }

    public PointsUsageViewModel createViewModel() {
        // The view model factory Provider runs before the static call, so its construction,
        // including any dependencies it pulls in, happens on every get().
        return providesPointsUsageViewModel(null, pointsUsageViewModelFactoryProvider.get());
    }

    public static PointsUsageModule_ProvidesPointsUsageViewModelFactory create(
            PointsUsageModule pointsUsageModule,
            Provider<PointsUsageViewModelFactory> pointsUsageViewModelFactoryProvider) {
        return new PointsUsageModule_ProvidesPointsUsageViewModelFactory(
                pointsUsageModule, pointsUsageViewModelFactoryProvider);
    }

    public static PointsUsageViewModel providesPointsUsageViewModel(
            PointsUsageModule instance,
            PointsUsageViewModelFactory pointsUsageViewModelFactory) {
        // This binding has no provision; it always fails with a NullPointerException.
        throw null;
    }
}
