/*
 * Supplies the pick-school screen's objects: a new adapter, two use cases each given the main and
 * io schedulers, a factory holding both use cases, and the view model. The view model is fetched
 * through that factory for the activity passed to the constructor.
 */
package com.solrolor.pickschool.di

import androidx.lifecycle.ViewModelProviders
import com.solrolor.SchedulerProvider
import com.solrolor.pickschool.SchoolAdapter
import com.solrolor.pickschool.ui.PickSchoolActivity
import com.solrolor.pickschool.usecase.GetSchoolSuggestionUseCase
import com.solrolor.pickschool.usecase.LoadSchoolUseCase
import com.solrolor.pickschool.viewmodel.PickSchoolViewModel
import com.solrolor.pickschool.viewmodel.PickSchoolViewModelFactory
import dagger.Module
import dagger.Provides

@Module
class PickSchoolModule(private val pickSchoolActivity: PickSchoolActivity) {
    
    @Provides
    fun providesSchoolAdapter(): SchoolAdapter {
        return SchoolAdapter()
    }

    @Provides
    fun providesGetSchoolSuggestionUseCase(schedulerProvider: SchedulerProvider): GetSchoolSuggestionUseCase {
        return GetSchoolSuggestionUseCase(schedulerProvider.main(), schedulerProvider.io())
    }

    @Provides
    fun providesLoadSchoolUseCase(schedulerProvider: SchedulerProvider): LoadSchoolUseCase {
        return LoadSchoolUseCase(schedulerProvider.main(), schedulerProvider.io())
    }

    @Provides
    fun providesPickSchoolViewModelFactory(
        getSchoolSuggestionUseCase: GetSchoolSuggestionUseCase,
        loadSchoolUseCase: LoadSchoolUseCase
    ): PickSchoolViewModelFactory {
        return PickSchoolViewModelFactory(getSchoolSuggestionUseCase, loadSchoolUseCase)
    }

    @Provides
    fun providesPickSchoolViewModel(pickSchoolViewModelFactory: PickSchoolViewModelFactory): PickSchoolViewModel {
        // ViewModelProviders scopes the view model to the activity. A configuration change such as
        // rotation gets the existing instance back, and the factory is only used when none exists
        // yet.
        return ViewModelProviders.of(pickSchoolActivity, pickSchoolViewModelFactory).get(PickSchoolViewModel::class.java)
    }
}
