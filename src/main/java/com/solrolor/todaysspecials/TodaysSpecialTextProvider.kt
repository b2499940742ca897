/*
 * Resolves the message text for each kind of today's special from Android string resources through
 * the supplied Context. Each public method returns one fixed resource, so the text follows that
 * Context's language and configuration.
 */
package com.solrolor.todaysspecials

import android.content.Context
import com.solrolor.R

class TodaysSpecialTextProvider(private val context: Context) {

    fun smokingHot(): String = string(R.string.todays_specials_message_attractiveness)

    fun veryTall(): String = string(R.string.todays_specials_message_height)

    fun veryNearYou(): String = string(R.string.todays_specials_message_distance)

    fun likeable(): String = string(R.string.todays_specials_message_likeable)

    fun cute(): String = string(R.string.todays_specials_message_cute)

    fun popular(): String = string(R.string.todays_specials_message_popular)

    fun friendly(): String = string(R.string.todays_specials_message_friendly)

    fun funny(): String = string(R.string.todays_specials_message_funny)

    /**
     * Nothing is cached, so each call reads the resource again through the Context.
     */
    private fun string(resId: Int): String {
        return context.getString(resId)
    }
}
