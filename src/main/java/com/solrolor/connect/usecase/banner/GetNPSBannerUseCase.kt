/*
 * Turns the NPS visibility stream into a Result whose text is the localized NPS banner string when
 * shown and empty otherwise.
 */
package com.solrolor.connect.usecase.banner

import android.content.Context

import com.solrolor.R
import com.solrolor.nps.NPSVisibilityHelper

import io.reactivex.Observable

class GetNPSBannerUseCase(
    private val context: Context,
    private val npsVisibilityHelper: NPSVisibilityHelper,
) {

    fun execute(): Observable<Result> {
        return npsVisibilityHelper
            .isNPSBannerVisible()
            .map { visibility ->
                return@map when {
                    visibility.show -> Result(
                        text = context.getString(R.string.nps_connect_banner)
                    )
                    else -> Result(
                        text = "",
                    )
                }
            }
    }

    data class Result(
        val text: String,
    ) {

        /**
         * Visibility comes from the text, so an empty string resource would report the banner as
         * hidden even with show set.
         */
        val isVisible: Boolean get() = text.isNotEmpty()

    }

}
