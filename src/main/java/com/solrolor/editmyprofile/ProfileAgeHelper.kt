/*
 * Picks the age to show for a profile by asking Utils whether its country code counts as Korean.
 * The class holds no state, so getAge can be called at any time and in any order.
 */
package com.solrolor.editmyprofile

import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.utils.Utils

class ProfileAgeHelper {

    // Korean profiles get their age computed from the birthday.
    fun getAge(solrolorProfile: SolrolorProfile): Int {
        return if (isProfileKorean(solrolorProfile)) getKoreanAge(solrolorProfile) else solrolorProfile.age
    }

    private fun isProfileKorean(profile: SolrolorProfile): Boolean {
        return Utils.isUserKorean(profile.countryCode)
    }

    private fun getKoreanAge(profile: SolrolorProfile): Int {
        return Utils.getKoreanManipulatedAge(profile.birthday)
    }
}
