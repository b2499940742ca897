/*
 * Tells whether a contact or a match is a matchmaker by looking for MATCHMAKER in its nullable set
 * of invisibility reasons. Both overloads share one private check.
 */
package com.solrolor.matchmaker

import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.sdk.v2.InvisibilityReason

class MatchMakerHelper {

    fun isUserMatchMaker(solrolorContact: SolrolorContact): Boolean {
        return invisibilityReasonHasMatchmaker(solrolorContact.invisibilityReasons)
    }

    fun isUserMatchMaker(matchItem: MatchItem): Boolean {
        return invisibilityReasonHasMatchmaker(matchItem.invisibilityReasons)
    }

    private fun invisibilityReasonHasMatchmaker(invisibilityReasons: Set<InvisibilityReason>?): Boolean {
        // A null or empty set gives false, and the !! is reached only after the non-empty check
        // passed.
        return (invisibilityReasons?.isNotEmpty() ?: false) && invisibilityReasons!!.contains(InvisibilityReason.MATCHMAKER)
    }
}
