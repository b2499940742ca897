/*
 * Wraps OfflineMatchmakingVisibilityHelper.reload() in Completable.defer, so the reload runs on
 * each subscription, not when execute() is called.
 */
package com.solrolor.offlinematchmaking.usecase

import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper
import io.reactivex.Completable

class ReloadOfflineMatchmakingVisibilityUseCase(private val offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper) {

    fun execute(): Completable {
        return Completable.defer {
            offlineMatchmakingVisibilityHelper.reload()
        }
    }
}
