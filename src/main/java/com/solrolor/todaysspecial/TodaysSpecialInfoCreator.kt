/*
 * Builds one unselected SolrolorTodaysSpecialInfo entry per given profile, each tagged with a
 * message type. Cross answers for every profile are fetched as separate Singles, reduced to
 * similarity strings, and zipped so the selection runs once all have arrived. The closest, tallest
 * and most attractive profiles, in that order, each take a main attribute and leave the pool.
 * Every remaining profile gets its first similarity string, or a random generic type with an empty
 * message when it has none.
 */
package com.solrolor.todaysspecial

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.room.entity.SolrolorTodaysSpecialInfo
import com.solrolor.sdk.v2.CrossAnswer
import com.solrolor.sdk.v2.FullUserProfile
import io.reactivex.Single
import java.util.Random

class TodaysSpecialInfoCreator(private val thriftConnector: ThriftConnector, private val profileManager: ProfileManager) {

    /**
     * Order matters: DISTANCE picks first, so a profile that is both nearest and tallest is tagged
     * DISTANCE, and HEIGHT goes to the next tallest.
     */
    internal val MAIN_ATTRIBUTES = arrayOf(
            TodaysSpecial.MessageType.DISTANCE,
            TodaysSpecial.MessageType.HEIGHT,
            TodaysSpecial.MessageType.HOT)

    internal val RANDOM_ATTRIBUTES = arrayOf(
            TodaysSpecial.MessageType.LIKEABLE,
            TodaysSpecial.MessageType.CUTE,
            TodaysSpecial.MessageType.POPULAR,
            TodaysSpecial.MessageType.FRIENDLY,
            TodaysSpecial.MessageType.FUNNY)

    private fun similarityForUser(userId: String): Single<IdWithSimilarities> {
        // A null answer list or a null similarity result becomes an empty list, so each source
        // still emits a value tagged with its user id.
        val crossAnswers = thriftConnector.getCrossAnswersRx(profileManager.token, userId.toLong(), null, null)
            .map { it.answers ?: ArrayList<CrossAnswer>() }
            .map { IdWithSimilarities(userId, QuestionsAndGuessesManager.getSimilarities(it) ?: ArrayList()) }
        return crossAnswers
    }

    fun createTodaysSpecialInfo(profiles: List<FullUserProfile>): Single<List<SolrolorTodaysSpecialInfo>> {
        return Single.zip(profiles.map { similarityForUser(it.userId.toString()) }) { it ->
            val similarityList = HashMap<String, List<String>>().also { hash -> it.map { (it as? IdWithSimilarities)?.also { hash[it.id] = it.similarities } } }
            val todaysSpecialList = ArrayList<SolrolorTodaysSpecialInfo>()
            val profileList = profiles.toMutableList()

            for (attribute in MAIN_ATTRIBUTES) {
                var profile: FullUserProfile? = null
                // Ties go to the first profile in list order. When the pool is empty, no profile
                // is chosen and the attribute is skipped; with two profiles, only DISTANCE and
                // HEIGHT are assigned.
                when (attribute) {
                    TodaysSpecial.MessageType.HOT -> profile = profileList.maxByOrNull { it.attractiveness }
                    TodaysSpecial.MessageType.HEIGHT -> profile = profileList.maxByOrNull { it.height }
                    TodaysSpecial.MessageType.DISTANCE -> profile = profileList.minByOrNull { it.distance }
                    else -> {}
                }

                if (profile != null) {
                    // Removing the winner stops one profile from taking two main attributes, and
                    // from also getting an entry in the loop below.
                    profileList.remove(profile)
                    todaysSpecialList += SolrolorTodaysSpecialInfo().also { todaysSpecial ->
                        todaysSpecial.id = profile.userId.toString()
                        todaysSpecial.message = ""
                        todaysSpecial.status = TodaysSpecial.Status.UNSELECTED.value
                        todaysSpecial.messageType = attribute.value
                    }
                }
            }

            if (profileList.size > 0) {
                for (p in profileList) {
                    val similarities = similarityList[p.userId.toString()]
                    if (similarities != null && similarities.isNotEmpty()) {
                        todaysSpecialList += SolrolorTodaysSpecialInfo().also { todaysSpecial ->
                            todaysSpecial.id = p.userId.toString()
                            // Only the first similarity string becomes the message.
                            todaysSpecial.message = similarities[0]
                            todaysSpecial.status = TodaysSpecial.Status.UNSELECTED.value
                            todaysSpecial.messageType = TodaysSpecial.MessageType.SIMILARITY.value
                        }
                    } else { // no similarity message
                        // A fresh Random picks uniformly among the five generic types.
                        val r = RANDOM_ATTRIBUTES[Random().nextInt(RANDOM_ATTRIBUTES.size)]
                        todaysSpecialList += SolrolorTodaysSpecialInfo().also { todaysSpecial ->
                            todaysSpecial.id = p.userId.toString()
                            todaysSpecial.message = ""
                            todaysSpecial.status = TodaysSpecial.Status.UNSELECTED.value
                            todaysSpecial.messageType = r.value
                        }
                    }
                }
            }
            todaysSpecialList
        }
    }

    data class IdWithSimilarities(val id: String, val similarities: List<String>)
}
