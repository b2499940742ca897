/*
 * Maps the offline matchmaking banner visibility stream to a Result carrying banner text, and
 * derives visibility from that text instead of storing a flag.
 */
package com.solrolor.connect.usecase.banner

import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper
import com.solrolor.provider.OfflineMatchmakingStringProvider

import io.reactivex.Observable

class GetConnectOfflineMatchmakingBannerUseCase(
    private val offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper,
    private val offlineMatchmakingStringProvider: OfflineMatchmakingStringProvider,
) {

    fun execute(): Observable<Result> {
        return offlineMatchmakingVisibilityHelper
            .isOfflineMatchmakingCTABannerVisible()
            .map {
                // A true flag draws a new random text from the provider on each emission, and a
                // false flag gives the empty default.
                return@map when {
                    it -> Result(bannerText = offlineMatchmakingStringProvider.randomBannerText())
                    else -> Result()
                }
            }
    }

    data class Result(
        val bannerText: String = "",
    ) {

        /**
         * An empty random text would report the banner as hidden even when the flag is true.
         */
        val isVisible: Boolean get() = bannerText.isNotEmpty()

    }

}
