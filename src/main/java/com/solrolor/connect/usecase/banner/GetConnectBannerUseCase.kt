/*
 * Picks a single connect banner by merging the offline matchmaking and NPS banner streams. Each
 * time either source emits, the latest pair goes through combine, which ranks them and returns one
 * banner type with its text.
 */
package com.solrolor.connect.usecase.banner

import com.solrolor.connect.BannerType

import io.reactivex.Observable

class GetConnectBannerUseCase(
    private val getConnectOfflineMatchmakingBannerUseCase: GetConnectOfflineMatchmakingBannerUseCase,
    private val getNPSBannerUseCase: GetNPSBannerUseCase,
) {

    fun execute(): Observable<Result> {
        // combineLatest emits nothing until both sources have emitted at least once.
        return Observable.combineLatest(
            getConnectOfflineMatchmakingBannerUseCase.execute(),
            getNPSBannerUseCase.execute(),
        ) { offlineResult, npsResult ->
            return@combineLatest combine(offlineResult = offlineResult, npsResult = npsResult)
        }
    }

    companion object {

        private fun combine(
            offlineResult: GetConnectOfflineMatchmakingBannerUseCase.Result,
            npsResult: GetNPSBannerUseCase.Result,
        ): Result {
            // NPS wins when both are visible, so two visible results give type NPS with the NPS
            // text. When neither is visible, the result is NONE with empty text.
            return when {
                npsResult.isVisible -> Result(
                    type = BannerType.NPS,
                    text = npsResult.text,
                )
                offlineResult.isVisible -> Result(
                    type = BannerType.OFFLINE,
                    text = offlineResult.bannerText,
                )
                else -> Result(
                    type = BannerType.NONE,
                    text = "",
                )
            }
        }
    }

    data class Result(
        val type: BannerType,
        val text: String,
    )

}
