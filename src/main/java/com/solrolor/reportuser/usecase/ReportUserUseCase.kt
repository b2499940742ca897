/*
 * Sends one report against a user through the Thrift connector, signed with the profile's token,
 * and wraps the response in Result.
 */
package com.solrolor.reportuser.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Single

class ReportUserUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector
) {

    data class Result(val reportOffenceResponse: ThriftConnector.ReportOffenceResponse)

    fun execute(offenderId: String, reason: String): Single<Result> {
       /**
        * offenderId must be decimal Int text, such as "42"; otherwise toInt throws before any
        * Single exists.
        */
       return thriftConnector.reportOffenceRx(profileManager.token, offenderId.toInt(), reason).map { Result(it) }
    }
}
