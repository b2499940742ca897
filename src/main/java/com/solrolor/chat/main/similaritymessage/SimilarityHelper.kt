/*
 * Puts one similarity entry at the front of a chat's message list, built from the contact's
 * matched timestamp, first name and first similarity string. The list comes back unchanged for
 * admins, for matchmakers, and when matched is zero.
 */
package com.solrolor.chat.main.similaritymessage

import com.solrolor.chat.model.ChatMessage
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.matchmaker.MatchMakerHelper

class SimilarityHelper(private val matchMakerHelper: MatchMakerHelper) {

    fun addLikeEachOtherSimilarityMessage(
        list: List<ChatMessage>,
        solrolorContact: SolrolorContact,
        similarities: List<String>
    ): List<ChatMessage> {

        // Neither admins nor matchmakers get the similarity entry.
        if (solrolorContact.isAdmin || matchMakerHelper.isUserMatchMaker(solrolorContact)) return list
        val newList = mutableListOf<ChatMessage>()
        // A matched value of 0 means no match, so the elvis returns the original list.
        solrolorContact.matched.takeIf { it != 0L }?.also {
            val friendName = solrolorContact.firstName
            val similarityMessage = createSimilarityMessage(it, friendName, similarities)
            newList.add(similarityMessage)
        } ?: return list
        newList.addAll(list)
        return newList

    }

    private fun createSimilarityMessage(timestamp: Long, friendName: String, similarities: List<String>): SimilarityMessage {
        // An empty similarities list gives an empty similarity string.
        val similarity = if (similarities.isNotEmpty()) similarities[0] else ""
        return SimilarityMessage(timestamp, similarity, friendName)
    }
}
