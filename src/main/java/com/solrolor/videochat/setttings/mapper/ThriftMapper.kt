/*
 * Converts the SDK's video search preferences into the video chat model's gender and region
 * values. mapGender translates the gender directly. mapRegion uses mapRegionToCountryCodes as its
 * lookup table and picks the region whose code set equals the preferred codes, falling back to
 * RANDOM.
 */
package com.solrolor.videochat.setttings.mapper

import com.solrolor.sdk.v2.Gender
import com.solrolor.sdk.v2.VideoSearchPreferences
import com.solrolor.videochat.model.VideoChatPreference.Gender as VideoChatGender
import com.solrolor.videochat.model.VideoChatPreference.Region

class ThriftMapper {

    /**
     * A null gender takes the BOTH branch, so a missing preference means no gender filter.
     */
    fun mapGender(preferences: VideoSearchPreferences) = when (preferences.gender) {
        Gender.FEMALE -> VideoChatGender.FEMALE
        Gender.MALE -> VideoChatGender.MALE
        Gender.BOTH, null -> VideoChatGender.BOTH
    }

    fun mapRegion(preferences: VideoSearchPreferences): Region {
        val preferenceCountryCodes = preferences.countryCodes

        // With no preferred codes, the method returns RANDOM before scanning any region.
        if (preferenceCountryCodes.isEmpty()) {
            return Region.RANDOM
        }

        // A region matches only when its country codes are exactly the preferred ones
        return Region.values().firstOrNull { region ->
            val regionCountryCodes = mapRegionToCountryCodes(region)

            // The size check rejects preferences that hold extra codes, and the containment check
            // rejects missing ones. For example, ["IT"] matches ITALY, but ["IT", "ES"] matches no
            // region and yields RANDOM.
            regionCountryCodes.size == preferenceCountryCodes.size &&
                regionCountryCodes.all(preferenceCountryCodes::contains)
        }
            ?: Region.RANDOM
    }

    /**
     * The sets overlap, such as AT in both WESTERN_EUROPE and CENTRAL_EUROPE, or IT in
     * SOUTH_EUROPE and ITALY. A single code therefore maps back to ITALY only through exact set
     * equality.
     */
    fun mapRegionToCountryCodes(region: Region): Set<String> = when (region) {
        Region.RANDOM -> emptySet()
        Region.EASTERN_EUROPE -> setOf("EE", "LV", "LT", "BY", "MD", "RU", "UA")
        Region.WESTERN_EUROPE -> setOf("AT", "BE", "CZ", "FR", "DE", "IE", "LI", "LU", "MC", "NL", "CH", "GB")
        Region.CENTRAL_EUROPE -> setOf("AT", "CZ", "DE", "HU", "LI", "PL", "SK", "CH")
        Region.SOUTH_EUROPE -> setOf("ES", "IT", "GR", "PT", "MT", "AD", "SM")
        Region.SOUTH_EAST_EUROPE -> setOf("AL", "BA", "BG", "HR", "ME", "MK", "RO", "RS", "SI")
        Region.ITALY -> setOf("IT")
        Region.FRANCE -> setOf("FR")
        Region.SPAIN -> setOf("ES")
        Region.TURKEY -> setOf("TR")
        Region.MEXICO -> setOf("MX")
        Region.BRAZIL -> setOf("BR")
        Region.LATIN_AMERICA -> setOf("AR", "BO", "BR", "CL", "CO", "CR", "CU", "DO", "EC", "SV", "GF", "GP", "GT", "HT", "HN", "MQ", "MX", "NI", "PA", "PY", "PE", "PR", "BL", "MF", "PM", "UY", "VE")
        Region.USA -> setOf("US")
        Region.CANADA -> setOf("CA")
        Region.LEBANON -> setOf("LB")
        Region.UNITED_EMIRATES -> setOf("AE")
        Region.KUWAIT -> setOf("KW")
        Region.SAUDI_ARABIA -> setOf("SA")
        Region.INDIA -> setOf("IN")
        Region.TAIWAN -> setOf("TW")
        Region.HONG_KONG -> setOf("HK")
        Region.SOUTH_KOREA -> setOf("KR")
        Region.JAPAN -> setOf("JP")
        Region.THAILAND -> setOf("TH")
        Region.INDONESIA -> setOf("ID")
        Region.PHILIPPINES -> setOf("PH")
        Region.VIETNAM -> setOf("VN")
        Region.SINGAPORE -> setOf("SG")
        Region.MALAYSIA -> setOf("MY")
    }
}
