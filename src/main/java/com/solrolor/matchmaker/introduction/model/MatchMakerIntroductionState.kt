/*
 * Holds the introduction's inputs: the user's profile, the matchmaker contact, and the matchmaker
 * video value.
 */
package com.solrolor.matchmaker.introduction.model

import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.data.managers.model.SolrolorProfile

data class MatchMakerIntroductionState(
    val profile: SolrolorProfile,
    val matchMakerProfile: SolrolorContact,
    val matchMakerVideo: String
)
