/*
 * Builds PopupBoostAndWinkViewModel with its two use cases, so that ViewModelProvider can create
 * it.
 */
package com.solrolor.dialog.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.boost.usecase.GetBoostProductsUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase

class PopupBoostAndWinkViewModelFactory(
    private val getBoostProductsUseCase: GetBoostProductsUseCase,
    private val getBoostStatusUseCase: GetBoostStatusUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Returns PopupBoostAndWinkViewModel whatever modelClass asks for, through an unchecked
        // cast to T.
        return PopupBoostAndWinkViewModel(getBoostProductsUseCase, getBoostStatusUseCase) as T
    }
}
