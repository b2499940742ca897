/*
 * Hands out the report-user screen's dependencies: a reason provider built from a Context, the
 * reason use case that wraps it, and a view model factory. The offender's id and name given to the
 * module are passed unchanged into each view model factory it makes.
 */
package com.solrolor.reportuser.di

import android.content.Context
import com.solrolor.report.MetricsReporter
import com.solrolor.reportuser.ReportReasonProvider
import com.solrolor.reportuser.usecase.GetReportReasonUseCase
import com.solrolor.reportuser.usecase.ReportUserUseCase
import com.solrolor.reportuser.viewmodel.ReportUserViewModelFactory

class ReportUserModule(
    private val offenderUserId: String,
    private val offenderName: String
) {

    fun providesReportReasonProvider(context: Context) = ReportReasonProvider(context)

    fun providesGetReportReasonUseCase(reportReasonProvider: ReportReasonProvider) =
        GetReportReasonUseCase(reportReasonProvider)

    fun providesReportUserViewModelFactory(
        metricsReporter: MetricsReporter,
        reportUserUseCase: ReportUserUseCase,
        getReportReasonUseCase: GetReportReasonUseCase
    ) =
        ReportUserViewModelFactory(
            offenderUserId,
            offenderName,
            metricsReporter,
            reportUserUseCase,
            getReportReasonUseCase
        )
}
