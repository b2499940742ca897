/*
 * Resolves the user-facing strings of the delete-account flow from Android string resources
 * through one Context. Screen titles, button labels and list headers each map to a single
 * resource. Reason labels are chosen first by category and then, for type rows, by decoding the
 * type's value into that category's own enum. Each when over an enum is used as an expression
 * without an else branch, so adding an enum member without a label fails to compile.
 */
package com.solrolor.deleteaccount.list

import android.content.Context
import com.solrolor.R
import com.solrolor.deleteaccount.Reason
import com.solrolor.deleteaccount.Reason.BugsErrors
import com.solrolor.deleteaccount.Reason.IFoundMySpecialSomeone
import com.solrolor.deleteaccount.Reason.NotHappyWithTheApp
import com.solrolor.deleteaccount.Reason.QualityOfMatches
import com.solrolor.deleteaccount.Reason.Type

/**
 * Holds its Context for its whole life, so every resolved string depends on that Context's
 * resources and configuration.
 */
class DeleteAccountStringProvider(private val context: Context) {

    fun titleHide(): String {
        return getString(R.string.delete_account_title_hide)
    }

    fun titleDelete(): String {
        return getString(R.string.delete_account_title_delete)
    }

    fun ctaContinue(): String {
        return getString(R.string.delete_account_cta_continue)
    }

    fun ctaDeleteMyAccount(): String {
        return getString(R.string.delete_account_cta_delete)
    }

    /**
     * The feedback button is labelled from the delete_account_cta_hide resource, so editing that
     * resource changes this label.
     */
    fun ctaSendMyFeedback(): String {
        return getString(R.string.delete_account_cta_hide)
    }

    fun listHeader(): String {
        return getString(R.string.delete_account_list_message)
    }

    fun listSecondary(): String {
        return getString(R.string.delete_account_list_secondary)
    }

    /**
     * Category labels come from one resource per category, and no type is involved.
     */
    fun textForCategory(category: Reason.Category): String {
        return when (category) {
            Reason.Category.NOT_HAPPY_WITH_THE_APP -> getString(R.string.delete_account_category_not_happy_with_the_app)
            Reason.Category.QUALITY_OF_MATCHES -> getString(R.string.delete_account_category_quality_of_matches)
            Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE -> getString(R.string.delete_account_category_i_found_my_special_someone)
            Reason.Category.BUGS_ERRORS -> getString(R.string.delete_account_category_bugs_errors)
            Reason.Category.OTHER_REASONS -> getString(R.string.delete_account_category_other_reasons)
        }
    }

    /**
     * Type labels are resolved in two steps: the category picks a helper, and that helper decodes
     * type.value into the category's enum.
     */
    fun textForType(category: Reason.Category, type: Type): String {
        return when (category) {
            // No resource is looked up for types under the OTHER_REASONS category.
            Reason.Category.OTHER_REASONS -> ""
            Reason.Category.NOT_HAPPY_WITH_THE_APP -> textForNotHappyWithTheApp(type)
            Reason.Category.QUALITY_OF_MATCHES -> textForQualityOfMatches(type)
            Reason.Category.I_FOUND_MY_SPECIAL_SOMEONE -> textForIFoundMySpecialSomeone(type)
            Reason.Category.BUGS_ERRORS -> textForBugsErros(type)
        }
    }

    private fun textForNotHappyWithTheApp(type: Type): String {
        // create decodes the raw type.value, and because the when has one branch per member, any
        // new member must get a label here.
        return when (NotHappyWithTheApp.create(type.value)) {
            NotHappyWithTheApp.THIS_APP_IS_HARD_TO_USE -> getString(R.string.delete_account_type_this_app_is_hard_to_use)
            NotHappyWithTheApp.I_CANNOT_CHANGE_MY_PERSONAL_INFO -> getString(R.string.delete_account_type_i_cannot_change_my_personal_info)
            NotHappyWithTheApp.I_GET_TOO_MANY_NOTIFICATIONS -> getString(R.string.delete_account_type_i_get_too_many_notifications)
            NotHappyWithTheApp.PREMIUM_IS_TOO_EXPENSIVE -> getString(R.string.delete_account_type_premium_is_too_expensive)
            NotHappyWithTheApp.OTHER_APPS_ARE_BETTER -> getString(R.string.delete_account_type_other_apps_are_better)
            // Every category's OTHER_REASONS type shares one label resource; the mapper marks
            // these rows editable.
            NotHappyWithTheApp.OTHER_REASONS -> getString(R.string.delete_account_type_other_reasons)
        }
    }

    /**
     * Same two-step pattern as textForNotHappyWithTheApp, over the QualityOfMatches enum.
     */
    private fun textForQualityOfMatches(type: Type): String {
        return when (QualityOfMatches.create(type.value)) {
            QualityOfMatches.I_DIDNT_GET_ANY_MATCHES -> getString(R.string.delete_account_type_i_didnt_get_any_match)
            QualityOfMatches.I_CANT_FIND_MY_TYPE -> getString(R.string.delete_account_type_i_cant_find_my_type)
            QualityOfMatches.I_DIDNT_GET_REPLY_FROM_MY_MATCHES -> getString(R.string.delete_account_type_i_didnt_get_reply_from_my_matches)
            QualityOfMatches.I_DIDNT_GET_ENOUGH_INFORMATION_ABOUT_OTHER_USERS -> getString(R.string.delete_account_type_i_didnt_get_enough_information_about_other_users)
            QualityOfMatches.I_DIDNT_GET_A_DATE -> getString(R.string.delete_account_type_i_didnt_get_a_date)
            QualityOfMatches.THERE_ARE_TOO_MANY_SPAM_FAKE_PROFILES -> getString(R.string.delete_account_type_there_are_too_many_spam_fake_profiles)
            QualityOfMatches.OTHER_REASONS -> getString(R.string.delete_account_type_other_reasons)
        }
    }

    /**
     * Same pattern, over the IFoundMySpecialSomeone enum.
     */
    private fun textForIFoundMySpecialSomeone(type: Type): String {
        return when (IFoundMySpecialSomeone.create(type.value)) {
            IFoundMySpecialSomeone.WE_MET_ON_SOLROLOR -> getString(R.string.delete_account_type_we_met_on_solrolor)
            IFoundMySpecialSomeone.WE_MET_ON_ANOTHER_DATING_APP -> getString(R.string.delete_account_type_we_met_on_another_dating_app)
            IFoundMySpecialSomeone.WE_MET_SOMEWHERE_ELSE -> getString(R.string.delete_account_type_we_met_somewhere_else)
            IFoundMySpecialSomeone.OTHER_REASONS -> getString(R.string.delete_account_type_other_reasons)
        }
    }

    /**
     * Same pattern, over the BugsErrors enum.
     */
    private fun textForBugsErros(type: Type): String {
        return when (BugsErrors.create(type.value)) {
            BugsErrors.THE_APP_IS_LAGGY_AND_FREEZES_OFTEN -> getString(R.string.delete_account_type_the_app_is_laggy_and_freezes_often)
            BugsErrors.LOADING_PROFILES_ARE_SLOW -> getString(R.string.delete_account_type_loading_profiles_are_slow)
            BugsErrors.MY_FILTERS_ARE_NOT_WORKING -> getString(R.string.delete_account_type_my_filters_are_not_working)
            BugsErrors.MY_MATCHES_DISAPPEARED -> getString(R.string.delete_account_type_my_matches_disappeared)
            BugsErrors.MY_CHAT_MESSAGES_DISAPPEARED -> getString(R.string.delete_account_type_my_chat_messages_disappeared)
            BugsErrors.OTHER_REASONS -> getString(R.string.delete_account_type_other_reasons)
        }
    }

    /**
     * Each call reads the resource again through the held Context; nothing is cached here.
     */
    private fun getString(resId: Int): String = context.getString(resId)
}
