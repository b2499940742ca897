/*
 * Replaces user placeholder tags with values read from the profile manager at the moment each tag
 * is replaced; nothing has to be fetched first, so hasLoaded completes at once.
 */
package com.solrolor.urlprocessor.user

import com.solrolor.data.managers.ProfileManager
import com.solrolor.urlprocessor.TagProcessor
import io.reactivex.Completable
import kotlin.text.Regex

class UserTagReplacer(private val profileManager: ProfileManager) : TagProcessor.TagReplacer {

    override fun regex() = Regex(UserTags.REGEX)

    override fun hasLoaded() = Completable.complete()

    /**
     * The whole tag must equal a UserTags constant; any other tag comes back unchanged, and the
     * id, age and gender values are turned into text.
     */
    override fun replaceTag(tag: String): String {
        return when (tag) {
            UserTags.USER_ID -> profileManager.userId.toString()
            UserTags.USER_FIRST_NAME -> profileManager.solrolorProfile.firstName
            UserTags.USER_AGE -> profileManager.solrolorProfile.age.toString()
            UserTags.USER_GENDER -> profileManager.solrolorProfile.gender.toString().toLowerCase()
            UserTags.USER_AVATAR -> profileManager.solrolorProfile.avatar
            UserTags.USER_CITY -> profileManager.solrolorProfile.cityName
            UserTags.USER_EMAIL -> profileManager.solrolorProfile.email
            UserTags.USER_COUNTRY_CODE -> profileManager.solrolorProfile.countryCode
            else -> tag
        }
    }
}
