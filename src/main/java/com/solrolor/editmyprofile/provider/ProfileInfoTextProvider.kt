/*
 * Turns profile attribute categories and their chosen values into display text taken from Android
 * string resources. type() gives the label for a category, and info() gives the text for a value.
 * info() reads the value's type() to pick one private mapper for that category, then casts the
 * value to that category's class. Every mapper except school() looks up a fixed resource for each
 * constant through the private Context.string helper, while school() passes through text that the
 * value already holds. Nothing is cached, so each call asks the stored Context for the string
 * again.
 */
package com.solrolor.editmyprofile.provider

import android.content.Context
import androidx.annotation.StringRes
import com.solrolor.R
import com.solrolor.profileinfolabel.ProfileInfo

/**
 * Keeps only the Context and no other state, so its methods can be called in any order and any
 * number of times.
 */
class ProfileInfoTextProvider(private val context: Context) {
    /**
     * These three methods each read one fixed resource and take no category or value, unlike
     * type() and info().
     */
    fun hintSelect() = context.string(R.string.edit_my_profile_hint)

    fun hintPersonality() = context.string(R.string.edit_my_profile_hint_personality)

    fun personalitySubtitle() = context.string(R.string.edit_my_profile_personality_subtitle)

    /**
     * This is a when expression with no else, so it must cover every Type constant; adding a
     * constant to ProfileInfo.Type won't compile until a branch is added here and in info().
     * HEIGHT and GENDER read R.string.height and R.string.label_gender instead of keys with the
     * edit_my_profile_label_ prefix that the other categories use.
     */
    fun type(type: ProfileInfo.Type) = when (type) {
        ProfileInfo.Type.HOROSCOPE -> context.string(R.string.edit_my_profile_label_horoscope)
        ProfileInfo.Type.BLOOD_TYPE -> context.string(R.string.edit_my_profile_label_blood_type)
        ProfileInfo.Type.BODY_TYPE -> context.string(R.string.edit_my_profile_label_body_type)
        ProfileInfo.Type.JOB_INDUSTRY -> context.string(R.string.edit_my_profile_label_job_industry)
        ProfileInfo.Type.SCHOOL -> context.string(R.string.edit_my_profile_label_school)
        ProfileInfo.Type.PERSONALITY -> context.string(R.string.edit_my_profile_label_personality)
        ProfileInfo.Type.SMOKING_HABIT -> context.string(R.string.edit_my_profile_label_smoking_habit)
        ProfileInfo.Type.DRINKING_HABIT -> context.string(R.string.edit_my_profile_label_drinking_habit)
        ProfileInfo.Type.PET -> context.string(R.string.edit_my_profile_label_pet)
        ProfileInfo.Type.HEIGHT -> context.string(R.string.height)
        ProfileInfo.Type.GENDER -> context.string(R.string.label_gender)
    }

    /**
     * Dispatches on the value's own type() rather than its runtime class, so each value's type()
     * must name the category whose class it actually is. If they disagree, the cast in that branch
     * throws ClassCastException. Example: a value whose type() is PET is cast to ProfileInfo.Pet
     * and handed to pet().
     */
    fun info(info: ProfileInfo.Info) = when (info.type()) {
        ProfileInfo.Type.HOROSCOPE -> horoscope(info as ProfileInfo.Horoscope)
        ProfileInfo.Type.BLOOD_TYPE -> bloodType(info as ProfileInfo.BloodType)
        ProfileInfo.Type.BODY_TYPE -> bodyType(info as ProfileInfo.BodyType)
        ProfileInfo.Type.JOB_INDUSTRY -> jobIndustry(info as ProfileInfo.JobIndustry)
        ProfileInfo.Type.SCHOOL -> school(info as ProfileInfo.School)
        ProfileInfo.Type.PERSONALITY -> personality(info as ProfileInfo.Personality)
        ProfileInfo.Type.SMOKING_HABIT -> smokingHabit(info as ProfileInfo.SmokingHabit)
        ProfileInfo.Type.DRINKING_HABIT -> drinkingHabit(info as ProfileInfo.DrinkingHabit)
        ProfileInfo.Type.PET -> pet(info as ProfileInfo.Pet)
        ProfileInfo.Type.HEIGHT -> height(info as ProfileInfo.Height)
        ProfileInfo.Type.GENDER -> gender(info as ProfileInfo.Gender)
    }

    /**
     * Maps each of the twelve Horoscope cases to its own resource. As in the other mappers, the
     * when has no else, so a new case needs a branch here before the code compiles.
     */
    private fun horoscope(horoscope: ProfileInfo.Horoscope) = when (horoscope) {
        ProfileInfo.Horoscope.AQUARIUS -> context.string(R.string.horoscope_aquarius)
        ProfileInfo.Horoscope.PISCES -> context.string(R.string.horoscope_pisces)
        ProfileInfo.Horoscope.ARIES -> context.string(R.string.horoscope_aries)
        ProfileInfo.Horoscope.TAURUS -> context.string(R.string.horoscope_taurus)
        ProfileInfo.Horoscope.GEMINI -> context.string(R.string.horoscope_gemini)
        ProfileInfo.Horoscope.CANCER -> context.string(R.string.horoscope_cancer)
        ProfileInfo.Horoscope.LEO -> context.string(R.string.horoscope_leo)
        ProfileInfo.Horoscope.VIRGO -> context.string(R.string.horoscope_virgo)
        ProfileInfo.Horoscope.LIBRA -> context.string(R.string.horoscope_libra)
        ProfileInfo.Horoscope.SCORPIO -> context.string(R.string.horoscope_scorpio)
        ProfileInfo.Horoscope.SAGITTARIUS -> context.string(R.string.horoscope_sagittarius)
        ProfileInfo.Horoscope.CAPRICORN -> context.string(R.string.horoscope_capricorn)
    }

    /**
     * Each of the four blood groups reads a fixed resource, and the shown text is never built from
     * the constant's name, so renaming a constant leaves the text unchanged.
     */
    private fun bloodType(bloodType: ProfileInfo.BloodType) = when (bloodType) {
        ProfileInfo.BloodType.A -> context.string(R.string.blood_type_a)
        ProfileInfo.BloodType.B -> context.string(R.string.blood_type_b)
        ProfileInfo.BloodType.O -> context.string(R.string.blood_type_o)
        ProfileInfo.BloodType.AB -> context.string(R.string.blood_type_ab)
    }

    /**
     * The keys use a build_ prefix rather than body_type; for example, AVERAGE_BUILD reads
     * R.string.build_average.
     */
    private fun bodyType(bodyType: ProfileInfo.BodyType) = when (bodyType) {
        ProfileInfo.BodyType.AVERAGE_BUILD -> context.string(R.string.build_average)
        ProfileInfo.BodyType.SKINNY -> context.string(R.string.build_skinny)
        ProfileInfo.BodyType.ATHLETIC -> context.string(R.string.build_athletic)
        ProfileInfo.BodyType.CURVY -> context.string(R.string.build_curvy)
    }

    /**
     * Many resource keys are shorter than the constant names, so searching by constant name won't
     * find them. For example, BANKING_AND_FINANCE reads R.string.job_banking,
     * INFORMATION_TECHNOLOGY reads R.string.job_it, and RECRUITMENT_AND_HR reads R.string.job_hr.
     */
    private fun jobIndustry(job: ProfileInfo.JobIndustry) = when (job) {
        ProfileInfo.JobIndustry.ADMINISTRATION -> context.string(R.string.job_administration)
        ProfileInfo.JobIndustry.AGRICULTURE -> context.string(R.string.job_agriculture)
        ProfileInfo.JobIndustry.ARTS_AND_DESIGN -> context.string(R.string.job_arts_design)
        ProfileInfo.JobIndustry.AUTOMOTIVE -> context.string(R.string.job_automotive)
        ProfileInfo.JobIndustry.AVIATION_AND_AEROSPACE -> context.string(R.string.job_aviation)
        ProfileInfo.JobIndustry.BANKING_AND_FINANCE -> context.string(R.string.job_banking)
        ProfileInfo.JobIndustry.BEAUTY -> context.string(R.string.job_beauty)
        ProfileInfo.JobIndustry.CONSTRUCTION -> context.string(R.string.job_construction)
        ProfileInfo.JobIndustry.EDUCATION -> context.string(R.string.job_education)
        ProfileInfo.JobIndustry.ENGINEERING_AND_MANUFACTURING -> context.string(R.string.job_engineering)
        ProfileInfo.JobIndustry.ENTERTAINMENT -> context.string(R.string.job_entertainment)
        ProfileInfo.JobIndustry.FASHION -> context.string(R.string.job_fashion)
        ProfileInfo.JobIndustry.FOOD_AND_BEVERAGES -> context.string(R.string.job_food)
        ProfileInfo.JobIndustry.GOVERNMENT_PUBLIC_SECTOR_AND_DEFENCE -> context.string(R.string.job_government)
        ProfileInfo.JobIndustry.HEALTHCARE -> context.string(R.string.job_healthcare)
        ProfileInfo.JobIndustry.HOSPITALITY -> context.string(R.string.job_hospitality)
        ProfileInfo.JobIndustry.INFORMATION_TECHNOLOGY -> context.string(R.string.job_it)
        ProfileInfo.JobIndustry.INSURANCE -> context.string(R.string.job_insurance)
        ProfileInfo.JobIndustry.LAW_ENFORCEMENT -> context.string(R.string.job_law_enforcement)
        ProfileInfo.JobIndustry.LEGAL -> context.string(R.string.job_legal)
        ProfileInfo.JobIndustry.MARITIME -> context.string(R.string.job_maritime)
        ProfileInfo.JobIndustry.MARKETING_AND_ADVERTISING -> context.string(R.string.job_marketing)
        ProfileInfo.JobIndustry.MEDIA_AND_JOURNALISM -> context.string(R.string.job_media)
        ProfileInfo.JobIndustry.NGO_AND_SOCIAL_SERVICES -> context.string(R.string.job_social_services)
        ProfileInfo.JobIndustry.OIL_AND_ENERGY -> context.string(R.string.job_oil_energy)
        ProfileInfo.JobIndustry.PERFORMING_ARTS -> context.string(R.string.job_performing_arts)
        ProfileInfo.JobIndustry.PHARMACY -> context.string(R.string.job_pharmacy)
        ProfileInfo.JobIndustry.PROCUREMENT_AND_SUPPLYCHAIN -> context.string(R.string.job_procurement)
        ProfileInfo.JobIndustry.REAL_ESTATE_AND_FACILITIES_MANAGEMENT -> context.string(R.string.job_real_estate)
        ProfileInfo.JobIndustry.RECRUITMENT_AND_HR -> context.string(R.string.job_hr)
        ProfileInfo.JobIndustry.RETAIL_AND_SALES -> context.string(R.string.job_sales)
        ProfileInfo.JobIndustry.SCIENCE -> context.string(R.string.job_science)
        ProfileInfo.JobIndustry.SERVICE -> context.string(R.string.job_service)
        ProfileInfo.JobIndustry.STUDENT -> context.string(R.string.job_student)
        ProfileInfo.JobIndustry.TELECOMMUNICATIONS -> context.string(R.string.job_telecommunications)
        ProfileInfo.JobIndustry.TOURISM -> context.string(R.string.job_tourism)
        ProfileInfo.JobIndustry.TRANSPORTATION -> context.string(R.string.job_transportation)
    }

    /**
     * School is not an enum lookup: the text stored in the value's school property is returned as
     * is, without going through any string resource.
     */
    private fun school(school: ProfileInfo.School) = school.school

    /**
     * OPEN_MINDED reads R.string.personality_openminded, which has no underscore inside the word,
     * unlike the constant.
     */
    private fun personality(personality: ProfileInfo.Personality) = when (personality) {
        ProfileInfo.Personality.AMBITIOUS -> context.string(R.string.personality_ambitious)
        ProfileInfo.Personality.BUBBLY -> context.string(R.string.personality_bubbly)
        ProfileInfo.Personality.CALM -> context.string(R.string.personality_calm)
        ProfileInfo.Personality.FRIENDLY -> context.string(R.string.personality_friendly)
        ProfileInfo.Personality.GENTLE -> context.string(R.string.personality_gentle)
        ProfileInfo.Personality.HUMOROUS -> context.string(R.string.personality_humorous)
        ProfileInfo.Personality.INTELLIGENT -> context.string(R.string.personality_intelligent)
        ProfileInfo.Personality.METICULOUS -> context.string(R.string.personality_meticulous)
        ProfileInfo.Personality.OPEN_MINDED -> context.string(R.string.personality_openminded)
        ProfileInfo.Personality.OPTIMISTIC -> context.string(R.string.personality_optimistic)
        ProfileInfo.Personality.OUTGOING -> context.string(R.string.personality_outgoing)
        ProfileInfo.Personality.PASSIONATE -> context.string(R.string.personality_passionate)
        ProfileInfo.Personality.RELIABLE -> context.string(R.string.personality_reliable)
        ProfileInfo.Personality.SENTIMENTAL -> context.string(R.string.personality_sentimental)
        ProfileInfo.Personality.SHY -> context.string(R.string.personality_shy)
        ProfileInfo.Personality.THOUGHTFUL -> context.string(R.string.personality_thoughtful)
    }

    /**
     * Smoking and drinking share the constant names NO, YES and OCCASIONALLY, but each reads its
     * own smoking_ or drinking_ resource, so the wording is set per category.
     */
    private fun smokingHabit(habit: ProfileInfo.SmokingHabit) = when (habit) {
        ProfileInfo.SmokingHabit.NO -> context.string(R.string.smoking_no)
        ProfileInfo.SmokingHabit.YES -> context.string(R.string.smoking_yes)
        ProfileInfo.SmokingHabit.OCCASIONALLY -> context.string(R.string.smoking_occasionally)
    }

    private fun drinkingHabit(habit: ProfileInfo.DrinkingHabit) = when (habit) {
        ProfileInfo.DrinkingHabit.NO -> context.string(R.string.drinking_no)
        ProfileInfo.DrinkingHabit.YES -> context.string(R.string.drinking_yes)
        ProfileInfo.DrinkingHabit.OCCASIONALLY -> context.string(R.string.drinking_occasionally)
    }

    /**
     * NO_PET is an ordinary choice here with its own resource, handled like any pet rather than as
     * an absent value.
     */
    private fun pet(pet: ProfileInfo.Pet) = when (pet) {
        ProfileInfo.Pet.NO_PET -> context.string(R.string.pet_no_pet)
        ProfileInfo.Pet.BIRD -> context.string(R.string.pet_bird)
        ProfileInfo.Pet.CAT -> context.string(R.string.pet_cat)
        ProfileInfo.Pet.DOG -> context.string(R.string.pet_dog)
        ProfileInfo.Pet.FISH -> context.string(R.string.pet_fish)
        ProfileInfo.Pet.HAMSTER -> context.string(R.string.pet_hamster)
        ProfileInfo.Pet.RABBIT -> context.string(R.string.pet_rabbit)
        ProfileInfo.Pet.TURTLE -> context.string(R.string.pet_turtle)
    }

    /**
     * Gender values read R.string.men and R.string.women, which are different keys from the
     * R.string.male and R.string.female that EditMyProfileTextProvider uses.
     */
    private fun gender(gender: ProfileInfo.Gender) = when (gender) {
        ProfileInfo.Gender.MALE -> context.string(R.string.men)
        ProfileInfo.Gender.FEMALE -> context.string(R.string.women)
    }

    private fun height(@Suppress("UNUSED_PARAMETER") height: ProfileInfo.Height): String {
        return "height"
    }

    /**
     * Every resource lookup in this class goes through this private extension. The elvis operator
     * returns an empty string in place of a null from getString, so callers always receive a
     * non-null String.
     */
    private fun Context.string(@StringRes text: Int) = getString(text) ?: ""
}
