/*
 * Reports an ad message as read for the current user by calling the REST connector.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.RestConnector
import com.solrolor.chat.main.admessage.AdMessage
import com.solrolor.data.managers.ProfileManager
import io.reactivex.Completable

class IncrementAdMessageCountUseCase(
    private val profileManager: ProfileManager,
    private val restConnector: RestConnector
) {

    fun execute(adMessage: AdMessage): Completable {
        // The call is deferred until subscription and runs on the subscriber's thread, since no
        // schedulers are applied.
        return Completable.fromAction { restConnector.incrementCountOfReadMessages(profileManager.userId.toString(), adMessage.id) }
    }
}
