/*
 * Exposes the boost manager's data load as a Completable, so callers see only completion or an
 * error.
 */
package com.solrolor.boost.usecase

import com.solrolor.data.managers.BoostManager
import io.reactivex.Completable

class LoadBoostDataUseCase(
    private val boostManager: BoostManager
) {
    fun execute() : Completable {
        return boostManager.loadBoostDataRx()
    }
}
