/*
 * Holds one special as the list shows it. The private name is still part of equals, hashCode and
 * toString.
 */
package com.solrolor.todaysspecials.model

import com.solrolor.sdk.v2.FullUserProfile

data class TodaysSpecialModel(private val name: String,
                              val avatar: String,
                              val message: String,
                              val status: STATUS,
                              val userId: String,
                              val profile: FullUserProfile) {

    enum class STATUS {
        UNSELECTED, LIKED, DISLIKED
    }
}
