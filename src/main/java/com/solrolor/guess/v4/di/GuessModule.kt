/*
 * Dagger module that supplies the guess screen's data provider and view-model factory, carrying
 * the per-screen values passed to its constructor. The data provider is built from the lifecycle
 * plus injected managers. The factory receives that provider along with the captured user details
 * and the current profile's user id, so providing the factory also requires providing the data
 * provider.
 */
package com.solrolor.guess.v4.di

import androidx.lifecycle.Lifecycle

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.DirectRequestManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.guess.AskAQuestionManager
import com.solrolor.guess.v4.GuessViewModelFactory
import com.solrolor.guess.v4.data.GuessDataProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.store.StoreManager

import dagger.Module
import dagger.Provides

/**
 * Constructor values are fixed when the module is created, so a new module instance is needed for
 * each different target user or source screen.
 */
@Module
class GuessModule(
    private val lifecycle: Lifecycle,
    private val userId: Long,
    private val userName: String,
    private val storePoints: Int,
    private val fromScreenName: String,
    private val additionalInfoForQuestions: List<String>
) {

    @Provides
    fun providesGuessDataProvider(
        thriftConnector: ThriftConnector,
        profileManager: ProfileManager,
        questionsAndGuessesManager: QuestionsAndGuessesManager,
        bus: BusProvider,
        directRequestManager: DirectRequestManager,
        askAQuestionManager: AskAQuestionManager,
        metricsReporter: MetricsReporter,
        storeManager: StoreManager
    ) = GuessDataProvider(
        lifecycle,
        thriftConnector,
        profileManager,
        questionsAndGuessesManager,
        bus,
        directRequestManager,
        askAQuestionManager,
        metricsReporter,
        storeManager
    )

    /**
     * Two user ids reach the factory: userId is the module argument, while profileManager.userId
     * is read from the injected ProfileManager at the moment of provision.
     */
    @Provides
    fun providesGuessViewModelFactory(
        profileManager: ProfileManager,
        dataProvider: GuessDataProvider
    ) =
        GuessViewModelFactory(
            userId,
            userName,
            storePoints,
            fromScreenName,
            additionalInfoForQuestions,
            profileManager.userId,
            dataProvider
        )
}
