/*
 * Sets up the Zendesk SDK and its Support module, then assigns an anonymous identity with or
 * without email and name. Both identity methods first apply the help-center locale through
 * ZendeskLocale.
 */
package com.solrolor.zendesk

import android.content.Context
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

object ZendeskInitializer {

    @JvmStatic
    fun init(context: Context) {
        Zendesk.INSTANCE.init(
            context,
            ZendeskConstants.ZENDESK_URL,
            ZendeskConstants.ZENDESK_APP_ID,
            ZendeskConstants.ZENDESK_OAUTH_CLIENT_ID
        )
        // Support is initialized from the Zendesk instance configured just above, so it must come
        // after that call.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }

    @JvmStatic
    fun initEmptyIdentity(context: Context) {
        ZendeskLocale.init(context)

        val identity = AnonymousIdentity.Builder()
                .build()
        Zendesk.INSTANCE.setIdentity(identity)
    }

    @JvmStatic
    fun initIdentity(context: Context, email: String?, firstName: String?, lastName: String?) {
        ZendeskLocale.init(context)

        // A null email becomes an empty identifier, and the name comes from getUserFullName.
        val identity = AnonymousIdentity.Builder()
                .withEmailIdentifier(email ?: "")
                .withNameIdentifier(getUserFullName(firstName, lastName))
                .build()

        Zendesk.INSTANCE.setIdentity(identity)
    }

    /**
     * Joins whichever parts are non-empty, e.g. ("A", "B") gives "A B", ("A", null) gives "A", and
     * both empty gives "".
     */
    private fun getUserFullName(firstname: String?, lastname: String?): String {
        return when {
            !firstname.isNullOrEmpty() && !lastname.isNullOrEmpty() -> "$firstname $lastname"
            !firstname.isNullOrEmpty() -> firstname
            !lastname.isNullOrEmpty() -> lastname
            else -> ""
        }
    }
}
