/*
 * Turns a user's profile labels into localized display text for a profile card, as pairs of label
 * type and text. mapToTypeAndString sends each label to a private per-type helper, which either
 * asks ProfileInfoTextProvider for the text or formats a string resource through the Context.
 * Pairs whose text comes out empty are dropped. getTargetLabel then picks from that mapped list,
 * in a caller-given type order, which pairs to show.
 */
package com.solrolor.mapper

import android.content.Context
import com.solrolor.R
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider
import com.solrolor.profileinfolabel.ProfileInfo
import java.util.Locale

class CardProfileInfoMapper(
    private val context: Context,
    private val profileInfoTextProvider: ProfileInfoTextProvider
) {

    /**
     * Each label yields zero or more pairs. Each info is cast to the subclass matching its label
     * type, so a mismatched info throws ClassCastException. Height is not read from the label: it
     * comes from the height argument, e.g. height 170 gives (HEIGHT, "170"), while height 0 adds
     * nothing. Types without a branch in the when add nothing.
     */
    fun mapToTypeAndString(labels: List<ProfileInfo>, height: Int): List<Pair<ProfileInfo.Type, String>> {
        // After flattening, pairs with empty text are removed, such as the empty string mapGender
        // returns for a gender other than FEMALE or MALE, or an empty school name.
        return labels
            .flatMap {

                val list = arrayListOf<Pair<ProfileInfo.Type, String>>()

                // A label with no infos produces no pairs, even for HEIGHT where the value comes
                // from the argument.
                if (it.infos.isNotEmpty()) {
                    // Personality and pet show every selected value, the other types only the first one
                    when (it.type) {
                        ProfileInfo.Type.HOROSCOPE -> list.add(Pair(ProfileInfo.Type.HOROSCOPE, mapHoroscope(it.infos.first() as ProfileInfo.Horoscope)))
                        ProfileInfo.Type.BLOOD_TYPE -> list.add(Pair(ProfileInfo.Type.BLOOD_TYPE, mapBloodType(it.infos.first() as ProfileInfo.BloodType)))
                        ProfileInfo.Type.BODY_TYPE -> list.add(Pair(ProfileInfo.Type.BODY_TYPE, mapBodyType(it.infos.first() as ProfileInfo.BodyType)))
                        ProfileInfo.Type.JOB_INDUSTRY -> list.add(Pair(ProfileInfo.Type.JOB_INDUSTRY, mapJobIndustry(it.infos.first() as ProfileInfo.JobIndustry)))
                        ProfileInfo.Type.SCHOOL -> list.add(Pair(ProfileInfo.Type.SCHOOL, mapSchool(it.infos.first() as ProfileInfo.School)))
                        // One pair per selected personality, so the result can hold several
                        // PERSONALITY pairs in the label's own order.
                        ProfileInfo.Type.PERSONALITY -> it.infos.forEach { info ->
                            list.add(Pair(ProfileInfo.Type.PERSONALITY, mapPersonality(info as ProfileInfo.Personality)))
                        }
                        ProfileInfo.Type.SMOKING_HABIT -> list.add(Pair(ProfileInfo.Type.SMOKING_HABIT, mapSmokingHabit(it.infos.first() as ProfileInfo.SmokingHabit)))
                        ProfileInfo.Type.DRINKING_HABIT -> list.add(Pair(ProfileInfo.Type.DRINKING_HABIT, mapDrinkingHabit(it.infos.first() as ProfileInfo.DrinkingHabit)))
                        ProfileInfo.Type.PET -> it.infos.forEach { info ->
                            list.add(Pair(ProfileInfo.Type.PET, mapPet(info as ProfileInfo.Pet)))
                        }
                        ProfileInfo.Type.HEIGHT -> {
                            if (height > 0) {
                                list.add(Pair(ProfileInfo.Type.HEIGHT, height.toString()))
                            }
                        }
                        ProfileInfo.Type.GENDER -> list.add(Pair(ProfileInfo.Type.GENDER, mapGender(it.infos.first() as ProfileInfo.Gender)))
                        else -> {
                        }
                    }
                }
                list
            }
            .filter { it.second.isNotEmpty() }
    }

    companion object {
        private val personalityLabelType = listOf(
            ProfileInfo.Type.PERSONALITY
        )
    }

    /**
     * For each requested type, in the requested order, returns the first mapped pair of that type.
     * For example, target [GENDER, HEIGHT] over a mapped list holding only (HEIGHT, "170") gives
     * [(HEIGHT, "170")]. Only the first of several PERSONALITY or PET pairs is taken, and a type
     * requested twice appears twice.
     */
    fun getTargetLabel(
        targetLabelType: List<ProfileInfo.Type>,
        mappedProfileInfoStringList: List<Pair<ProfileInfo.Type, String>>
    ): List<Pair<ProfileInfo.Type, String>> {
        val list = arrayListOf<Pair<ProfileInfo.Type, String>>()
        // When no pair of that type exists, return@forEach skips that type instead of adding a
        // placeholder.
        targetLabelType.forEach { type ->
            list.add(mappedProfileInfoStringList.firstOrNull { it.first == type } ?: return@forEach)
        }
        return list
    }

    private fun mapHoroscope(horoscope: ProfileInfo.Horoscope): String {
        return profileInfoTextProvider.info(horoscope)
    }

    /**
     * Inserts the provider's blood type text into the profile_card_blood_type format string.
     */
    private fun mapBloodType(bloodType: ProfileInfo.BloodType): String {
        return context.getString(
            R.string.profile_card_blood_type,
            profileInfoTextProvider.info(bloodType)
        )
    }

    private fun mapBodyType(bodyType: ProfileInfo.BodyType): String {
        return profileInfoTextProvider.info(bodyType)
    }

    private fun mapJobIndustry(jobIndustry: ProfileInfo.JobIndustry): String {
        return profileInfoTextProvider.info(jobIndustry)
    }

    /**
     * Uses the stored school text as is, without localization.
     */
    private fun mapSchool(school: ProfileInfo.School): String {
        return school.school
    }

    private fun mapPersonality(personality: ProfileInfo.Personality): String {
        return profileInfoTextProvider.info(personality)
    }

    private fun mapSmokingHabit(smokingHabit: ProfileInfo.SmokingHabit): String {
        return when (smokingHabit) {
            ProfileInfo.SmokingHabit.NO -> context.getString(R.string.profile_card_smoker_no)
            ProfileInfo.SmokingHabit.YES -> context.getString(R.string.profile_card_smoker_yes)
            ProfileInfo.SmokingHabit.OCCASIONALLY -> context.getString(R.string.profile_card_smoker_occasionally)
        }
    }

    private fun mapDrinkingHabit(drinkingHabit: ProfileInfo.DrinkingHabit): String {
        return when (drinkingHabit) {
            ProfileInfo.DrinkingHabit.NO -> context.getString(R.string.profile_card_drinker_no)
            ProfileInfo.DrinkingHabit.YES -> context.getString(R.string.profile_card_drinker_yes)
            ProfileInfo.DrinkingHabit.OCCASIONALLY -> context.getString(R.string.profile_card_drinker_occasionally)
        }
    }

    /**
     * NO_PET has its own string. Any other pet's text is lowercased in the default locale and
     * inserted into the profile_card_pet format string.
     */
    private fun mapPet(pet: ProfileInfo.Pet): String {
        return when (pet) {
            ProfileInfo.Pet.NO_PET -> context.getString(R.string.pet_no_pet)
            else -> context.getString(
                R.string.profile_card_pet,
                profileInfoTextProvider.info(pet).toLowerCase(Locale.getDefault())
            )
        }
    }

    private fun mapGender(gender: ProfileInfo.Gender): String {
        return when (gender) {
            ProfileInfo.Gender.FEMALE -> context.getString(R.string.women)
            ProfileInfo.Gender.MALE -> context.getString(R.string.men)
            else -> ""
        }
    }
}
