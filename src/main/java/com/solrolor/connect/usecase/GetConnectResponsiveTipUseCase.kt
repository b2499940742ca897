/*
 * Produces the text of a response-rate tip for the connect screen, or an empty string when
 * settings hide it, emitted once through a Single.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.ConnectSettings
import com.solrolor.data.managers.ProfileManager
import com.solrolor.provider.ResponsiveStringProvider
import io.reactivex.Single

class GetConnectResponsiveTipUseCase(
    private val profileManager: ProfileManager,
    private val responsiveStringProvider: ResponsiveStringProvider,
    private val connectSettings: ConnectSettings
) {

    fun execute(): Single<Result> {
        // The settings and profile are read when the Single is subscribed, not when execute is
        // called.
        return Single.create { emitter ->
            val value = if (!connectSettings.isConnectResponsiveTipVisible) {
                ""
            } else {
                val userResponseRate = profileManager.solrolorProfile.responseRate
                responsiveStringProvider.connectTip(userResponseRate).status
            }
            emitter.onSuccess(Result(value))
        }
    }

    data class Result(
        val text: String = ""
    ){
        private val isAvailable: Boolean

        /**
         * isAvailable is true only for non-empty text, so a hidden tip or an empty status counts
         * as unavailable.
         */
        init {
            isAvailable = text.isNotEmpty()
        }
    }
}
