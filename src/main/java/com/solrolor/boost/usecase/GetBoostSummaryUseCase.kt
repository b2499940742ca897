/*
 * Wraps each boost summary response from the boost manager's stream in a Result, so the status use
 * case can combine it with schedule results.
 */
package com.solrolor.boost.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.BoostManager
import io.reactivex.Observable

class GetBoostSummaryUseCase(
    private val boostManager: BoostManager
) {

    data class Result(
        val response: ThriftConnector.BoostSummaryResponse
    )

    fun execute(): Observable<Result> {
        return boostManager
            .boostSummary()
            .map { Result(it) }
    }
}
