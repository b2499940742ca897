/*
 * Looks up the contact-us screen texts from string resources through the given context. There are
 * five groups: feedback title and texts, feedback type labels, bug title and texts, bug type
 * labels, and the placeholder shown when nothing is selected. Every call resolves the resource
 * again instead of caching it, so the result follows the context's current configuration, such as
 * its locale.
 */
package com.solrolor.contactus

import android.content.Context
import com.solrolor.R

/**
 * The context is kept for the provider's whole lifetime, and every getter depends on it.
 */
class ContactUsStringProvider(private val context: Context) {

    fun feedbackTitle() = context.getString(R.string.contact_us_feedback_title)

    fun feedbackPrimary() = context.getString(R.string.contact_us_feedback_primary)

    fun feedbackSecondary() = context.getString(R.string.contact_us_feedback_secondary)

    fun feedbackTypeGeneral() = context.getString(R.string.contact_us_feedback_general)

    fun feedbackTypeBilling() = context.getString(R.string.contact_us_feedback_billing)

    fun feedbackTypeRequest() = context.getString(R.string.contact_us_feedback_request)

    fun feedbackTypeStory() = context.getString(R.string.contact_us_feedback_story)

    fun feedbackTypeOthers() = context.getString(R.string.contact_us_feedback_others)

    fun bugTitle() = context.getString(R.string.contact_us_bug_title)

    fun bugPrimary() = context.getString(R.string.contact_us_bug_primary)

    fun bugSecondary() = context.getString(R.string.contact_us_bug_secondary)

    /**
     * This placeholder is not tied to feedback or bug; it stands for an empty selection.
     */
    fun selectionEmpty() = context.getString(R.string.contact_us_unselected)

    fun bugTypePayment() = context.getString(R.string.contact_us_bug_payment)

    fun bugTypeLogin() = context.getString(R.string.contact_us_bug_login)

    fun bugTypeCrash() = context.getString(R.string.contact_us_bug_crash)

    fun bugTypeFeature() = context.getString(R.string.contact_us_bug_feature)

    fun bugTypeOthers() = context.getString(R.string.contact_us_bug_others)
}
