/*
 * Turns a chosen deletion reason into a metrics event, for either pausing or deleting the account.
 * Both report methods split the reason through mapReason into a category, a subcategory and the
 * user's free text. They then send at most one event through MetricsReporter. Free text takes
 * priority over the subcategory, and nothing is sent without a category.
 */
package com.solrolor.deleteaccount

import com.solrolor.deleteaccount.list.DeleteAccountReason
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event

class DeleteAccountReporter(
    private val metricsReporter: MetricsReporter
) {

    /**
     * Example: a BUGS_ERRORS reason with type MY_FILTERS_ARE_NOT_WORKING and no user input reports
     * BUGS_ERRORS with FILTERS_NOT_WORKING. If the user typed non-empty input, that text is
     * reported instead.
     */
    fun reportPauseAccount(reason: DeleteAccountReason) {
        mapReason(reason).let { (category, subcategory, userInput) ->
            if (category != null) {
                // The when has no else branch, so a null subcategory with empty input sends
                // nothing. This covers every OTHER_REASONS type that has no typed text.
                when {
                    !userInput.isNullOrEmpty() -> metricsReporter.reportPauseAccountReason(category, userInput)
                    subcategory != null -> metricsReporter.reportPauseAccountReason(category, subcategory)
                }
            }
        }
    }

    /**
     * Uses the same selection rules as reportPauseAccount but sends a delete event, so changes to
     * the rules belong in both methods.
     */
    fun reportDeleteAccount(reason: DeleteAccountReason) {
        mapReason(reason).let { (category, subcategory, userInput) ->
            if (category != null) {
                when {
                    !userInput.isNullOrEmpty() -> metricsReporter.reportDeleteAccountReason(category, userInput)
                    subcategory != null -> metricsReporter.reportDeleteAccountReason(category, subcategory)
                }
            }
        }

    }

    /**
     * Bundles the mapped category, the mapped subcategory and the raw user input, so both report
     * methods can destructure them in that order.
     */
    private fun mapReason(reason: DeleteAccountReason): Triple<Event.DeleteCategory?, Event.DeleteSubcategory?, String?> =
        Triple(
            category(reason.reason),
            subcategory(reason.reason),
            reason.userInput
        )

    /**
     * Translates the catalog category one-to-one into the event category, and returns null when
     * the reason has no category.
     */
    private fun category(reason: Reason): Event.DeleteCategory? {
        val reasonCategory = reason.category
        return if (reasonCategory == null) null
        else
            when (reasonCategory) {
                // This when is exhaustive with no else, so a new Category constant must get a
                // mapping here before the code compiles.
                Reason.Category.NOT_HAPPY_WITH_THE_APP -> Event.DeleteCategory.NOT_HAPPY_WITH_THE_APP
                Reason.Category.QUALITY_OF_MATCHES -> Event.DeleteCategory.QUALITY_OF_MATCHES
                Reason.Category.BUGS_ERRORS -> Event.DeleteCategory.BUGS_ERRORS
                Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE -> Event.DeleteCategory.I_FOUND_MY_SPECIAL_SOMEONE
                Reason.Category.OTHER_REASONS -> Event.DeleteCategory.OTHER_REASONS
            }
    }

    /**
     * Looks up the event subcategory by the reason's type alone and ignores its category. Each
     * OTHER_REASONS type, a null type and any Type not listed here all return null.
     */
    private fun subcategory(reason: Reason): Event.DeleteSubcategory? {
        return when (reason.type) {
            Reason.NotHappyWithTheApp.THIS_APP_IS_HARD_TO_USE -> Event.DeleteSubcategory.HARD_TO_USE
            Reason.NotHappyWithTheApp.I_CANNOT_CHANGE_MY_PERSONAL_INFO -> Event.DeleteSubcategory.CANNOT_CHANGE_PERSONAL_INFO
            Reason.NotHappyWithTheApp.I_GET_TOO_MANY_NOTIFICATIONS -> Event.DeleteSubcategory.TOO_MANY_NOTIFICATION
            Reason.NotHappyWithTheApp.PREMIUM_IS_TOO_EXPENSIVE -> Event.DeleteSubcategory.PREMIUM_IS_TOO_EXPANSIVE
            Reason.NotHappyWithTheApp.OTHER_APPS_ARE_BETTER -> Event.DeleteSubcategory.OTHER_APPS_ARE_BETTER
            Reason.NotHappyWithTheApp.OTHER_REASONS -> null
            Reason.QualityOfMatches.I_DIDNT_GET_ANY_MATCHES -> Event.DeleteSubcategory.CANNOT_FIND_MATCH
            Reason.QualityOfMatches.I_CANT_FIND_MY_TYPE -> Event.DeleteSubcategory.CANNOT_FIND_TYPE
            Reason.QualityOfMatches.I_DIDNT_GET_REPLY_FROM_MY_MATCHES -> Event.DeleteSubcategory.NO_REPLY_FROM_MATCHES
            Reason.QualityOfMatches.I_DIDNT_GET_ENOUGH_INFORMATION_ABOUT_OTHER_USERS -> Event.DeleteSubcategory.NO_INFO_ABOUT_USERS
            Reason.QualityOfMatches.I_DIDNT_GET_A_DATE -> Event.DeleteSubcategory.GOT_NO_DATE
            Reason.QualityOfMatches.THERE_ARE_TOO_MANY_SPAM_FAKE_PROFILES -> Event.DeleteSubcategory.TOO_MANY_FAKE_PROFILES
            Reason.QualityOfMatches.OTHER_REASONS -> null
            Reason.BugsErrors.THE_APP_IS_LAGGY_AND_FREEZES_OFTEN -> Event.DeleteSubcategory.APP_IS_LAGGY
            Reason.BugsErrors.LOADING_PROFILES_ARE_SLOW -> Event.DeleteSubcategory.LOADING_PROFILES_ARE_SLOW
            Reason.BugsErrors.MY_FILTERS_ARE_NOT_WORKING -> Event.DeleteSubcategory.FILTERS_NOT_WORKING
            Reason.BugsErrors.MY_MATCHES_DISAPPEARED -> Event.DeleteSubcategory.MATCHES_DISAPPEARED
            Reason.BugsErrors.MY_CHAT_MESSAGES_DISAPPEARED -> Event.DeleteSubcategory.CHAT_MESSAGES_DISAPPEARED
            Reason.BugsErrors.OTHER_REASONS -> null
            Reason.IFoundMySpecialSomeone.WE_MET_ON_SOLROLOR -> Event.DeleteSubcategory.WE_MET_ON_SOLROLOR
            Reason.IFoundMySpecialSomeone.WE_MET_ON_ANOTHER_DATING_APP -> Event.DeleteSubcategory.WE_MET_ANOTHER_APP
            Reason.IFoundMySpecialSomeone.WE_MET_SOMEWHERE_ELSE -> Event.DeleteSubcategory.WE_MET_SOMEWHERE_ELSE
            Reason.IFoundMySpecialSomeone.OTHER_REASONS -> null
            else -> null
        }
    }
}
