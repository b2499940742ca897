/*
 * Gives Dagger the filters screen's bindings: the fragment the module was built with, a new
 * subscription handler on each request, and the screen's view model.
 */
package com.solrolor.filters.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.controller.HandleSubscription
import com.solrolor.filters.ui.FiltersFragment
import com.solrolor.filters.viewmodel.FiltersViewModel
import com.solrolor.filters.viewmodel.FiltersViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class FiltersModule(private val filtersFragment: FiltersFragment) {

    @Provides
    fun providesFiltersFragment(): FiltersFragment {
        return filtersFragment
    }

    @Provides
    fun providesHandleSubscription(): HandleSubscription {
        return HandleSubscription()
    }

    @Provides
    fun providesFiltersViewModel(filtersViewModelFactory: FiltersViewModelFactory): FiltersViewModel {
        // Because the view model is scoped to the fragment, one instance is reused while the
        // fragment lives, and the factory only builds it the first time.
        return ViewModelProviders.of(filtersFragment, filtersViewModelFactory)
            .get(FiltersViewModel::class.java)
    }
}
