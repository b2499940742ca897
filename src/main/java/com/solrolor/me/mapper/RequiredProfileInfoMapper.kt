/*
 * Builds a RequiredProfileInfo from the stored profile, then overwrites each field whose argument
 * is non-null. A null argument keeps the stored value, so callers pass only the fields that
 * changed.
 */
package com.solrolor.me.mapper

import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.sdk.v2.Gender
import com.solrolor.sdk.v2.RequiredProfileInfo

class RequiredProfileInfoMapper(private val profileManager: ProfileManager) {

    fun map(
        firstName: String?,
        lastName: String?,
        email: String?,
        gender: SolrolorProfile.Gender?,
        birthday: Long?
    ): RequiredProfileInfo {
        val profile: SolrolorProfile = profileManager.solrolorProfile
        return baseRequiredInfo(profile).apply {
            if (firstName != null) this.firstName = firstName
            if (lastName != null) this.lastName = lastName
            if (email != null) this.email = email
            // Any gender other than MALE maps to the SDK's FEMALE.
            if (gender != null) this.gender = if (gender == SolrolorProfile.Gender.MALE) Gender.MALE else Gender.FEMALE
            if (birthday != null) this.birthday = birthday
        }
    }

    private fun baseRequiredInfo(profile: SolrolorProfile) =
        RequiredProfileInfo().apply {
            firstName = profile.firstName
            lastName = profile.lastName
            email = profile.email
            // The stored gender follows the same rule, so a null stored gender also becomes
            // FEMALE.
            gender = if (profile.gender == SolrolorProfile.Gender.MALE) Gender.MALE else Gender.FEMALE
            birthday = profile.birthday
        }

}
