/*
 * Builds the ShowProfileInfoOptionDialog event for one profile info type. It lists every enum
 * constant of that type as a ProfileInfoModel and marks the ones already present in the current
 * labels as selected. PERSONALITY gets a subtitle, multi-select and a cap of 3 selections. PET is
 * also multi-select, but with no cap. Any type without a branch in getProfileInfoModels throws
 * IllegalArgumentException, and so does one whose labels list has no entry of that type.
 */
package com.solrolor.editmyprofile.mapper

import com.solrolor.editmyprofile.model.EditMyProfileUiEvent
import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider
import com.solrolor.profileinfolabel.ProfileInfo

class ShowProfileInfoDialogMapper(
    private val profileInfoTextProvider: ProfileInfoTextProvider
) {

    /**
     * Only PERSONALITY and PET produce a multi-option dialog, and for every other type the user
     * picks a single option.
     */
    fun map(type: ProfileInfo.Type, profileInfoLabels: List<ProfileInfo>): EditMyProfileUiEvent =
        EditMyProfileUiEvent.ShowProfileInfoOptionDialog(
            title = profileInfoTextProvider.type(type),
            subtitle = getDialogSubtitle(type),
            items = getProfileInfoModels(type, profileInfoLabels),
            isMultiOptions = hasNoInfoOption(type),
            maxMultipleOptions = getMaxSelectableItem(type)
        )

    /**
     * -1 means no cap on selections. It is returned for every type except PERSONALITY.
     */
    private fun getMaxSelectableItem(type: ProfileInfo.Type) = when (type) {
        ProfileInfo.Type.PERSONALITY -> 3
        else -> -1
    }

    /**
     * A null subtitle is returned for every type except PERSONALITY.
     */
    private fun getDialogSubtitle(type: ProfileInfo.Type) = when (type) {
        ProfileInfo.Type.PERSONALITY -> profileInfoTextProvider.personalitySubtitle()
        else -> null
    }

    /**
     * Options appear in enum declaration order. Each branch repeats the same mapping for its own
     * enum, so a new type needs its own branch here or it falls through to the exception.
     */
    private fun getProfileInfoModels(
        type: ProfileInfo.Type,
        profileInfoLabels: List<ProfileInfo>
    ) = when (type) {
        ProfileInfo.Type.PERSONALITY -> {
            ProfileInfo.Personality.values().map { personality ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(personality),
                    info = personality,
                    selected = isInfoPresent(personality, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.HOROSCOPE -> {
            ProfileInfo.Horoscope.values().map { horoscope ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(horoscope),
                    info = horoscope,
                    selected = isInfoPresent(horoscope, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.BLOOD_TYPE -> {
            ProfileInfo.BloodType.values().map { bloodType ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(bloodType),
                    info = bloodType,
                    selected = isInfoPresent(bloodType, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.BODY_TYPE -> {
            ProfileInfo.BodyType.values().map { bodyType ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(bodyType),
                    info = bodyType,
                    selected = isInfoPresent(bodyType, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.JOB_INDUSTRY -> {
            ProfileInfo.JobIndustry.values().map { jobIndustry ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(jobIndustry),
                    info = jobIndustry,
                    selected = isInfoPresent(jobIndustry, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.SMOKING_HABIT -> {
            ProfileInfo.SmokingHabit.values().map { smokingHabit ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(smokingHabit),
                    info = smokingHabit,
                    selected = isInfoPresent(smokingHabit, profileInfoLabels)
                )
            }.toTypedArray()
        }
        ProfileInfo.Type.DRINKING_HABIT -> {
            ProfileInfo.DrinkingHabit.values().map { drinkingHabit ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(drinkingHabit),
                    info = drinkingHabit,
                    selected = isInfoPresent(drinkingHabit, profileInfoLabels)
                )
            }.toTypedArray()
        }
        // NO_PET is the only option marked isTheOnlySelectionPossible.
        ProfileInfo.Type.PET -> {
            ProfileInfo.Pet.values().map { pet ->
                ProfileInfoModel(
                    text = profileInfoTextProvider.info(pet),
                    info = pet,
                    selected = isInfoPresent(pet, profileInfoLabels),
                    isTheOnlySelectionPossible = pet == ProfileInfo.Pet.NO_PET
                )
            }.toTypedArray()
        }
        else -> throw IllegalArgumentException("${type.name} is not supported yet")
    }

    /**
     * This uses first, which throws NoSuchElementException if profileInfoLabels has no entry of
     * this info's type. Matches are made on value(), not on object identity.
     */
    private fun isInfoPresent(info: ProfileInfo.Info, profileInfoLabels: List<ProfileInfo>) =
        profileInfoLabels.first { it.type == info.type() }.infos.filter { it.value() == info.value() }.isNotEmpty()

    /**
     * Gives isMultiOptions, so it is true only for PERSONALITY and PET.
     */
    private fun hasNoInfoOption(type: ProfileInfo.Type) = when (type) {
        ProfileInfo.Type.PERSONALITY,
        ProfileInfo.Type.PET -> true
        else -> false
    }
}
