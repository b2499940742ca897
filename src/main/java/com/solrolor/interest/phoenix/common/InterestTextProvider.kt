/*
 * Resolves the localized labels shown for interest profiles (like, gift, photo pick, guess, view)
 * through the given Context, so callers need no resource access of their own.
 */
package com.solrolor.interest.phoenix.common

import android.content.Context
import androidx.annotation.StringRes
import com.solrolor.R

class InterestTextProvider(private val context: Context) {
    private fun string(@StringRes resId: Int): String = context.getString(resId)

    fun likesYou(): String = string(R.string.interest_profile_label_like)
    fun gaveYouGift(): String = string(R.string.interest_profile_label_gift)
    fun pickedYourPhoto(): String = string(R.string.interest_profile_label_photo)
    fun guessedAboutYou(): String = string(R.string.interest_profile_label_guess)
    fun viewedYou(): String = string(R.string.interest_profile_label_view)
}
