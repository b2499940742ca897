/*
 * Derives matches from the contacts stream. For each contacts emission, it keeps only the
 * ContactItem entries whose contact has a nonzero matched value and wraps each one in a MatchItem,
 * in input order. Other Contact types are dropped.
 */
package com.solrolor.connect.usecase

import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.ContactItem
import com.solrolor.connect.model.item.MatchItem

import io.reactivex.Observable

import java.util.ArrayList

class GetMatchesUseCase(
        private val getContactsUseCase: GetContactsUseCase
) {

    fun execute(): Observable<Result> {

        return getContactsUseCase.execute()
                .map { it.contacts }
                .map { mapMatches(it) }
                .map { Result(it) }
    }

    private fun mapMatches(list: List<Contact>): List<MatchItem> {
        val result = ArrayList<MatchItem>()
        for (item in list) {
            if (item is ContactItem && item.isMatch()) {
                val mapped = item.mapMatchItem()
                result.add(mapped)
            }
        }
        return result
    }

    /**
     * A matched value of 0 means no match, and any other value, including a negative one, counts
     * as a match.
     */
    private fun ContactItem.isMatch() = contact.matched != 0L

    private fun ContactItem.mapMatchItem() = MatchItem(this)

    data class Result(val matches: List<MatchItem>)
}
