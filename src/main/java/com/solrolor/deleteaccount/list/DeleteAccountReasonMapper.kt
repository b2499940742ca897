/*
 * Turns reason categories, and the types within one category, into DeleteAccountReason rows and
 * takes each row's label from DeleteAccountStringProvider. Category rows carry a Reason with only
 * the category set. Type rows carry both the category and the type, and some of them are marked
 * editable. Every row starts unselected with empty user input.
 */
package com.solrolor.deleteaccount.list

import com.solrolor.deleteaccount.Reason
import com.solrolor.deleteaccount.Reason.BugsErrors
import com.solrolor.deleteaccount.Reason.IFoundMySpecialSomeone
import com.solrolor.deleteaccount.Reason.NotHappyWithTheApp
import com.solrolor.deleteaccount.Reason.QualityOfMatches

class DeleteAccountReasonMapper(private val deleteAccountStringProvider: DeleteAccountStringProvider) {

    private fun mapCategory(category: Reason.Category): DeleteAccountReason {
        return DeleteAccountReason(
            reason = Reason(category = category),
            text = deleteAccountStringProvider.textForCategory(category),
            selected = false
        )
    }

    fun mapCategories(categories: List<Reason.Category>): List<DeleteAccountReason> = categories.map { mapCategory(it) }

    private fun mapType(category: Reason.Category, type: Reason.Type): DeleteAccountReason {
        return DeleteAccountReason(
            reason = Reason(category = category, type = type),
            text = deleteAccountStringProvider.textForType(category, type),
            selected = false,
            isEditable = isEdiatable(category, type)
        )
    }

    /**
     * Each type is paired with the same category, so both the row's Reason and its label depend on
     * that category.
     */
    fun mapTypes(category: Reason.Category, types: List<Reason.Type>): List<DeleteAccountReason> = types.map { mapType(category, it) }

    // Only the "other reasons" type of a category takes free text input.
    private fun isEdiatable(category: Reason.Category, type: Reason.Type): Boolean {
        return when (category) {
            // Rows under the OTHER_REASONS category are never editable, whatever their type.
            Reason.Category.OTHER_REASONS -> false
            // Other categories decode type.value with their own create and compare the result with
            // their OTHER_REASONS member; for example, a NOT_HAPPY_WITH_THE_APP type that decodes
            // to OTHER_REASONS gives an editable row.
            Reason.Category.NOT_HAPPY_WITH_THE_APP -> NotHappyWithTheApp.create(type.value) == NotHappyWithTheApp.OTHER_REASONS
            Reason.Category.QUALITY_OF_MATCHES -> QualityOfMatches.create(type.value) == QualityOfMatches.OTHER_REASONS
            Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE -> IFoundMySpecialSomeone.create(type.value) == IFoundMySpecialSomeone.OTHER_REASONS
            Reason.Category.BUGS_ERRORS -> BugsErrors.create(type.value) == BugsErrors.OTHER_REASONS
        }
    }
}
