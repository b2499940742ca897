/*
 * Builds the EditMyProfileViewState that the edit-profile screen renders from an
 * EditMyProfileState. Private extension functions on SolrolorProfile each turn one profile field
 * into display text through EditMyProfileTextProvider. Injected validators decide whether gender,
 * name and birthday can be edited. The tagline helpers derive the counter text and its colour from
 * the state's tagline limit, and profile info labels are handed to ProfileInfoViewStateMapper. The
 * class keeps no state of its own, so each call depends only on its argument and the
 * collaborators.
 */
package com.solrolor.editmyprofile.mapper

import com.solrolor.data.managers.model.SolrolorProfile
import com.solrolor.editmyprofile.ProfileAgeHelper
import com.solrolor.editmyprofile.model.EditMyProfileState
import com.solrolor.editmyprofile.model.EditMyProfileViewState
import com.solrolor.editmyprofile.provider.EditMyProfileTextProvider
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator
import com.solrolor.editmyprofile.validator.CanChangeNameValidator

class EditMyProfileViewStateMapper(
    private val canChangeGenderValidator: CanChangeGenderValidator,
    private val canChangeBirthdayValidator: CanChangeBirthdayValidator,
    private val canChangeNameValidator: CanChangeNameValidator,
    private val profileAgeHelper: ProfileAgeHelper,
    private val editMyProfileTextProvider: EditMyProfileTextProvider,
    private val profileInfoViewStateMapper: ProfileInfoViewStateMapper
) {
    /**
     * The tagline is resolved three times from the same inputs, so the text shown, the counter and
     * the red flag always describe the same string.
     */
    fun map(state: EditMyProfileState) = EditMyProfileViewState(
        userId = state.profile.userId(),
        tagline = state.profile.tagline(state.userInputTagline),
        height = state.profile.height(),
        name = state.profile.name(),
        gender = state.profile.gender(),
        isGenderEnabled = this.genderEnabled(),
        isNameEnabled = this.nameEnabled(),
        age = state.profile.age(),
        isAgeEnabled = this.ageEnabled(),
        taglineCount = taglineCount(state.taglineLimit, state.profile.tagline(state.userInputTagline)),
        taglineCountMax = state.taglineLimit,
        isTaglineLimitEnabled = taglineLimitEnabled(state.taglineLimit),
        isTaglineCounterRed = isTaglineCounterRed(state.taglineLimit, state.profile.tagline(state.userInputTagline)),
        profileInfoViewStates = profileInfoViewStateMapper.map(state.profileInfoLabels)
    )

    private fun SolrolorProfile.userId() = userId.toString()
    /**
     * A non-null user input wins even when it is empty, so clearing the field counts as an empty
     * tagline and does not fall back to the saved one.
     */
    private fun SolrolorProfile.tagline(userInputTagline: String?) = userInputTagline ?: tagline ?: ""
    /**
     * A height of 0 counts as unset and shows the provider's empty-height text instead of a
     * centimetre value.
     */
    private fun SolrolorProfile.height() =
        if (height == 0) editMyProfileTextProvider.emptyHeight() else editMyProfileTextProvider.heightInCm(
            height
        )

    private fun SolrolorProfile.name() = firstName
    /**
     * Every gender value other than MALE is shown with the female text.
     */
    private fun SolrolorProfile.gender() = if (gender == SolrolorProfile.Gender.MALE) {
        editMyProfileTextProvider.male()
    } else {
        editMyProfileTextProvider.female()
    }

    private fun genderEnabled() = canChangeGenderValidator.canChangeGender()
    private fun nameEnabled() = canChangeNameValidator.canChangeName()
    private fun SolrolorProfile.age() = profileAgeHelper.getAge(this).toString()
    private fun ageEnabled() = canChangeBirthdayValidator.canChangeBirthday()
    /**
     * Gives the characters left and goes negative past the limit: a limit of 100 with a
     * 110-character tagline gives "-10". With the unlimited value -1 it is still computed, but
     * isTaglineLimitEnabled is false.
     */
    private fun taglineCount(taglineLimit: Int, tagline: String) =
        (taglineLimit - tagline.length).toString()

    /**
     * The counter turns red once fewer than 20 characters remain. With a limit of 100, a tagline
     * of 80 characters stays normal and one of 81 is red, because 81 > 80.
     */
    private fun isTaglineCounterRed(taglineLimit: Int, tagline: String) = tagline.length > (taglineLimit - TAGLINE_LESS_THAN_TO_BE_RED)
    private fun taglineLimitEnabled(taglineLimit: Int) = taglineLimit != UNLIMITED_TAGLINE_LENGTH

    companion object {
        /**
         * A tagline limit of -1 means no limit, and only this exact value disables the limit.
         */
        private const val UNLIMITED_TAGLINE_LENGTH = -1
        private const val TAGLINE_LESS_THAN_TO_BE_RED = 20
    }
}
