/*
 * Defines the app bar's left and right button kinds and turns raw string values into them by
 * comparing case-insensitively against VALUE.
 */
package com.solrolor.web.model

import java.util.Locale

class WebAppbar {
    enum class LeftButtonType {
        CLOSE,
        BACK,
        NONE
    }

    enum class RightButtonType {
        DONE, NONE
    }

    class Parser {
        /**
         * Only "hidden", in any case, gives NONE; any other text, empty included, gives BACK, so
         * this parser never returns CLOSE.
         */
        fun parseLeftButtonType(value: String): LeftButtonType {
            return if (value.toLowerCase(Locale.getDefault()) == VALUE.HIDDEN.toLowerCase(Locale.getDefault()))
                LeftButtonType.NONE
            else
                LeftButtonType.BACK
        }

        /**
         * "done", in any case, gives DONE; every other value gives NONE.
         */
        fun parseRightButtonType(value: String): RightButtonType {
            return if (value.toLowerCase(Locale.getDefault()) == VALUE.DONE.toLowerCase(Locale.getDefault()))
                RightButtonType.DONE
            else
                RightButtonType.NONE
        }
    }

    object VALUE {
        val HIDDEN = "hidden"
        val DONE = "done"
    }
}
