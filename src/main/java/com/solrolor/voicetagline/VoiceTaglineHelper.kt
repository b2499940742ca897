/*
 * Keeps the profile, contacts and match list managers as constructor state. No methods here use
 * them.
 */
package com.solrolor.voicetagline

import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager

class VoiceTaglineHelper(
        private val profileManager: ProfileManager,
        private val contactsManager: ContactsManager,
        private val matchListManager: MatchListManager
)
