/*
 * Converts a raw profile field, given as a key string and a list of value strings, into a typed
 * ProfileInfo. The key is first resolved to a Type by exact comparison with each Type constant's
 * value. Each value is then sent to the mapper for that Type, which compares it with the value
 * strings of that category's constants. Values that match nothing become null and are dropped,
 * while a key that matches nothing makes the whole result null. The class holds no state, so calls
 * do not affect each other.
 */
package com.solrolor.profileinfolabel.mapper

import com.solrolor.profileinfolabel.ProfileInfo
import com.solrolor.profileinfolabel.ProfileInfo.BloodType
import com.solrolor.profileinfolabel.ProfileInfo.BodyType
import com.solrolor.profileinfolabel.ProfileInfo.DrinkingHabit
import com.solrolor.profileinfolabel.ProfileInfo.Gender
import com.solrolor.profileinfolabel.ProfileInfo.Height
import com.solrolor.profileinfolabel.ProfileInfo.Horoscope
import com.solrolor.profileinfolabel.ProfileInfo.Info
import com.solrolor.profileinfolabel.ProfileInfo.JobIndustry
import com.solrolor.profileinfolabel.ProfileInfo.Personality
import com.solrolor.profileinfolabel.ProfileInfo.Pet
import com.solrolor.profileinfolabel.ProfileInfo.School
import com.solrolor.profileinfolabel.ProfileInfo.SmokingHabit
import com.solrolor.profileinfolabel.ProfileInfo.Type

class ProfileInfoMapper {

    /**
     * Returns null only for an unknown key. An empty values list, or one where no value matches,
     * still gives a ProfileInfo with an empty list. For example, a BLOOD_TYPE key with values
     * BloodType.A.value and a string matching no blood type gives ProfileInfo(BLOOD_TYPE, [A]).
     */
    fun mapProfileInfo(key: String, values: List<String>): ProfileInfo? {
        val type = mapKey(key) ?: return null
        // Input order is kept and duplicates are not removed, so two equal values give two equal
        // entries; filterNotNull discards only the values the type mapper rejected.
        val infoList = values.map { mapValue(type, it) }.filterNotNull()
        return ProfileInfo(type, infoList)
    }

    /**
     * Matching uses String equality, so it is case-sensitive and does not trim: a key that differs
     * from Type.PET.value only in case or by a trailing space returns null. A Type constant with
     * no branch here can never be produced from a key, even though mapValue handles it.
     */
    private fun mapKey(key: String): Type? {
        return when (key) {
            Type.HOROSCOPE.value -> Type.HOROSCOPE
            Type.BLOOD_TYPE.value -> Type.BLOOD_TYPE
            Type.BODY_TYPE.value -> Type.BODY_TYPE
            Type.JOB_INDUSTRY.value -> Type.JOB_INDUSTRY
            Type.SCHOOL.value -> Type.SCHOOL
            Type.PERSONALITY.value -> Type.PERSONALITY
            Type.SMOKING_HABIT.value -> Type.SMOKING_HABIT
            Type.DRINKING_HABIT.value -> Type.DRINKING_HABIT
            Type.PET.value -> Type.PET
            Type.GENDER.value -> Type.GENDER
            Type.HEIGHT.value -> Type.HEIGHT
            else -> null
        }
    }

    /**
     * The when has no else branch, so it must cover every Type. Adding a Type constant fails to
     * compile until a branch is added here, and mapKey also needs a matching line before the new
     * type can be reached from a key.
     */
    private fun mapValue(type: Type, value: String): Info? {
        return when (type) {
            Type.HOROSCOPE -> mapHoroscope(value)
            Type.BLOOD_TYPE -> mapBloodType(value)
            Type.BODY_TYPE -> mapBodyType(value)
            Type.JOB_INDUSTRY -> mapJobIndustry(value)
            Type.SCHOOL -> mapSchool(value)
            Type.PERSONALITY -> mapPersonality(value)
            Type.SMOKING_HABIT -> mapSmoking(value)
            Type.DRINKING_HABIT -> mapDrinking(value)
            Type.PET -> mapPet(value)
            // The value string is ignored for height, so each input value, whatever its text,
            // yields the same Height.HEIGHT entry; three values give three identical entries.
            Type.HEIGHT -> Height.HEIGHT
            Type.GENDER -> mapGender(value)
        }
    }

    /**
     * Returns null for any string that is not the value of one of the twelve listed constants;
     * like the other enum mappers below, the comparison is exact.
     */
    private fun mapHoroscope(value: String): Horoscope? {
        return when (value) {
            Horoscope.AQUARIUS.value -> Horoscope.AQUARIUS
            Horoscope.PISCES.value -> Horoscope.PISCES
            Horoscope.ARIES.value -> Horoscope.ARIES
            Horoscope.TAURUS.value -> Horoscope.TAURUS
            Horoscope.GEMINI.value -> Horoscope.GEMINI
            Horoscope.CANCER.value -> Horoscope.CANCER
            Horoscope.LEO.value -> Horoscope.LEO
            Horoscope.VIRGO.value -> Horoscope.VIRGO
            Horoscope.LIBRA.value -> Horoscope.LIBRA
            Horoscope.SCORPIO.value -> Horoscope.SCORPIO
            Horoscope.SAGITTARIUS.value -> Horoscope.SAGITTARIUS
            Horoscope.CAPRICORN.value -> Horoscope.CAPRICORN
            else -> null
        }
    }

    /**
     * Returns null for anything outside the four listed blood types, and mapProfileInfo then drops
     * that value.
     */
    private fun mapBloodType(value: String): BloodType? {
        return when (value) {
            BloodType.A.value -> BloodType.A
            BloodType.B.value -> BloodType.B
            BloodType.O.value -> BloodType.O
            BloodType.AB.value -> BloodType.AB
            else -> null
        }
    }

    /**
     * Follows the same pattern for the four body types; an unmatched string yields null.
     */
    private fun mapBodyType(value: String): BodyType? {
        return when (value) {
            BodyType.AVERAGE_BUILD.value -> BodyType.AVERAGE_BUILD
            BodyType.SKINNY.value -> BodyType.SKINNY
            BodyType.ATHLETIC.value -> BodyType.ATHLETIC
            BodyType.CURVY.value -> BodyType.CURVY
            else -> null
        }
    }

    /**
     * Each constant needs its own branch here. A JobIndustry constant missing from this when is
     * never produced, because an unmatched string falls to else and returns null.
     */
    private fun mapJobIndustry(value: String): JobIndustry? {
        return when (value) {
            JobIndustry.ADMINISTRATION.value -> JobIndustry.ADMINISTRATION
            JobIndustry.AGRICULTURE.value -> JobIndustry.AGRICULTURE
            JobIndustry.ARTS_AND_DESIGN.value -> JobIndustry.ARTS_AND_DESIGN
            JobIndustry.AUTOMOTIVE.value -> JobIndustry.AUTOMOTIVE
            JobIndustry.AVIATION_AND_AEROSPACE.value -> JobIndustry.AVIATION_AND_AEROSPACE
            JobIndustry.BANKING_AND_FINANCE.value -> JobIndustry.BANKING_AND_FINANCE
            JobIndustry.BEAUTY.value -> JobIndustry.BEAUTY
            JobIndustry.CONSTRUCTION.value -> JobIndustry.CONSTRUCTION
            JobIndustry.EDUCATION.value -> JobIndustry.EDUCATION
            JobIndustry.ENGINEERING_AND_MANUFACTURING.value -> JobIndustry.ENGINEERING_AND_MANUFACTURING
            JobIndustry.ENTERTAINMENT.value -> JobIndustry.ENTERTAINMENT
            JobIndustry.FASHION.value -> JobIndustry.FASHION
            JobIndustry.FOOD_AND_BEVERAGES.value -> JobIndustry.FOOD_AND_BEVERAGES
            JobIndustry.GOVERNMENT_PUBLIC_SECTOR_AND_DEFENCE.value -> JobIndustry.GOVERNMENT_PUBLIC_SECTOR_AND_DEFENCE
            JobIndustry.HEALTHCARE.value -> JobIndustry.HEALTHCARE
            JobIndustry.HOSPITALITY.value -> JobIndustry.HOSPITALITY
            JobIndustry.INFORMATION_TECHNOLOGY.value -> JobIndustry.INFORMATION_TECHNOLOGY
            JobIndustry.INSURANCE.value -> JobIndustry.INSURANCE
            JobIndustry.LAW_ENFORCEMENT.value -> JobIndustry.LAW_ENFORCEMENT
            JobIndustry.LEGAL.value -> JobIndustry.LEGAL
            JobIndustry.MARITIME.value -> JobIndustry.MARITIME
            JobIndustry.MARKETING_AND_ADVERTISING.value -> JobIndustry.MARKETING_AND_ADVERTISING
            JobIndustry.MEDIA_AND_JOURNALISM.value -> JobIndustry.MEDIA_AND_JOURNALISM
            JobIndustry.NGO_AND_SOCIAL_SERVICES.value -> JobIndustry.NGO_AND_SOCIAL_SERVICES
            JobIndustry.OIL_AND_ENERGY.value -> JobIndustry.OIL_AND_ENERGY
            JobIndustry.PERFORMING_ARTS.value -> JobIndustry.PERFORMING_ARTS
            JobIndustry.PHARMACY.value -> JobIndustry.PHARMACY
            JobIndustry.PROCUREMENT_AND_SUPPLYCHAIN.value -> JobIndustry.PROCUREMENT_AND_SUPPLYCHAIN
            JobIndustry.REAL_ESTATE_AND_FACILITIES_MANAGEMENT.value -> JobIndustry.REAL_ESTATE_AND_FACILITIES_MANAGEMENT
            JobIndustry.RECRUITMENT_AND_HR.value -> JobIndustry.RECRUITMENT_AND_HR
            JobIndustry.RETAIL_AND_SALES.value -> JobIndustry.RETAIL_AND_SALES
            JobIndustry.SCIENCE.value -> JobIndustry.SCIENCE
            JobIndustry.SERVICE.value -> JobIndustry.SERVICE
            JobIndustry.STUDENT.value -> JobIndustry.STUDENT
            JobIndustry.TELECOMMUNICATIONS.value -> JobIndustry.TELECOMMUNICATIONS
            JobIndustry.TOURISM.value -> JobIndustry.TOURISM
            JobIndustry.TRANSPORTATION.value -> JobIndustry.TRANSPORTATION
            else -> null
        }
    }

    /**
     * Never returns null and keeps the string as given, so for SCHOOL every value, including blank
     * ones, ends up in the list.
     */
    private fun mapSchool(value: String): School {
        return School(value)
    }

    /**
     * Returns null for any string outside the sixteen listed personality values.
     */
    private fun mapPersonality(value: String): Personality? {
        return when (value) {
            Personality.AMBITIOUS.value -> Personality.AMBITIOUS
            Personality.BUBBLY.value -> Personality.BUBBLY
            Personality.CALM.value -> Personality.CALM
            Personality.FRIENDLY.value -> Personality.FRIENDLY
            Personality.GENTLE.value -> Personality.GENTLE
            Personality.HUMOROUS.value -> Personality.HUMOROUS
            Personality.INTELLIGENT.value -> Personality.INTELLIGENT
            Personality.METICULOUS.value -> Personality.METICULOUS
            Personality.OPEN_MINDED.value -> Personality.OPEN_MINDED
            Personality.OPTIMISTIC.value -> Personality.OPTIMISTIC
            Personality.OUTGOING.value -> Personality.OUTGOING
            Personality.PASSIONATE.value -> Personality.PASSIONATE
            Personality.RELIABLE.value -> Personality.RELIABLE
            Personality.SENTIMENTAL.value -> Personality.SENTIMENTAL
            Personality.SHY.value -> Personality.SHY
            Personality.THOUGHTFUL.value -> Personality.THOUGHTFUL
            else -> null
        }
    }

    /**
     * SmokingHabit and DrinkingHabit are separate types with matching constant names. Each of the
     * two mappers compares only against its own type's value strings and returns its own type.
     */
    private fun mapSmoking(value: String): SmokingHabit? {
        return when (value) {
            SmokingHabit.NO.value -> SmokingHabit.NO
            SmokingHabit.YES.value -> SmokingHabit.YES
            SmokingHabit.OCCASIONALLY.value -> SmokingHabit.OCCASIONALLY
            else -> null
        }
    }

    private fun mapDrinking(value: String): DrinkingHabit? {
        return when (value) {
            DrinkingHabit.NO.value -> DrinkingHabit.NO
            DrinkingHabit.YES.value -> DrinkingHabit.YES
            DrinkingHabit.OCCASIONALLY.value -> DrinkingHabit.OCCASIONALLY
            else -> null
        }
    }

    /**
     * Unlike the other mappers, this one turns an input into a constant instead of null, so a PET
     * list holding one empty value gives [NO_PET] rather than an empty list. A string matching
     * none of the seven listed animals still gives null.
     */
    private fun mapPet(value: String): Pet? {
        return when (value) {
            // an empty value means the user has no pet
            "" -> Pet.NO_PET
            Pet.BIRD.value -> Pet.BIRD
            Pet.CAT.value -> Pet.CAT
            Pet.DOG.value -> Pet.DOG
            Pet.FISH.value -> Pet.FISH
            Pet.HAMSTER.value -> Pet.HAMSTER
            Pet.RABBIT.value -> Pet.RABBIT
            Pet.TURTLE.value -> Pet.TURTLE
            else -> null
        }
    }

    /**
     * Only the two listed genders are recognised; any other string is dropped from the result.
     */
    private fun mapGender(value: String): Gender? {
        return when (value) {
            Gender.MALE.value -> Gender.MALE
            Gender.FEMALE.value -> Gender.FEMALE
            else -> null
        }
    }

}
