/*
 * Pauses or unpauses the account on the server, then refreshes user data through ProfileManager.
 * Callers build the request with Param.pause() or Param.unpause().
 */
package com.solrolor.deleteaccount.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager

import io.reactivex.Completable

class PauseAccountUseCase(private val thriftConnector: ThriftConnector, private val profileManager: ProfileManager) {

    /**
     * Only pauseAccount is checked, so any Param where it is false unpauses, including Param() and
     * Param.unpause().
     */
    private fun action(param: Param): Completable {
        return if (param.pauseAccount) pauseAccount()
        else unpauseAccount()
    }

    private fun pauseAccount(): Completable {
        return thriftConnector.pauseAccount(profileManager.token)
    }

    private fun unpauseAccount(): Completable {
        return thriftConnector.unpauseAccount(profileManager.token)
    }

    fun execute(param: Param): Completable {
        // The refresh runs only after the server call completes, and an error from that call skips
        // the refresh.
        return action(param).andThen(profileManager.downloadUserDataRx())
    }

    data class Param(val pauseAccount: Boolean = false, val unpauseAccount: Boolean = false) {
        companion object {
            fun pause(): Param {
                return Param(pauseAccount = true)
            }

            fun unpause(): Param {
                return Param(unpauseAccount = true)
            }
        }
    }
}
