/*
 * Loads a user's full profile through the Thrift connector, using the current profile token, and
 * wraps it in a Result delivered on the main scheduler.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.FullUserProfile
import io.reactivex.Scheduler
import io.reactivex.Single

class GetFullProfileUseCase(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    fun execute(userId: String): Single<Result> {
        // The id must parse as a Long, and toLong and the token read run when execute is called,
        // so a bad id throws there rather than failing the Single.
        return thriftConnector.profileRx(profileManager.token, userId.toLong(), null)
            .map { Result(it.fullUserProfile) }
            .observeOn(mainScheduler)
            .subscribeOn(ioScheduler)
    }

    data class Result(val fullUserProfile: FullUserProfile)
}
