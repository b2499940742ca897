package com.solrolor.data.managers;

/**
 * Three named states for how many guesses a guesser has made.
 */
public enum GuesserQuestionStatus {
    NO_GUESS, PARTIAL_GUESSES, ALL_GUESSES
}
