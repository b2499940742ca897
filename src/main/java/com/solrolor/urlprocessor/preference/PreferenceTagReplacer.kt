/*
 * Fills preference tags from the preferences and subscription managers: gender in lower case, the
 * minimum and maximum age, and whether a valid premium subscription exists, each as a string.
 * replaceTag reads preferences without a null check. hasLoaded completes only once preferences are
 * present.
 */
package com.solrolor.urlprocessor.preference

import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.urlprocessor.TagProcessor
import io.reactivex.Completable
import io.reactivex.Single

class PreferenceTagReplacer(private val preferencesManager: PreferencesManager,
                            private val subscriptionManager: SubscriptionManager) : TagProcessor.TagReplacer {

    override fun replaceTag(tag: String): String {
        return when (tag) {
            PreferenceTags.USER_GENDER_PREFERENCE -> preferencesManager.preferences.gender.toString().toLowerCase()
            PreferenceTags.USER_MIN_AGE_PREFERENCE -> preferencesManager.preferences.ageMin.toString()
            PreferenceTags.USER_MAX_AGE_PREFERENCE -> preferencesManager.preferences.ageMax.toString()
            // Renders as "true" or "false".
            PreferenceTags.USER_SUBSCRIBER -> subscriptionManager.hasValidPremiumSubscription().toString()
            else -> tag

        }
    }

    override fun regex(): Regex  = Regex(PreferenceTags.REGEX)

    /**
     * Completes at once when preferences are already set. Otherwise it waits for the first
     * emission of preferencesRx. The value is wrapped and then dropped by toCompletable, so only
     * its arrival is signalled. An empty stream ends in a NoSuchElementException error from
     * flatMapSingle, not in completion.
     */
    override fun hasLoaded(): Completable {
        return if (preferencesManager.preferences != null) {
            Completable.complete()
        } else {
            preferencesManager
                .preferencesRx()
                .firstElement()
                .flatMapSingle { Single.just(it) }
                .toCompletable()
        }

    }
}
