/*
 * Produces the list of similarity strings shared with a contact. Admin contacts get an empty list
 * with no network call. Other contacts have their cross answers fetched with the current token and
 * turned into strings by QuestionsAndGuessesManager.
 */
package com.solrolor.chat.usecase

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.sdk.v2.CrossAnswer
import io.reactivex.Scheduler
import io.reactivex.Single

class GetSimilaritiesUseCase(
    private val thriftConnector: ThriftConnector,
    private val profileManager: ProfileManager,
    private val mainScheduler: Scheduler,
    private val ioScheduler: Scheduler
) {

    private fun crossAnswers(userId: String) =
        thriftConnector.getCrossAnswersRx(profileManager.token, userId.toLong(), null, null)

    private fun mapSimilarities(answers: List<CrossAnswer>) =
        QuestionsAndGuessesManager.getSimilarities(answers) ?: arrayListOf()

    fun execute(solrolorContact: SolrolorContact): Single<Result> {
        // The admin branch returns immediately and applies no schedulers.
        return if (solrolorContact.isAdmin) {
            Single.just(Result(arrayListOf()))
        } else {
            // The numeric user id is turned into a string here and parsed back to a Long in
            // crossAnswers.
            crossAnswers(solrolorContact.userId.toString())
                .map { crossAnswersResponse -> mapSimilarities(crossAnswersResponse.answers) }
                .map { Result(it) }
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
        }
    }

    data class Result(val similarities: List<String>)
}
