/*
 * Builds the list of new likes and matches for the connect screen and wraps it in a Result. The
 * likes summary and the match list are combined with combineLatest, so a new list is built
 * whenever either stream emits. The like entry comes first when shown, followed by the match list
 * after it has been filtered and sorted.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.helper.ContactHelper
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.connect.model.item.MatchItem
import com.solrolor.data.managers.ConfigManager

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class GetNewLikesAndMatchesUseCase(
    private val configManager: ConfigManager,
    private val contactHelper: ContactHelper,
    private val getLikeForSubscriptionUseEvent: GetLikeForSubscriptionUseEvent,
    private val getMatchesUseCase: GetMatchesUseCase
) {

    fun execute(): Observable<Result> {
        return getNewLikesAndMatches()
            .map {
                Result(it)
            }
    }

    private fun getNewLikesAndMatches(): Observable<List<Contact>> {
        return Observable.combineLatest(
            like(),
            matches(),
            BiFunction<LikesItem, List<MatchItem>, List<Contact>> { like, matches ->
                val newLikes = ArrayList<Contact>()

                // The like entry is added only when the config does not hide it and the count is
                // positive; with likesCount 0 the list holds only the matches.
                if (!hideLikes() && like.likesCount > 0) {
                    newLikes.add(like)
                }

                newLikes.addAll(matches)

                newLikes
            }
        )
    }

    private fun hideLikes(): Boolean {
        return configManager.android_hideLikesFromConnectScreen
    }

    private fun matches(): Observable<List<MatchItem>> {
        // The empty list emits first, so combineLatest can produce a result as soon as a like
        // arrives, before matches load; concat subscribes to getMatchesUseCase only after that
        // empty item completes.
        return Observable.concat(
            Observable.just(ArrayList<MatchItem>()),
            getMatchesUseCase.execute()
                .map { it.matches }
                .map { filterMatches(it) }
                .map { orderMatches(it) }
        )
    }

    private fun like(): Observable<LikesItem> {
        return getLikeForSubscriptionUseEvent.execute()
            .map { it.likesItem }
    }

    private fun filterMatches(list: List<MatchItem>): List<MatchItem> {
        return list.filter {
            // Keeps only matches with no conversation, and drops any contact for which
            // isMatchMaker is true.
            contactHelper.isMatchWithNoConversation(it.contact) && !contactHelper.isMatchMaker(it.contact)
        }
    }

    private fun orderMatches(list: List<MatchItem>): List<MatchItem> {
        // Sorts in descending order by matched, then by matchExpiryTime, then by isActive; each
        // later key only breaks ties in the earlier ones.
        return list.sortedWith(

            compareByDescending<MatchItem> { it.contact.matched }
                .thenByDescending { it.contact.matchExpiryTime }
                .thenByDescending { it.isActive }
        )
    }

    data class Result(val newLikesAndMatches: List<Contact>)
}
