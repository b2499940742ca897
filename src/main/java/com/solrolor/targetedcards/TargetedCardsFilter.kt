/*
 * Decides whether a targeted card applies to the current user by reading the card's userObject
 * JSON as a set of requirements. Profile-label requirements are checked first against the full
 * profile's labels. Only if those pass are question requirements checked against the user's
 * answered questions. A card with no userObject places no requirements and is accepted.
 */
package com.solrolor.targetedcards

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.profileinfolabel.ProfileInfo
import com.solrolor.room.entity.SolrolorTargetedCard

class TargetedCardsFilter(private val profileManager: ProfileManager,
                          private val questionsAndGuessesManager: QuestionsAndGuessesManager) {

    /**
     * A required answer id of 0 also accepts a question the user has not answered. An answered
     * question must still equal it exactly.
     */
    private var VALUE_UNANSWERED = 0

    private val KEY_QUESTIONS = "questions"

    fun filterTargetedCard(card: SolrolorTargetedCard): Boolean {
        if (card.userObject != null && !card.userObject.isEmpty()) {
            var obj: JsonObject
            try {
                obj = JsonParser().parse(card.userObject).asJsonObject
            } catch (e: Exception) {
                // Unparseable JSON becomes an empty object, so neither check finds a key and the
                // card passes.
                obj = JsonObject()
            }

            if (!profileInfoValid(obj, labels())) {
                return false
            }

            val map = answeredQuestions()
            if (!questionValid(obj, map)) {
                return false
            }
        }

        return true
    }

    private fun labels(): Map<String, String> {
        return profileManager.getFullUserProfile()?.labels ?: emptyMap()
    }

    private fun answeredQuestions(): Map<Int, Int> {
        return questionsAndGuessesManager.getQuestionsAndAnswersIds()
    }

    private fun profileInfoValid(obj: JsonObject, labels: Map<String, String>): Boolean {
        // Only keys equal to a ProfileInfo.Type value are checked here, and the match is a
        // substring test on the user's label for that key.
        for (type in ProfileInfo.Type.values()) {
            val key = type.value
            if (obj.has(key)) {
                val value = obj.get(key).asString
                // a required label that the user lacks or that doesn't match fails the card
                if (labels[key]?.contains(value) != true) {
                    return false
                }
            }
        }

        return true
    }

    private fun questionValid(obj: JsonObject, map: Map<Int, Int>): Boolean {
        if (obj.has(KEY_QUESTIONS)) {
            val arr = obj.getAsJsonObject(KEY_QUESTIONS)
            // Keys are question ids as strings, mapped to answer ids. For example, {"12":3} passes
            // only if the user answered question 12 with answer 3, while {"12":0} also passes when
            // question 12 is unanswered.
            for (questionIdString in arr.keySet()) {
                val questionId = Integer.parseInt(questionIdString)
                val answerId = arr.get(questionIdString).asInt

                if (!map.containsKey(questionId) && answerId == VALUE_UNANSWERED) {
                    continue
                }

                if (!map.containsKey(questionId)) {
                    return false
                }

                val currentAnswerId = map[questionId] ?: return false
                if (currentAnswerId != answerId) {
                    return false
                }
            }
        }

        return true
    }
}
