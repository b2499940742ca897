/*
 * Builds a PickSchoolViewModel from the two injected use cases, whatever class is requested.
 */
package com.solrolor.pickschool.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.pickschool.usecase.GetSchoolSuggestionUseCase
import com.solrolor.pickschool.usecase.LoadSchoolUseCase

class PickSchoolViewModelFactory(
    private val getSchoolSuggestionUseCase: GetSchoolSuggestionUseCase,
    private val loadSchoolUseCase: LoadSchoolUseCase
) : ViewModelProvider.Factory {

    /**
     * Callers must request PickSchoolViewModel, since the unchecked cast is not verified here.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return PickSchoolViewModel(
            getSchoolSuggestionUseCase,
            loadSchoolUseCase
        ) as T
    }
}
