/*
 * Reloads offline matchmaking visibility, then NPS visibility. andThen starts the NPS reload only
 * after the first reload completes, and an error in the first skips the second.
 */
package com.solrolor.connect.usecase.banner

import com.solrolor.nps.NPSVisibilityHelper
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper

import io.reactivex.Completable

class RefreshConnectBannerUseCase(
    private val offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper,
    private val npsVisibilityHelper: NPSVisibilityHelper,
) {

    fun execute(): Completable {
        return offlineMatchmakingVisibilityHelper
            .reload()
            .andThen(npsVisibilityHelper.reload())
    }

}
