/*
 * Supplies ViewModelProvider with a GuessViewModel built from the user, name, store points, source
 * screen, extra question info, own user id and data provider held by this factory.
 */
package com.solrolor.guess.v4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.guess.v4.data.GuessDataProvider

class GuessViewModelFactory(private val userId: Long,
                            private val userName: String,
                            private val storePoints: Int,
                            private val fromScreenName: String,
                            private val additionalInfoForQuestions: List<String>,
                            private val selfUserId: Long,
                            private val dataProvider: GuessDataProvider) : ViewModelProvider.Factory {
    /**
     * modelClass is never inspected; every call builds a new GuessViewModel and casts it unchecked
     * to T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return GuessViewModel(
            userId,
            userName,
            storePoints,
            fromScreenName,
            additionalInfoForQuestions,
            selfUserId,
            dataProvider
        ) as T
    }
}
