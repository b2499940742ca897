/*
 * Background WorkManager job that fetches unseen targeted cards from the server and hands them to
 * the local ORM service, then posts a completion event on the bus. At construction, init asks the
 * user component to inject this worker, and the collaborator fields are filled only through the
 * setters. doWork gates on the profile manager. runTargetedCardsTask reads the optional card type
 * from the input data and calls downloadCards for that one type or for every type. downloadCards
 * fetches a single page and passes the list to synchronizeTargetedCards.
 */
package com.solrolor.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.Application
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.TargetedCardsManager
import com.solrolor.room.CommonOrmService
import com.solrolor.room.entity.SolrolorTargetedCard
import com.solrolor.sdk.v2.CardType
import timber.log.Timber

/**
 * Scheduled solrolor targeted cards tasks.
 */
class TaskWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    /**
     * Caps the number of cards asked for in one unseenCards call; no further pages are requested.
     */
    private val PAGE_SIZE: Short = 20
    private var busProvider: BusProvider? = null
    private var profileManager: ProfileManager? = null
    private var commonOrmService: CommonOrmService? = null
    private var thriftConnector: ThriftConnector? = null
    override fun doWork(): Result {
        // A null profile manager ends the work as a failure. The bus, connector and ORM fields are
        // used later with !! and are not checked here.
        return if (profileManager != null) runTargetedCardsTask() else {
            Timber.e("[TaskWorker] RESULT_FAILURE, profile manager is empty")
            Result.failure()
        }
    }

    private fun runTargetedCardsTask(): Result {
        Timber.e("[TaskWorker] runTargetedCardsTask")
        // Without a user the work fails before any download is attempted.
        if (!profileManager!!.hasUser()) {
            Timber.e("[TaskWorker] runTargetedCardsTask, has no user")
            return Result.failure()
        } else {
            Timber.e("[TaskWorker] gei, targetedCard, runTargetedCardsTask, profile != null: %s, fullProfile != null: %s", profileManager!!.solrolorProfile != null, profileManager!!.fullUserProfile != null)
            val scheduledTime = inputData.getLong("scheduledTime", 0)
            val cardType: CardType?
            cardType = if (inputData.getInt("cardType", -1) != -1) {
                CardType.findByValue(inputData.getInt("cardType", 0))
            } else {
                null
            }
            if (cardType != null) { // task for specific type (cardType)
                Timber.e("[TaskWorker] runTargetedCardsTask, cardType: $cardType")
                // Single-type path: download, post an event that carries this type, and report
                // success. Exceptions outside downloadCards are not caught here.
                downloadCards(cardType)
                busProvider!!.post(TargetedCardsManager.TargetedCardsDownloadedEvent(cardType))
                return Result.success()
            }
            try { // task for all cardType
                // Every CardType is visited, but downloadCards acts only on DYNAMIC_LAYOUT, so the
                // other types do nothing.
                for (type in CardType.values()) {
                    downloadCards(type)
                }
                busProvider!!.post(TargetedCardsManager.TargetedCardsDownloadedEvent())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return Result.success()
    }

    private fun downloadCards(cardType: CardType) {
        Timber.d("[TaskWorker] downloading card type = %s", cardType.toString())
        Timber.e("[TaskWorker] gei, downloading card type = %s", cardType.toString())
        try {
            // Only DYNAMIC_LAYOUT cards are fetched and stored; other types return without
            // touching the ORM service.
            if (cardType === CardType.DYNAMIC_LAYOUT) {
                val solrolorTargetedCards: MutableList<SolrolorTargetedCard> = ArrayList()
                for (card in thriftConnector!!.unseenCards(profileManager!!.token, cardType, PAGE_SIZE)) {
                    val solrolorTargetedCard: SolrolorTargetedCard = SolrolorTargetedCard(card)
                    Timber.d("[TaskWorker] -------------------------------------------------------------------------")
                    Timber.d("[TaskWorker] adding card to db")
                    Timber.d(solrolorTargetedCard.toString())
                    Timber.d("[TaskWorker] -------------------------------------------------------------------------")
                    Timber.e("[TaskWorker] gei, downloadCard: %s", solrolorTargetedCard.toString())
                    solrolorTargetedCards.add(solrolorTargetedCard)
                }
                // Called once per type with the whole fetched list, after the loop ends. An
                // exception during the fetch skips this call.
                commonOrmService!!.synchronizeTargetedCards(solrolorTargetedCards, cardType)
            }
        } catch (e: Exception) {
            // Every failure is recorded in Crashlytics and swallowed, so callers still post their
            // event and report success.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun setCommonOrmService(commonOrmService: CommonOrmService?) {
        this.commonOrmService = commonOrmService
    }

    fun setProfileManager(profileManager: ProfileManager?) {
        this.profileManager = profileManager
    }

    fun setBusProvider(busProvider: BusProvider?) {
        this.busProvider = busProvider
    }

    /**
     * Runs during construction, before WorkManager calls doWork.
     */
    init {
        Application.getUserComponent().inject(this)
    }

    fun setThriftConnector(thriftConnector: ThriftConnector?) {
        this.thriftConnector = thriftConnector
    }
}
