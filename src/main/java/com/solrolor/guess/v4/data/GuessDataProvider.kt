/*
 * Gives a guessing screen one place to load answers and guesses, submit answers, ask questions,
 * read tutorial flags and report metrics, mostly by passing calls to injected managers. Network
 * calls run as RxJava Singles on the io scheduler and call back on the Android main thread, and
 * each subscription is added to one shared CompositeDisposable. The provider registers itself with
 * the given Lifecycle when constructed. From then on it joins the event bus on resume, leaves it
 * on pause, and clears all pending subscriptions on destroy. While registered, it turns
 * account-info events into points updates for the optional listener.
 */
package com.solrolor.guess.v4.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.DirectRequestManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.guess.AskAQuestionManager
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.AccountType
import com.solrolor.store.StoreManager
import com.squareup.otto.Subscribe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class GuessDataProvider(
        private val lifecycle : Lifecycle,
        private val thriftConnector: ThriftConnector,
        private val profileManager: ProfileManager,
        private val questionsAndGuessesManager: QuestionsAndGuessesManager,
        private val bus: BusProvider,
        private val directRequestManager: DirectRequestManager,
        private val askAQuestionManager: AskAQuestionManager,
        private val metricsReporter: MetricsReporter,
        private val storeManager: StoreManager) : LifecycleObserver {

    /**
     * Collects every request started here so dispose can cancel them together; clear leaves it
     * able to accept later requests.
     */
    val subscriptions = CompositeDisposable()

    interface OnPointsUpdatedListener {
        fun onPointsUpdated(newValue: Int)
    }

    /**
     * Only one listener is kept; setting another or null replaces it.
     */
    private var onPointsUpdatedListener: OnPointsUpdatedListener? = null

    init {
        // If the lifecycle is already resumed, adding the observer delivers the missed events at
        // once, so registerBus can run during construction.
        lifecycle.addObserver(this)
    }

    fun setOnPointsUpdatedListener(onPointsUpdatedListener: OnPointsUpdatedListener?) {
        this.onPointsUpdatedListener = onPointsUpdatedListener
    }

    fun loadAvailableAnswersAndGuesses(userId: Long,
                                       onSuccess: ((AnswersAndGuesses) -> Unit)?,
                                       onError: ((Throwable) -> Unit)?) {

        // zip waits for both Singles and emits only when both succeed; if either fails, onError
        // gets that error and onSuccess is not called. Either side may be a ready-made empty
        // response, so a self-guess with no unanswered questions makes no network call at all.
        Single.zip(
                loadAvailableAnswers(),
                loadGuesses(userId),
                BiFunction { answersResponse: ThriftConnector.AvailableAnswersResponse, guessesResponse: ThriftConnector.GuessMadeByMeResponse ->
                    AnswersAndGuesses(answersResponse, guessesResponse) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> subscriptions.add(disposable) }
                .subscribe(
                        { onSuccess?.invoke(it) },
                        {
                            it.printStackTrace()
                            onError?.invoke(it)
                        }
                )
    }

    private fun loadAvailableAnswers(): Single<ThriftConnector.AvailableAnswersResponse> {
        // Answers are fetched from the server only when the manager reports unanswered questions;
        // otherwise an empty list with a null second field is returned immediately.
        return if (userHaveUnAnsweredQuestions()) {
            thriftConnector.getAvailableAnswersRx(profileManager.token, profileManager.userId)
        } else {
            Single.just(ThriftConnector.AvailableAnswersResponse(emptyList(), null))
        }
    }

    private fun loadGuesses(userId: Long): Single<ThriftConnector.GuessMadeByMeResponse> {
        //If the guessed user is not the current one, guesses must be fetched
        return if (profileManager.userId != userId) {
            thriftConnector.getGuessMadeByMeRx(profileManager.token, profileManager.userId, userId)
        } else {
            // Guessing oneself needs no server call, so an empty guess list is returned with both
            // ids equal to the current user's id.
            Single.just(ThriftConnector.GuessMadeByMeResponse(emptyList(), profileManager.userId, userId, null))
        }
    }

    /**
     * userId defaults to the current user's id, read from profileManager at each call. Unlike
     * loadAvailableAnswersAndGuesses, errors are not printed, and with the default null callbacks
     * the result is simply dropped.
     */
    fun submitAnswer(userId: Long = profileManager.userId,
                     answerMap: Map<Int, Int>,
                     onSuccess: ((ThriftConnector.SubmitAnswerResponse) -> Unit)? = null,
                     onError: ((Throwable) -> Unit)? = null) {

        thriftConnector.submitAnswerRx(profileManager.token, userId, answerMap, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> subscriptions.add(disposable) }
                .subscribe(
                        { onSuccess?.invoke(it) },
                        { onError?.invoke(it) }
                )
    }

    fun askAQuestion(userId: Long,
                     questionText: String,
                     userName: String,
                     onSuccess: ((AskAQuestionManager.Result) -> Unit)?,
                     onError: ((Throwable) -> Unit)?) {
        // The manager's Result is delivered on the main thread, and the subscription joins the
        // shared set so destroy cancels it.
        askAQuestionManager.askAQuestion(userId, questionText, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> subscriptions.add(disposable) }
                .subscribe(
                        { onSuccess?.invoke(it) },
                        { onError?.invoke(it) }
                )
    }

    /**
     * Also decides whether loadAvailableAnswers calls the server.
     */
    fun userHaveUnAnsweredQuestions(): Boolean {
        return questionsAndGuessesManager.userHaveUnAnsweredQuestions()
    }

    fun shouldShowSelfGuessTutorial(): Boolean {
        return questionsAndGuessesManager.shouldShowSelfGuessTutorial()
    }

    fun shouldShowGuessTutorial(): Boolean {
        return questionsAndGuessesManager.shouldShowGuessTutorial()
    }

    fun incrementSelfGuessTutorialViewedCount() {
        questionsAndGuessesManager.incrementSelfGuessTutorialViewedCount()
    }

    fun incrementGuessTutorialViewedCount() {
        questionsAndGuessesManager.incrementGuessTutorialViewedCount()
    }

    /**
     * Returns nothing and takes no callbacks, so callers here cannot observe when the reload
     * finishes.
     */
    fun reloadDirectRequestsFromServerAsync() {
        directRequestManager.loadRequestsFromServer()
    }

    fun reportGuessingGameStarted(guesser: Long, guessee: Long) {
        metricsReporter.reportGuessingGameStarted(guesser, guessee)
    }

    fun reportGuessingGameFinished(guesser: Long, guessee: Long) {
        metricsReporter.reportGuessingGameFinished(guesser, guessee)
    }

    fun reportDmSent(receiverId: String, text: String, userName: String) {
        metricsReporter.reportDmSent(receiverId, text, userName)
    }

    fun reportAnswerProvidedForSelf() {
        metricsReporter.reportAnswerProvidedForSelf()
    }

    fun reportGuessIsMadeEvent(guess: Int, guesser: Long, question: String, pointsAwarded: Int, guessee: Long, correctAnswer: Int) {
        metricsReporter.reportGuessIsMadeEvent(guess, guesser, question, pointsAwarded, guessee, correctAnswer)
    }

    fun reportButtonPress(name:String) {
        metricsReporter.reportButtonPress(name)
    }

    /**
     * Cost of a direct message as the store manager reports it, read again on every call.
     */
    fun directMessagePrice(): Int = storeManager.getDirectMessageCost()

    /**
     * The bus calls this only while registered, between resume and pause. Unsuccessful events are
     * dropped, and nothing is reported when info, the CURRENT entry or its balance is null; for
     * example, a balance of 250 reaches the listener as 250.
     */
    @Subscribe
    fun onReceivedAccountInfo(event: ThriftConnector.AccountInfoResponse) {
        if (!event.isSuccessful) return
        event.info?.get(AccountType.CURRENT)?.balance?.toLong()?.let { balance->
            onPointsUpdatedListener?.onPointsUpdated(balance.toInt())
        }
    }

    /**
     * Joining on resume and leaving on pause keeps account events from reaching a paused screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() {
        bus.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() {
        bus.unregister(this)
    }

    /**
     * Clearing cancels every pending request started here, so none of their callbacks run after
     * destroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun dispose() {
        subscriptions.clear()
    }
}
