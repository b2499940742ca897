/*
 * Fills match tags with a contact's or match item's first name and avatar, HTML-escaped. A caller
 * finds tags with regex() and passes each one to replaceTag. hasLoaded completes at once because
 * both values are fixed at construction.
 */
package com.solrolor.urlprocessor.match

import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.urlprocessor.TagProcessor
import io.reactivex.Completable

class MatchTagReplacer(private val firstName: String, private val avatar: String) : TagProcessor.TagReplacer {

    companion object {
        fun create(solrolorContact: SolrolorContact) = MatchTagReplacer(solrolorContact.firstName, solrolorContact.avatar)

        fun create(matchItem: MatchItem) = MatchTagReplacer(matchItem.firstName, matchItem.avatar)
    }

    /**
     * Tags that are not recognized are returned unchanged.
     */
    override fun replaceTag(tag: String): String {
        return when (tag) {
            MatchTags.USER_FIRST_NAME -> escapeHtml(firstName)
            MatchTags.USER_AVATAR -> escapeHtml(avatar)
            else -> tag
        }
    }

    /**
     * Ampersands are replaced first so the entities added by later steps are not escaped again,
     * for example "<" becomes "&lt;" and not "&amp;lt;".
     */
    private fun escapeHtml(value: String): String = value
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
        .replace("\"", "&quot;")
        .replace("'", "&#39;")

    override fun regex(): Regex  = Regex(MatchTags.REGEX)

    override fun hasLoaded(): Completable = Completable.complete()
}
