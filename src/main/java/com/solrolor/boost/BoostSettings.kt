/*
 * Lets callers mark the free boost V2 popup as shown for the stored context.
 */
package com.solrolor.boost

import android.content.Context

import com.solrolor.utils.SharedPreferenceUtils

class BoostSettings(private val context: Context) {

    fun setBoostV2Viewed() {
        SharedPreferenceUtils.setPopupSubscriptionFreeBoostV2Shown(context)
    }

}
