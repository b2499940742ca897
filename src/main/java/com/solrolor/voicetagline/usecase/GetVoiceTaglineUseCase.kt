/*
 * Declares the collaborators for getting a voice tagline. These are the profile, match list and
 * contacts managers, a tagline helper, the local cache repository and the download use case, which
 * it receives as a dependency.
 */
package com.solrolor.voicetagline.usecase

import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.voicetagline.VoiceTaglineHelper
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository

class GetVoiceTaglineUseCase(
    private val profileManager: ProfileManager,
    private val matchListManager: MatchListManager,
    private val contactsManager: ContactsManager,
    private val voiceTaglineHelper: VoiceTaglineHelper,
    private val localVoiceTaglineRepository: LocalVoiceTaglineRepository,
    private val downloadVoiceTaglineUseCase: DownloadVoiceTaglineUseCase
)
