/*
 * Builds the report-user view model from the offender id and name, the metrics reporter and the
 * two use cases it was given, so that view model can take constructor arguments.
 */
package com.solrolor.reportuser.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.reportuser.usecase.GetReportReasonUseCase
import com.solrolor.reportuser.usecase.ReportUserUseCase

class ReportUserViewModelFactory(
    private val offenderUserId: String,
    private val offenderName: String,
    private val metricsReporter: MetricsReporter,
    private val reportUserUseCase: ReportUserUseCase,
    private val getReportReasonUseCase: GetReportReasonUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; each call returns a new ReportUserViewModel cast to T, so only
     * that class should be requested.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ReportUserViewModel(offenderUserId,
            offenderName,
            metricsReporter,
            reportUserUseCase,
            getReportReasonUseCase
        ) as T
    }
}
