package com.solrolor.data.managers;

/**
 * Three named states for how many of a guessee's questions were guessed.
 */
public enum GuesseeQuestionStatus {
    NONE_BE_GUESSED, PARTIAL_BE_GUESSED, ALL_BE_GUESSED
}
