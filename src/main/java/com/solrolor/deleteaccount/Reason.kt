/*
 * Models a deletion reason as an optional category plus an optional type from one of four
 * per-category enums. All four enums share the Type interface and its integer value. Each type
 * enum can be rebuilt from its integer through its companion create method, and the Category enum
 * lists the five top-level groups.
 */
package com.solrolor.deleteaccount

data class Reason(
    val category: Category ? = null,
    val type: Type ? = null
) {
    /**
     * Gives every type enum a common view, so one Reason can hold a type from any category. The
     * value is the integer code that create matches against.
     */
    interface Type {
        val value: Int
    }

    enum class IFoundMySpecialSomeone(override val value: Int) : Type {
        WE_MET_ON_SOLROLOR(0),
        WE_MET_ON_ANOTHER_DATING_APP(1),
        WE_MET_SOMEWHERE_ELSE(2),
        OTHER_REASONS(3);

        companion object {

            /**
             * Returns the constant whose value equals the argument; for example, 2 gives
             * WE_MET_SOMEWHERE_ELSE. An unknown value makes first throw NoSuchElementException.
             */
            fun create(value: Int): IFoundMySpecialSomeone {
                return IFoundMySpecialSomeone.values().first { value == it.value }
            }
        }
    }

    /**
     * Quality of matching
     */
    enum class QualityOfMatches(override val value: Int) : Type {
        I_DIDNT_GET_ANY_MATCHES(0),
        I_CANT_FIND_MY_TYPE(1),
        I_DIDNT_GET_REPLY_FROM_MY_MATCHES(2),
        I_DIDNT_GET_ENOUGH_INFORMATION_ABOUT_OTHER_USERS(3),
        I_DIDNT_GET_A_DATE(4),
        THERE_ARE_TOO_MANY_SPAM_FAKE_PROFILES(5),
        OTHER_REASONS(6);

        companion object {

            fun create(value: Int): QualityOfMatches {
                return QualityOfMatches.values().first { value == it.value }
            }
        }
    }

    /**
     * Bugs and errors
     */
    enum class BugsErrors(override val value: Int) : Type {
        THE_APP_IS_LAGGY_AND_FREEZES_OFTEN(0),
        LOADING_PROFILES_ARE_SLOW(1),
        MY_FILTERS_ARE_NOT_WORKING(2),
        MY_MATCHES_DISAPPEARED(3),
        MY_CHAT_MESSAGES_DISAPPEARED(4),
        OTHER_REASONS(5);

        companion object {

            fun create(value: Int): BugsErrors {
                return BugsErrors.values().first { value == it.value }
            }
        }
    }

    /**
     * Not happy with the app
     */
    enum class NotHappyWithTheApp(override val value: Int) : Type {
        THIS_APP_IS_HARD_TO_USE(0),
        I_CANNOT_CHANGE_MY_PERSONAL_INFO(1),
        I_GET_TOO_MANY_NOTIFICATIONS(2),
        PREMIUM_IS_TOO_EXPENSIVE(3),
        OTHER_APPS_ARE_BETTER(4),
        OTHER_REASONS(5);

        companion object {

            fun create(value: Int): NotHappyWithTheApp {
                return values().first { value == it.value }
            }
        }
    }

    /**
     * Unlike the type enums, this enum keeps its value private and offers no create lookup from an
     * integer.
     */
    enum class Category(private val value: Int) {
        NOT_HAPPY_WITH_THE_APP(0),
        QUALITY_OF_MATCHES(1),
        BUGS_ERRORS(2),
        I_FOUND_MY_SPECIAL_SOMEONE(3),
        OTHER_REASONS(4);
    }
}
