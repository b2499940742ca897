/*
 * Classifies a sign-up name by scanning its UTF-16 characters in order and returning the error for
 * the first one that is not a letter or whitespace. A name without such a character, including an
 * empty one, is VALID.
 */
package com.solrolor.validator

class SignUpNameValidator {
    enum class ResultType {
        VALID, ERROR_NUMBER, ERROR_SYMBOL, ERROR_EMOJI
    }

    fun processName(name: String): ResultType {
        // The first offending character decides the result: "a!1" gives ERROR_SYMBOL, "a1!" gives
        // ERROR_NUMBER.
        name.forEach {
            when {
                isCharValid(it) -> { }
                isLetter(it) -> { }
                isWhitespace(it) -> { }
                isNumber(it) -> return ResultType.ERROR_NUMBER
                // Because each char is one UTF-16 unit, any character outside the Basic
                // Multilingual Plane reaches this branch on its first surrogate.
                isEmoji(it) -> return ResultType.ERROR_EMOJI
                else -> return ResultType.ERROR_SYMBOL
            }
        }
        return ResultType.VALID
    }

    private fun isCharValid(c: Char): Boolean = isLetter(c) || isWhitespace(c)

    private fun isLetter(c: Char): Boolean = Character.isLetter(c)

    private fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c)

    private fun isNumber(c: Char): Boolean = Character.isDigit(c)

    // Emoji are stored as surrogate pairs in UTF-16
    private fun isEmoji(c: Char): Boolean = Character.getType(c) == Character.SURROGATE.toInt()

}
