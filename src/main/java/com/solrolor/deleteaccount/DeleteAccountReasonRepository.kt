/*
 * Supplies the reason categories and, for each category, the reasons a user can pick within it.
 */
package com.solrolor.deleteaccount

/**
 * Reasons catalog
 */
class DeleteAccountReasonRepository {

    fun reasonCategories(): List<Reason.Category> {
        return Reason.Category.values().toList()
    }

    /**
     * Maps a category to every constant of its matching enum, in declaration order. OTHER_REASONS
     * has no sub-reasons and yields an empty list.
     */
    fun reasonForCategory(category: Reason.Category): List<Reason.Type> {
        return when (category) {
            Reason.Category.NOT_HAPPY_WITH_THE_APP -> Reason.NotHappyWithTheApp.values().toList()
            Reason.Category.QUALITY_OF_MATCHES -> Reason.QualityOfMatches.values().toList()
            Reason.Category.BUGS_ERRORS -> Reason.BugsErrors.values().toList()
            Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE -> Reason.IFoundMySpecialSomeone.values().toList()
            Reason.Category.OTHER_REASONS -> arrayListOf()
        }
    }
}
