/*
 * Picks a random conversation starter from a string array resource and fills in the contact's
 * first name.
 */
package com.solrolor.chat.provider

import android.content.Context
import com.solrolor.R
import com.solrolor.data.managers.model.SolrolorContact
import java.util.Random

class ChatHintProvider(private val context: Context) {

    private fun hints(): Array<String> = context.resources.getStringArray(R.array.chat_conversation_starter)

    fun hintForContact(contact: SolrolorContact): String {
        val hints = hints()
        // Throws if the array is empty, because nextInt needs a positive bound.
        val hint = hints[Random().nextInt(hints.size)]
        return hint.replace("%1\$s", contact.firstName)
    }
}
