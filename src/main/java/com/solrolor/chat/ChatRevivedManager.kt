/*
 * Records, per contact, the time a chat was revived, in private SharedPreferences keyed by the
 * contact's userId. reviveChat stores the current time, and isAlreadyRevived and reviveTimestamp
 * read it back. remove deletes the entry so that the contact counts as not revived again.
 */
package com.solrolor.chat

import android.content.Context

import com.solrolor.data.managers.model.SolrolorContact

class ChatRevivedManager(private val context: Context) {

    /**
     * Lazy, so the preferences file is opened only on first use.
     */
    private val sharedPreferences by lazy { context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) }

    fun reviveChat(solrolorContact: SolrolorContact) {
        // Reviving the same contact again overwrites the earlier timestamp. apply writes
        // asynchronously.
        sharedPreferences.edit()
            .putLong(keyForContact(solrolorContact), System.currentTimeMillis())
            .apply()
    }

    fun isAlreadyRevived(solrolorContact: SolrolorContact): Boolean {
        return sharedPreferences.contains(keyForContact(solrolorContact))
    }

    fun reviveTimestamp(solrolorContact: SolrolorContact): Long {
        // Returns -1 when this contact has never been revived or has been removed.
        return sharedPreferences.getLong(keyForContact(solrolorContact), -1)
    }

    fun remove(solrolorContact: SolrolorContact) {
        sharedPreferences.edit()
            .remove(keyForContact(solrolorContact))
            .apply()
    }

    private fun keyForContact(solrolorContact: SolrolorContact): String {
        // The key is just the userId as a string, so contacts with the same userId share one
        // entry.
        return "${solrolorContact.userId}"
    }

    companion object {
        private const val PREF_NAME = "chat_revived"
    }
}
