/*
 * Requests today's specials from the Thrift connector using the profile manager's token and trims
 * the returned profiles to at most MAX_PROFILES_COUNT.
 */
package com.solrolor.todaysspecial.remote

import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.FullUserProfile
import io.reactivex.Single

class ThriftTodaysSpecialRepository(private val profileManager: ProfileManager, private val thriftConnector: ThriftConnector) {

    fun profiles(): Single<List<FullUserProfile>> {
        // Profiles without a userId are removed, then repeated userIds keep only their first
        // occurrence, then only the first four remain, so six unique profiles become four.
        return thriftConnector.todaysSpecials(profileManager.token)
            .map { it.searchResult.profiles
                .filter { it.userId != null }
                .distinctBy { it.userId.toString() }
                .let { if (it.size > MAX_PROFILES_COUNT) it.subList(0, MAX_PROFILES_COUNT) else it }
            }
    }

    companion object {
        val MAX_PROFILES_COUNT = 4
    }
}
