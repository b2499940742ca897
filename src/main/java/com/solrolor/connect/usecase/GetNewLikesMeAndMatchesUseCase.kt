/*
 * Builds the connect-screen list by combining the latest likes item with the latest filtered and
 * sorted matches. Each time either source emits, a new list is built with the likes item first,
 * unless config hides it, followed by the matches. Nothing is emitted until the likes source has
 * emitted at least once.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.helper.ContactHelper
import com.solrolor.connect.model.item.ContactItem
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.connect.model.item.MatchItem
import com.solrolor.data.managers.ConfigManager

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.ArrayList

class GetNewLikesMeAndMatchesUseCase(
        private val configManager: ConfigManager,
        private val contactHelper: ContactHelper,
        private val getLikesMeForSubscriptionUseEvent: GetLikesMeForSubscriptionUseEvent,
        private val getMatchesUseCase: GetMatchesUseCase
) {

    fun execute(): Observable<Result> {

        return getNewLikesAndMatches().map { Result(it) }
    }

    private fun getNewLikesAndMatches(): Observable<ArrayList<ConnectItem>> {

        return Observable.combineLatest(like(), matches(), BiFunction<LikesItem, List<MatchItem>, ArrayList<ConnectItem>> { like, matches ->
            ArrayList<ConnectItem>().apply {
                // The flag is read on every combination, so a config change takes effect at the
                // next emission.
                if (!hideLikes()) {
                    add(like)
                }
                addAll(matches)
            }
        })
    }

    private fun hideLikes() = configManager.android_hideLikesFromConnectScreen

    // Starts with an empty list so the combined stream emits before matches arrive
    private fun matches() = Observable.concat(
            Observable.just(ArrayList()),
            getMatchesUseCase.execute()
                    .map { it.matches }
                    .map { filterMatches(it) }
                    .map { orderMatches(it) }
    )

    private fun like() = getLikesMeForSubscriptionUseEvent.execute().map { it.likesItem }

    private fun filterMatches(list: List<MatchItem>) = list.filter {
        // Keeps only matches that ContactHelper reports as having no conversation and as not
        // coming from a match maker.
        contactHelper.isMatchWithNoConversation(it.contact) && !contactHelper.isMatchMaker(it.contact)
    }

    private fun orderMatches(list: List<MatchItem>): List<MatchItem> {

        // For example, matched values 5, 9, 9 come out as 9, 9, 5. The two 9s are ordered by
        // larger matchExpiryTime, then by isActive descending.
        return list.sortedWith(compareByDescending<MatchItem>({ it.contact.matched })
                .thenByDescending({ it.contact.matchExpiryTime })
                .thenByDescending({ it.isActive }))
    }

    data class Result(val newLikesAndMatches: List<ConnectItem>)
}
