/*
 * Formats the two localized introduction lines from string resources, inserting the given first
 * names.
 */
package com.solrolor.matchmaker.introduction.provider

import android.content.Context
import com.solrolor.R

class MatchMakerIntroductionTextProvider(
    private val context: Context
) {

    fun primary(matchmakerFirstName: String): String {
        return context.getString(R.string.matchmaker_introduction_primary, matchmakerFirstName)
    }

    /**
     * The user's name fills the first format argument and the matchmaker's name the second.
     */
    fun secondary(firstName: String, matchmakerFirstName: String): String {
        return context.getString(R.string.matchmaker_introduction_secondary, firstName, matchmakerFirstName)
    }

}
