/*
 * Holds the answers and guesses responses delivered together by one callback.
 */
package com.solrolor.guess.v4.data

import com.solrolor.api.ThriftConnector

data class AnswersAndGuesses(
        val answersResponse: ThriftConnector.AvailableAnswersResponse,
        val guessesResponse: ThriftConnector.GuessMadeByMeResponse
)
