/*
 * Dagger factory that gets a FiltersViewModel by passing a FiltersViewModelFactory, taken from its
 * provider, to FiltersModule.providesFiltersViewModel. The module and the provider are fixed at
 * construction. Each get call reads the provider again and delegates to the static
 * providesFiltersViewModel.
 */
package com.solrolor.filters.di;

import com.solrolor.filters.viewmodel.FiltersViewModel;
import com.solrolor.filters.viewmodel.FiltersViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FiltersModule_ProvidesFiltersViewModelFactory implements Factory<FiltersViewModel> {
    private final FiltersModule module;
    private final Provider<FiltersViewModelFactory> filtersViewModelFactoryProvider;

    public FiltersModule_ProvidesFiltersViewModelFactory(FiltersModule module, Provider<FiltersViewModelFactory> filtersViewModelFactoryProvider) {
        this.module = module;
        this.filtersViewModelFactoryProvider = filtersViewModelFactoryProvider;
    }

    @Override
    public FiltersViewModel get() {
        // The view-model factory is resolved before the module method runs, because the module
        // method takes it as its argument.
        return providesFiltersViewModel(module, filtersViewModelFactoryProvider.get());
    }

    public static FiltersModule_ProvidesFiltersViewModelFactory create(FiltersModule module, Provider<FiltersViewModelFactory> filtersViewModelFactoryProvider) {
        return new FiltersModule_ProvidesFiltersViewModelFactory(module, filtersViewModelFactoryProvider);
    }

    public static FiltersViewModel providesFiltersViewModel(FiltersModule instance, FiltersViewModelFactory filtersViewModelFactory) {
        // If the module method returns null, an exception is thrown here and the null never
        // reaches the caller. Whether the view model is new or reused is decided by
        // providesFiltersViewModel, not by this class.
        return Preconditions.checkNotNullFromProvides(instance.providesFiltersViewModel(filtersViewModelFactory));
    }
}
