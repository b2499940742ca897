/*
 * Stores a premium flag in shared preferences under one fixed key, so isPremium reads back
 * whatever setIsPremium last saved.
 */
package com.solrolor.subscription

import android.content.Context
import com.solrolor.utils.SharedPreferenceUtils

class MockSubscriptionRepository(private val context: Context) {

    fun isPremium() = SharedPreferenceUtils.getBooleanValue(context, KEY)

    fun setIsPremium(premium: Boolean) {
        SharedPreferenceUtils.saveBooleanValue(context, KEY, premium)
    }

    companion object {
        private const val KEY = "key_subscription_mocked"
    }
}
