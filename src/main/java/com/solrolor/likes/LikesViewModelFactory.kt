/*
 * Builds a LikesViewModel from its two injected dependencies for ViewModelProviders.
 */
package com.solrolor.likes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.likes.usecase.GetLikesUseCase
import com.solrolor.report.MetricsReporter

class LikesViewModelFactory(
        private val getLikesUseCase: GetLikesUseCase,
        private val metricsReporter: MetricsReporter
): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The requested modelClass is not checked, so this cast holds only when LikesViewModel is
        // asked for.
        return LikesViewModel(
                getLikesUseCase,
                metricsReporter
        ) as T
    }
}
