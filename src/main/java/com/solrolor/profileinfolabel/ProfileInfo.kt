/*
 * Models profile info labels. A Type names the label key, and each per-type enum, or the School
 * class, implements Info so that a selected value can report its Type and the string saved for it.
 * A ProfileInfo pairs one Type with its selected Info values. The label manager joins those
 * strings with commas when it saves a label and splits them again when it reads one. The companion
 * lists group Types into basic, lifestyle and personality sections.
 */
package com.solrolor.profileinfolabel

/**
 * A profile info label type together with its selected values.
 */
data class ProfileInfo(val type: Type, var infos: List<Info>) {
    /**
     * The interface that describes how to use different profile info types
     */
    interface Info {
        /**
         * Each enum returns the same fixed Type for all of its entries, so every value can tell
         * which label it belongs to.
         */
        fun type(): Type
        /**
         * The string saved for the label. Several values are joined with commas and split on
         * commas when read, so a value must not contain a comma; a school is read whole.
         */
        fun value(): String
    }

    /**
     * Each value string is the key a user label is stored under and the entry expected in the
     * label order list. Changing one changes which stored labels are found and where they are
     * placed.
     */
    enum class Type(val value: String) {
        HOROSCOPE("horoscope"),
        BLOOD_TYPE("blood_type"),
        BODY_TYPE("body_type"),
        JOB_INDUSTRY("job_industry"),
        SCHOOL("school"),
        PERSONALITY("personality"),
        SMOKING_HABIT("smoking_habit"),
        DRINKING_HABIT("drinking_habit"),
        PET("pet"),
        HEIGHT("height"),
        GENDER("gender")
    }

    /**
     * The value strings, not the enum names, are what gets stored, so a saved label only matches
     * an entry whose string is unchanged.
     */
    enum class Horoscope(val value: String) : Info {
        AQUARIUS("aquarius"),
        PISCES("pisces"),
        ARIES("aries"),
        TAURUS("taurus"),
        GEMINI("gemini"),
        CANCER("cancer"),
        LEO("leo"),
        VIRGO("virgo"),
        LIBRA("libra"),
        SCORPIO("scorpio"),
        SAGITTARIUS("sagittarius"),
        CAPRICORN("capricorn");

        override fun type(): Type {
            return Type.HOROSCOPE
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * Stored with a type_ prefix, so the saved text is never the bare letter that the enum name
     * uses.
     */
    enum class BloodType(val value: String) : Info {
        A("type_a"),
        B("type_b"),
        O("type_o"),
        AB("type_ab");

        override fun type(): Type {
            return Type.BLOOD_TYPE
        }

        override fun value(): String {
            return value
        }
    }

    enum class BodyType(val value: String) : Info {
        AVERAGE_BUILD("average"),
        SKINNY("skinny"),
        ATHLETIC("athletic"),
        CURVY("curvy");

        override fun type(): Type {
            return Type.BODY_TYPE
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * The stored codes are short abbreviations that differ from the entry names, so a saved value
     * is matched on the code alone.
     */
    enum class JobIndustry(val value: String) : Info {
        ADMINISTRATION("adm"),
        AGRICULTURE("agr"),
        ARTS_AND_DESIGN("art"),
        AUTOMOTIVE("auto"),
        AVIATION_AND_AEROSPACE("avia"),
        BANKING_AND_FINANCE("bank"),
        BEAUTY("beauty"),
        CONSTRUCTION("constr"),
        EDUCATION("edu"),
        ENGINEERING_AND_MANUFACTURING("engine"),
        ENTERTAINMENT("ent"),
        FASHION("fash"),
        FOOD_AND_BEVERAGES("food"),
        GOVERNMENT_PUBLIC_SECTOR_AND_DEFENCE("gov"),
        HEALTHCARE("health"),
        HOSPITALITY("hosp"),
        INFORMATION_TECHNOLOGY("it"),
        INSURANCE("ins"),
        LAW_ENFORCEMENT("law"),
        LEGAL("legal"),
        MARITIME("mari"),
        MARKETING_AND_ADVERTISING("market"),
        MEDIA_AND_JOURNALISM("media"),
        NGO_AND_SOCIAL_SERVICES("ngo"),
        OIL_AND_ENERGY("oil"),
        PERFORMING_ARTS("pef"),
        PHARMACY("pharm"),
        PROCUREMENT_AND_SUPPLYCHAIN("proc"),
        REAL_ESTATE_AND_FACILITIES_MANAGEMENT("estate"),
        RECRUITMENT_AND_HR("hr"),
        RETAIL_AND_SALES("sales"),
        SCIENCE("science"),
        SERVICE("srv"),
        STUDENT("student"),
        TELECOMMUNICATIONS("telecom"),
        TOURISM("tourism"),
        TRANSPORTATION("transport");

        override fun type(): Type {
            return Type.JOB_INDUSTRY
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * A data class rather than an enum because the school is free text. It is read back whole,
     * commas included.
     */
    data class School(val school: String) : Info {
        override fun type(): Type {
            return Type.SCHOOL
        }

        override fun value(): String {
            return school
        }
    }

    /**
     * This is the only type with a section list to itself. Values such as "open-minded" use a
     * hyphen, which the comma split leaves whole.
     */
    enum class Personality(val value: String) : Info {
        AMBITIOUS("ambitious"),
        BUBBLY("bubbly"),
        CALM("calm"),
        FRIENDLY("friendly"),
        GENTLE("gentle"),
        HUMOROUS("humorous"),
        INTELLIGENT("intelligent"),
        METICULOUS("meticulous"),
        OPEN_MINDED("open-minded"),
        OPTIMISTIC("optimistic"),
        OUTGOING("outgoing"),
        PASSIONATE("passionate"),
        RELIABLE("reliable"),
        SENTIMENTAL("sentimental"),
        SHY("shy"),
        THOUGHTFUL("thoughtful");

        override fun type(): Type {
            return Type.PERSONALITY
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * Uses the same strings as DrinkingHabit, and only type() tells the two apart, so a saved
     * value has to be read together with its label key.
     */
    enum class SmokingHabit(val value: String) : Info {
        NO("no"),
        YES("yes"),
        OCCASIONALLY("occasionally");

        override fun type(): Type {
            return Type.SMOKING_HABIT
        }

        override fun value(): String {
            return value
        }
    }

    enum class DrinkingHabit(val value: String) : Info {
        NO("no"),
        YES("yes"),
        OCCASIONALLY("occasionally");

        override fun type(): Type {
            return Type.DRINKING_HABIT
        }

        override fun value(): String {
            return value
        }
    }

    enum class Pet(val value: String) : Info {
        NO_PET(""),
        BIRD("bird"),
        CAT("cat"),
        DOG("dog"),
        FISH("fish"),
        HAMSTER("hamster"),
        RABBIT("rabbit"),
        TURTLE("turtle");

        override fun type(): Type {
            return Type.PET
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * These are stored in upper case, unlike every other enum here, so any comparison on the saved
     * text must keep the case.
     */
    enum class Gender(val value: String) : Info {
        MALE("MALE"),
        FEMALE("FEMALE");

        override fun type(): Type {
            return Type.GENDER
        }

        override fun value(): String {
            return value
        }
    }

    /**
     * The single entry carries a fixed text rather than a measured height. Its value field is
     * private, unlike the other enums, so value() is the only way to read it.
     */
    enum class Height(private val value: String) : Info {
        HEIGHT("height value");

        override fun type(): Type {
            return Type.HEIGHT
        }

        override fun value(): String {
            return value
        }
    }

    companion object {
        @JvmStatic
        val BASIC_LABEL_LIST: List<Type> = ArrayList(listOf(
            Type.JOB_INDUSTRY,
            Type.HEIGHT,
            Type.GENDER,
            Type.HOROSCOPE,
            Type.BLOOD_TYPE,
            Type.BODY_TYPE
        ))

        @JvmStatic
        val LIFE_STYLE_LABEL_LIST: List<Type> = ArrayList(listOf(
            Type.SMOKING_HABIT,
            Type.PET,
            Type.DRINKING_HABIT
        ))

        @JvmStatic
        val PERSONALITY_LABEL_LIST: List<Type> = ArrayList(listOf(Type.PERSONALITY))
    }
}
