/*
 * Resolves My Profile screen texts from the Context's resources and always returns non-null
 * strings.
 */
package com.solrolor.myprofile

import android.content.Context

import com.solrolor.R

class MyProfileTextProvider(private val context: Context) {

    fun mockPremiumChanged() = string(R.string.mock_success)

    /**
     * The first name is passed as the format argument.
     */
    fun moreAboutTitle(firstName: String) = context.getString(R.string.more_about_me, firstName).orEmpty()

    fun answerAboutMyself() = string(R.string.answer_about_myself)

    fun answerMore() = string(R.string.answer_more)

    /**
     * The count both picks the plural form and fills the format: with 3, the plural matching 3 is
     * chosen and 3 is substituted.
     */
    fun addMissingPhotos(missingPhotosCount: Int) = context.resources.getQuantityString(R.plurals.profile_action_missing_photo, missingPhotosCount, missingPhotosCount).orEmpty()

    fun writeAboutYourself() = string(R.string.profile_action_missing_tagline)

    fun enterYourHeight() = string(R.string.profile_action_missing_height)

    /**
     * orEmpty turns a null result into an empty string.
     */
    private fun string(stringRes: Int) = context.getString(stringRes).orEmpty()

}
