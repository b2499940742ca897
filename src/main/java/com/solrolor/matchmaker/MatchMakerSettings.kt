/*
 * Remembers for which user ids the matchmaker popup was shown, keeping them in shared preferences
 * as one comma-joined string that each write reads and rewrites.
 */
package com.solrolor.matchmaker

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

class MatchMakerSettings(private val context: Context) {

    fun setMatchmakerPopupShown(userId: String) {
        if (userId.isEmpty()) return
        val list = getUserIdsWithPopupShown()
        list.add(userId)
        val joinToString = list.joinToString(",")
        SharedPreferenceUtils.setMatchmakerPopupShown(context, joinToString)
    }

    fun shouldShowMatchmakerPopup(userId: String): Boolean {
        val userIdsWithPopupShown = getUserIdsWithPopupShown()
        return !userIdsWithPopupShown.contains(userId)
    }

    private fun settingValue(): String = SharedPreferenceUtils.matchmakerPopupShown(context)

    private fun getUserIdsWithPopupShown(): MutableSet<String> {
        val userIds = settingValue()
        // An empty stored value yields an empty set rather than a set holding "", and the set
        // drops repeated ids before the next write.
        return if (userIds.isEmpty()) mutableSetOf() else userIds.split(",").toMutableSet()
    }
}
