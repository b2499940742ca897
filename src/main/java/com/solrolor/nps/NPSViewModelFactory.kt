/*
 * Builds NPSViewModel from the five dependencies it holds, for use with a ViewModelProvider.
 */
package com.solrolor.nps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.report.MetricsReporter

class NPSViewModelFactory(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val npsTutorialHandler: NPSTutorialHandler,
    private val metricsReporter: MetricsReporter,
    private val writeFeedbackDialogCreator: WriteFeedbackDialogCreator
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked; the result is always NPSViewModel, cast without a check to
        // the requested type.
        return NPSViewModel(profileManager, thriftConnector, npsTutorialHandler, metricsReporter, writeFeedbackDialogCreator) as T
    }
}
