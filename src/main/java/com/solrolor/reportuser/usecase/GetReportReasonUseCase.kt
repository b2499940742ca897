package com.solrolor.reportuser.usecase

import com.solrolor.reportuser.ReportReasonProvider
import com.solrolor.reportuser.ReportType
import io.reactivex.Single

class GetReportReasonUseCase(private val reportReasonProvider: ReportReasonProvider) {

    data class Result(val reason: String)

    /**
     * The reason sent with a report: what the user wrote for OTHER, otherwise (or when nothing was
     * written) the text of the chosen type.
     */
    fun execute(reportType: ReportType, userReason: String): Single<Result> = Single.fromCallable {
        if (reportType == ReportType.OTHER && userReason.isNotBlank()) {
            Result(userReason)
        } else {
            Result(reportReasonProvider.getReasonForType(reportType))
        }
    }
}
