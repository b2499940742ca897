/*
 * Picks one of three offline matchmaking banner texts at random and resolves it from the Context's
 * string resources.
 */
package com.solrolor.provider

import android.content.Context
import com.solrolor.R
import java.util.Random

class OfflineMatchmakingStringProvider(private val context: Context) {

    fun randomBannerText(): String {
        val random = Random()
        // nextInt(3) yields only 0, 1 or 2, so each banner has about a one-in-three chance. The
        // else branch exists only so the when is exhaustive.
        return when (random.nextInt(3)) {
            0 -> banner1()

            1 -> banner2()

            2 -> banner3()

            else -> banner1()
        }
    }

    private fun banner1() = context.getString(R.string.offline_matchmaking_banner_1)

    private fun banner2() = context.getString(R.string.offline_matchmaking_banner_2)

    private fun banner3() = context.getString(R.string.offline_matchmaking_banner_3)
}
