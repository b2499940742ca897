/*
 * Holds the user's chat filters: the wanted partner gender and a region, where RANDOM is one
 * option alongside named areas and countries.
 */
package com.solrolor.videochat.model

object VideoChatPreference {

    enum class Gender {
        BOTH,
        MALE,
        FEMALE;

        companion object {
            /**
             * Compares constant names ignoring case, so "both" gives BOTH; first throws
             * NoSuchElementException when no name matches.
             */
            fun from(name: String) = values().first { it.name.equals(name, ignoreCase = true) }
        }
    }

    enum class Region {
        RANDOM,
        EASTERN_EUROPE,
        WESTERN_EUROPE,
        CENTRAL_EUROPE,
        SOUTH_EUROPE,
        SOUTH_EAST_EUROPE,
        ITALY,
        FRANCE,
        SPAIN,
        TURKEY,
        MEXICO,
        BRAZIL,
        LATIN_AMERICA,
        USA,
        CANADA,
        LEBANON,
        UNITED_EMIRATES,
        KUWAIT,
        SAUDI_ARABIA,
        INDIA,
        TAIWAN,
        HONG_KONG,
        SOUTH_KOREA,
        JAPAN,
        THAILAND,
        INDONESIA,
        PHILIPPINES,
        VIETNAM,
        SINGAPORE,
        MALAYSIA;

        companion object {
            /**
             * Same lookup as Gender.from, so a spaced name like "Hong Kong" throws because the
             * constant is HONG_KONG.
             */
            fun from(name: String) = values().first { it.name.equals(name, ignoreCase = true) }
        }
    }
}
