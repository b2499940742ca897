/*
 * Passes each boost schedule response from the boost manager through unchanged, wrapped in a
 * Result.
 */
package com.solrolor.boost.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.BoostManager
import io.reactivex.Observable

class GetBoostScheduleUseCase(
    private val boostManager: BoostManager
) {

    data class Result(val response: ThriftConnector.BoostScheduleResponse)

    fun execute() = boostManager.boostSchedule()
        .map { Result(it) }
}
