/*
 * Stored strings are enum names: the to-shared-preference functions return name, and mapGender or
 * mapRegion pass a non-empty string to the enum's from, mapping empty input to BOTH or RANDOM.
 * Outgoing values are the matching sdk.v2 Gender constant and a set of two-letter country codes
 * for each region. Both when expressions have no else branch, so adding an enum constant will not
 * compile until a branch is added here.
 */
package com.solrolor.videochat.setttings.mapper

import com.solrolor.sdk.v2.Gender
import com.solrolor.videochat.model.VideoChatPreference
import com.solrolor.videochat.model.VideoChatPreference.Region.*

/**
 * Maps video chat gender and region preferences to and from their stored string form
 * and to the values sent with the search preferences.
 */
class SharedPreferencesMapper {

    // Empty input returns BOTH, and any other string is resolved by Gender.from.
    fun mapGender(gender: String) =
            if (gender.isEmpty()) {
                VideoChatPreference.Gender.BOTH
            } else {
                VideoChatPreference.Gender.from(gender)
            }

    fun mapRegion(region: String) =
            if (region.isEmpty()) {
                VideoChatPreference.Region.RANDOM
            } else {
                VideoChatPreference.Region.from(region)
            }

    // Forms a round trip with mapGender: MALE gives "MALE", and "MALE" is passed to Gender.from.
    fun mapGenderToSharedPreference(gender: VideoChatPreference.Gender) = gender.name

    fun mapRegionToSharedPreference(region: VideoChatPreference.Region) = region.name

    // Maps each local constant to the sdk.v2 Gender constant of the same name.
    fun mapGenderToVideoChatSettings(gender: VideoChatPreference.Gender) = when (gender) {
        VideoChatPreference.Gender.BOTH -> Gender.BOTH
        VideoChatPreference.Gender.MALE -> Gender.MALE
        VideoChatPreference.Gender.FEMALE -> Gender.FEMALE
    }

    fun mapRegionToCountryCodes(region: VideoChatPreference.Region) = when (region) {
        // RANDOM is the only region that yields an empty set.
        RANDOM -> emptySet()
        // Grouped regions can overlap: AT, CZ, DE, LI and CH appear in both WESTERN_EUROPE and
        // CENTRAL_EUROPE, and BR and MX are also in LATIN_AMERICA.
        EASTERN_EUROPE -> setOf("EE", "LV", "LT", "BY", "MD", "RU", "UA")
        WESTERN_EUROPE -> setOf("AT", "BE", "CZ", "FR", "DE", "IE", "LI", "LU", "MC", "NL", "CH", "GB")
        CENTRAL_EUROPE -> setOf("AT", "CZ", "DE", "HU", "LI", "PL", "SK", "CH")
        SOUTH_EUROPE -> setOf("ES", "IT", "GR", "PT", "MT", "AD", "SM")
        SOUTH_EAST_EUROPE -> setOf("AL", "BA", "BG", "HR", "ME", "MK", "RO", "RS", "SI")
        // Single-country regions yield a one-element set, for example ITALY gives {"IT"}.
        ITALY -> setOf("IT")
        FRANCE -> setOf("FR")
        SPAIN -> setOf("ES")
        TURKEY -> setOf("TR")
        MEXICO -> setOf("MX")
        BRAZIL -> setOf("BR")
        LATIN_AMERICA -> setOf("AR", "BO", "BR", "CL", "CO", "CR", "CU", "DO", "EC", "SV", "GF", "GP", "GT", "HT", "HN", "MQ", "MX", "NI", "PA", "PY", "PE", "PR", "BL", "MF", "PM", "UY", "VE")
        USA -> setOf("US")
        CANADA -> setOf("CA")
        LEBANON -> setOf("LB")
        UNITED_EMIRATES -> setOf("AE")
        KUWAIT -> setOf("KW")
        SAUDI_ARABIA -> setOf("SA")
        INDIA -> setOf("IN")
        TAIWAN -> setOf("TW")
        HONG_KONG -> setOf("HK")
        SOUTH_KOREA -> setOf("KR")
        JAPAN -> setOf("JP")
        THAILAND -> setOf("TH")
        INDONESIA -> setOf("ID")
        PHILIPPINES -> setOf("PH")
        VIETNAM -> setOf("VN")
        SINGAPORE -> setOf("SG")
        MALAYSIA -> setOf("MY")
    }

}
