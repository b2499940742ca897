/*
 * Groups string keys and values for request parameters, a language placeholder tag and language
 * codes, with each family kept in its own nested object.
 */
package com.solrolor.pointsusage

object Constants {
    object PARAM_NAME {
        val PREMIUM = "premium"
        val GENDER = "gender"
        val PROFILE_COMPLETED = "profileCompleted"
        val SWIPE_COMPLETED = "swipeCompleted"
    }

    object PARAM_VALUE {
        val FALSE = "false"
        val TRUE = "true"

        private val MALE = "male"

        val FEMALE = "female"
    }

    object TAG {
        val LANGUAGE = "<language>"
    }

    object LANGUAGE {
        val EN = "en"
        val KO = "ko"
        val MY = "my"
        val CN = "cn"
        val TW = "tw"

        private val DEFAULT = EN
    }
}
