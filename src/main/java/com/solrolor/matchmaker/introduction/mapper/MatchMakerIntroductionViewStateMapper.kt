/*
 * Turns an introduction state into what the dialog shows. This is the matchmaker's avatar, a
 * primary line built from the matchmaker's first name, and a secondary line built from both the
 * user's and the matchmaker's first names. The wording comes from the injected text provider, and
 * the mapper only picks which fields feed it.
 */
package com.solrolor.matchmaker.introduction.mapper

import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionState
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionViewState
import com.solrolor.matchmaker.introduction.provider.MatchMakerIntroductionTextProvider
import javax.inject.Inject

class MatchMakerIntroductionViewStateMapper @Inject constructor(
    private val matchMakerIntroductionTextProvider: MatchMakerIntroductionTextProvider
) {

    fun map(matchMakerIntroductionState: MatchMakerIntroductionState) = MatchMakerIntroductionViewState(
        profileImage = mapProfileImage(matchMakerIntroductionState.matchMakerProfile),
        primaryText = mapPrimaryText(matchMakerIntroductionState.matchMakerProfile),
        secondaryText = mapSecondaryText(
            contact = matchMakerIntroductionState.matchMakerProfile,
            profile = matchMakerIntroductionState.profile
        )
    )

    private fun mapProfileImage(contact: SolrolorContact) = contact.avatar

    private fun mapPrimaryText(contact: SolrolorContact) = matchMakerIntroductionTextProvider.primary(contact.firstName)

    /**
     * Argument order matters: the user's profile name goes first, and the matchmaker contact's
     * name second.
     */
    private fun mapSecondaryText(contact: SolrolorContact, profile: SolrolorProfile) = matchMakerIntroductionTextProvider.secondary(profile.firstName, contact.firstName)
}
