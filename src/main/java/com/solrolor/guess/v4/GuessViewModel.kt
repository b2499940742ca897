/*
 * Runs a swipe-card guessing game against one user's profile, either the viewer's own (userId
 * equals selfUserId) or someone else's. Lifecycle callbacks load answers and guesses through
 * dataProvider, and the results become ViewState entries in stateQueue. pushNextState releases
 * those entries one at a time into viewState. Swipes come in through processCardExit and are
 * routed to self-answering, guessing or asking a final question, each of which may queue further
 * states. Normal steps are added at the tail of the queue, while result and end states are pushed
 * to its head so they show next; errors, exits and price checks are sent as one-shot events.
 */
package com.solrolor.guess.v4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.solrolor.api.ThriftConnector
import com.solrolor.guess.AskAQuestionManager
import com.solrolor.guess.model.item.AskFinalQuestionItem
import com.solrolor.guess.model.item.Item
import com.solrolor.guess.model.item.SingleQuestionItem
import com.solrolor.guess.v4.data.GuessDataProvider
import com.solrolor.guess.v4.data.GuessDataProvider.OnPointsUpdatedListener
import com.solrolor.live.SingleLiveEvent
import com.solrolor.live.SingleLiveEvent.Companion.callNotifyAny
import timber.log.Timber
import java.util.LinkedList

class GuessViewModel(
    val userId: Long,
    private val userName: String,
    private var creditBalance: Int,
    private val fromScreenName: String,
    private val additionalInfoForQuestions: List<String>,
    val selfUserId: Long,
    val dataProvider: GuessDataProvider
) : ViewModel(), LifecycleObserver, OnPointsUpdatedListener {

    /**
     * Guards startGuessingGame so a later ON_START does not reload or requeue states; it is
     * cleared on create and destroy.
     */
    private var startedGuessingGame = false

    /**
     * Counts toward a target of 5 and includes guesses made before this session:
     * handleQuestionsForGuess seeds it with 5 minus the cards shown. For example, with 2 earlier
     * guesses and 3 cards it starts at 2 and reaches 5 on the third card.
     */
    private var guessedSoFar = 0
    /**
     * Compared with the number of cards in the SELF_GUESS state to detect the last self-answer.
     */
    private var selfGuessedSoFar = 0
    var finishedSelfGuesses = false
        private set
    var finishedAskingQuestion = false
    private var pointsEarned = 0
    /**
     * When set by five correct guesses, the final question skips the price check in canProcessItem
     * and pushAskAQuestionState.
     */
    private var userWonTheFreeQuestion = false
    /**
     * Set by updateViewState as soon as a GUESS_RESULT_WRONG or GUESS_RESULT_CORRECT state is
     * emitted.
     */
    private var finishedGuesses = false

    enum class Status {
        LOADING, SELF_GUESS_TUTORIAL, SELF_GUESS, SELF_GUESS_END, GUESS_TUTORIAL, GUESS, GUESS_RESULT_WRONG, GUESS_RESULT_CORRECT, ASK_QUESTION, END
    }

    /**
     * points defaults to 0, but the first state is built with creditBalance, and later states are
     * copies of currentState, so they carry its points unless overridden.
     */
    data class ViewState(
        val status: Status,
        val questions: List<Item>,
        val points: Int = 0,
        val pointsEarned: Int = 0
    )

    internal val viewState = MutableLiveData<ViewState>()
    /**
     * Mirrors the last state given to viewState; new states are copies of it, and processCardExit
     * and onPointsUpdated branch on its status.
     */
    private var currentState: ViewState = ViewState(
        Status.LOADING,
        emptyList(),
        creditBalance
    )

    val exitGame = SingleLiveEvent<Status>()
    val cannotGuess = SingleLiveEvent<Any>()
    val showInsufficientPoints = SingleLiveEvent<Any>()
    val showError = SingleLiveEvent<Any>()

    /**
     * Ordering rules: add appends to the tail, push inserts at the head, and remove takes from the
     * head, so pushed result states jump ahead of anything already queued.
     */
    private val stateQueue = LinkedList<ViewState>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        startedGuessingGame = false
        dataProvider.setOnPointsUpdatedListener(this)
        dataProvider.reportGuessingGameStarted(selfUserId, userId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun loadData() {
        startGuessingGame()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        startedGuessingGame = false
        dataProvider.reportGuessingGameFinished(selfUserId, userId)
    }

    fun getFinishedGuesses(): Boolean {
        return this.finishedGuesses
    }

    /**
     * Emitting through viewState.value uses LiveData.setValue, which must run on the main thread.
     */
    fun updateViewState(state: ViewState) {
        currentState = state
        viewState.value = currentState.also {
            if (it.status == Status.GUESS_RESULT_CORRECT || it.status == Status.GUESS_RESULT_WRONG) {
                finishedGuesses = true
            }
        }
    }

    private fun startGuessingGame() {
        // The LOADING state is shown at once. Playing your own profile with no unanswered
        // questions ends in showError without loading anything.
        if (startedGuessingGame) return
        startedGuessingGame = true
        stateQueue.add(
            currentState.copy(
                status = Status.LOADING
            )
        )
        pushNextState()

        if (!dataProvider.userHaveUnAnsweredQuestions() && userId == selfUserId) {
            showError.callNotifyAny()
        } else {
            loadAnswersAndGuesses()
        }
    }

    private fun loadAnswersAndGuesses() {
        // The first lambda receives both responses, and the second reports a load failure. An own
        // game needs a successful answersResponse. Another user's game needs a successful
        // guessesResponse with at least 5 questions, otherwise showError fires.
        dataProvider.loadAvailableAnswersAndGuesses(userId, { answersAndGuesses ->
            when {
                userId == selfUserId && !answersAndGuesses.answersResponse.isSuccessful -> showError.callNotifyAny()
                userId != selfUserId && (!answersAndGuesses.guessesResponse.isSuccessful || answersAndGuesses.guessesResponse.questions.size < 5) -> showError.callNotifyAny()
                else -> {
                    // Counts questions in guessesResponse whose submittedAnswer is neither null
                    // nor 0. When playing someone else, self-answering is offered only if there
                    // are at least 5 of these.
                    val alreadyGuessedQuestions =
                        answersAndGuesses.guessesResponse.questions.filter { it.submittedAnswer != null && it.submittedAnswer != 0 }

                    if (answersAndGuesses.answersResponse.isSuccessful && (userId == selfUserId || alreadyGuessedQuestions.size >= 5)) {
                        // Called before handleQuestionsForGuess so that self-answer states are
                        // queued and shown first. The guess states then wait behind them, because
                        // currentState is no longer LOADING.
                        handleSelfGuesses(answersAndGuesses.answersResponse)
                    }

                    if (userId != selfUserId) {
                        handleQuestionsForGuess(answersAndGuesses.guessesResponse)
                    }
                }
            }
        }, { showError.callNotifyAny() })
    }

    private fun handleSelfGuesses(answersResponse: ThriftConnector.AvailableAnswersResponse) {
        // A submittedAnswer of null or 0 both count as unanswered; each such question becomes a
        // card with startMode 0 bound to selfUserId.
        val missingSelfAnswers = answersResponse.questions.filter {
            it.submittedAnswer == null || it.submittedAnswer == 0
        }
        val selfGuessItems = missingSelfAnswers.map {
            SingleQuestionItem(it).apply {
                this.userId = selfUserId
                startMode = 0
            }
        }

        // With no unanswered questions nothing is queued or pushed here, and the screen stays on
        // LOADING unless handleQuestionsForGuess advances it.
        if (!selfGuessItems.isEmpty()) {
            // The tutorial is only offered while playing someone else's profile.
            if (dataProvider.shouldShowSelfGuessTutorial() && userId != selfUserId) {
                stateQueue.add(
                    currentState.copy(
                        status = Status.SELF_GUESS_TUTORIAL
                    )
                )
            }

            stateQueue.add(
                currentState.copy(
                    status = Status.SELF_GUESS,
                    questions = selfGuessItems
                )
            )
            pushNextState()
        }
    }

    private fun handleQuestionsForGuess(guessResponse: ThriftConnector.GuessMadeByMeResponse) {
        guessResponse.questions.forEach {
            Timber.d(
                "Question ${it.questionText} : ${it.leftAnswerId} : ${it.rightAnswerId} : ${it.submittedGuess} : ${it.submittedAnswer}"
            )
        }

        val alreadyAnsweredQuestions =
            guessResponse.questions.filter { it.submittedAnswer != null && it.submittedAnswer != 0 }
        val alreadyGuessedQuestions =
            guessResponse.questions.filter { it.submittedGuess != null && it.submittedGuess != 0 }
        val missingGuesses =
            guessResponse.questions.filter { it.submittedGuess == null || it.submittedGuess == 0 }
        // Questions that have both a guess and an answer where the two differ. If any exist, no
        // guess round is queued and only the final ASK_QUESTION state follows.
        val askedQuestionsCorrectly =
            alreadyGuessedQuestions.intersect(alreadyAnsweredQuestions).filter {
                it.submittedGuess != it.submittedAnswer
            }

        if (askedQuestionsCorrectly.isEmpty()) {
            // Fewer than 5 answered questions fires cannotGuess. With 5 or more guesses already
            // made, no new guess cards are built.
            if (alreadyAnsweredQuestions.size >= 5) {
                if (alreadyGuessedQuestions.size < 5) {
                    var count = alreadyGuessedQuestions.size
                    // Takes unguessed questions that have been answered, up to the number still
                    // needed to reach 5. For example, 6 answered and 2 guessed gives at most 3
                    // cards.
                    val questionsToTheUser =
                        missingGuesses.intersect(alreadyAnsweredQuestions).take(5 - alreadyGuessedQuestions.size)
                            .map {
                                SingleQuestionItem(it).apply {
                                    this.userId = this@GuessViewModel.userId
                                    startMode = 1
                                    // count starts at the number of earlier guesses, so with 2
                                    // guessed and 3 cards the indices read are 2, 3 and 4.
                                    // additionalInfoForQuestions needs at least that many entries.
                                    additionalInfo = additionalInfoForQuestions[count++]
                                }
                            }

                    if (dataProvider.shouldShowGuessTutorial()) {
                        stateQueue.add(
                            currentState.copy(
                                status = Status.GUESS_TUTORIAL
                            )
                        )
                    }

                    guessedSoFar =
                        5 - questionsToTheUser.size
                    stateQueue.add(
                        currentState.copy(
                            status = Status.GUESS,
                            questions = questionsToTheUser
                        )
                    )
                }
            } else cannotGuess.callNotifyAny()
        }

        // The last three questions of the response, whatever their answer or guess status, become
        // the choices offered on the final ask card.
        val finalTypedQuestions = guessResponse.questions
            .takeLast(3)
            .map {
                SingleQuestionItem(it).apply {
                    this.userId = this@GuessViewModel.userId
                    startMode = 1
                }
            }

        // Set the final "ASK_QUESTION" state "queued" always after all other states
        val askAQuestionState = AskFinalQuestionItem(finalTypedQuestions)
        stateQueue.add(
            currentState.copy(
                status = Status.ASK_QUESTION,
                questions = listOf(askAQuestionState)
            )
        )

        // Advances only if no self-answer state has already replaced LOADING; otherwise the queued
        // states wait for the user's actions.
        if (currentState.status == Status.LOADING) {
            pushNextState()
        }
    }

    fun onSelfGuessTutorialCompleted() {
        // While the SELF_GUESS_END screen is shown, leaving it does not increase the tutorial
        // viewed count; in both cases the queue moves on.
        if (currentState.status != Status.SELF_GUESS_END) {
            dataProvider.incrementSelfGuessTutorialViewedCount()
        }
        pushNextState()
    }

    fun onGuessTutorialCompleted() {
        dataProvider.incrementGuessTutorialViewedCount()
        pushNextState()
    }

    fun onExitGuessingGame() {
        // Sends the status the user left from, so observers can react to the stage of the game.
        exitGame.value = currentState.status
    }

    fun processCardExit(dataObject: Any, isRightSwipe: Boolean) {
        // Question cards are handled only in the SELF_GUESS or GUESS states and are ignored in any
        // other state. The ask card is handled in any state.
        when (dataObject) {
            is SingleQuestionItem -> {
                if (currentState.status == Status.SELF_GUESS) {
                    answerSelfQuestion(dataObject, isRightSwipe)
                } else if (currentState.status == Status.GUESS) {
                    makeAGuess(dataObject, isRightSwipe)
                }
            }
            is AskFinalQuestionItem -> askAQuestion(dataObject)
        }
    }

    private fun answerSelfQuestion(dataObject: SingleQuestionItem, isTheGuessYes: Boolean) {
        selfGuessedSoFar++
        if (selfGuessedSoFar == currentState.questions.size) {
            finishedSelfGuesses = true
            dataProvider.reportAnswerProvidedForSelf()
            if (userId == selfUserId) {
                stateQueue.push(currentState.copy(status = Status.END))
            } else {
                stateQueue.push(currentState.copy(status = Status.SELF_GUESS_END))
            }
            pushNextState()
        }

        val answer = HashMap<Int, Int>()
        // A right swipe submits rightAnswerId, and a left swipe submits leftAnswerId.
        val rightAnswer =
            if (isTheGuessYes) dataObject.question.rightAnswerId else dataObject.question.leftAnswerId
        answer[dataObject.question.questionId] = rightAnswer
        val earned = 5

        // The 5 points are added locally before the server replies.
        creditBalance += earned
        pointsEarned += earned

        dataProvider.submitAnswer(
            answerMap = answer,
            onSuccess = { response ->
                if (response.isSuccessful) {
                    dataProvider.reportGuessIsMadeEvent(rightAnswer,
                        selfUserId,
                        dataObject.question.questionTextThirdPerson,
                        earned,
                        selfUserId,
                        0)
                } else {
                    showError.callNotifyAny()
                }
            },
            onError = { showError.callNotifyAny() }
        )
    }

    private fun makeAGuess(dataObject: SingleQuestionItem, isTheGuessYes: Boolean) {
        guessedSoFar++
        val answer = HashMap<Int, Int>()
        val rightAnswer =
            if (isTheGuessYes) dataObject.question.rightAnswerId else dataObject.question.leftAnswerId
        answer[dataObject.question.questionId] = rightAnswer

        val earned = 10

        // The profile owner's answer, with null treated as 0, is compared with the swiped choice.
        val submittedAnswer = dataObject.question.submittedAnswer ?: 0
        // A wrong guess pushes GUESS_RESULT_WRONG to the head and ends the round at once. A
        // correct one adds 10, and only when guessedSoFar reaches 5 is GUESS_RESULT_CORRECT shown.
        // The guess is submitted in both cases.
        if (submittedAnswer != rightAnswer) {
            stateQueue.push(
                currentState.copy(
                    status = Status.GUESS_RESULT_WRONG,
                    points = creditBalance,
                    pointsEarned = pointsEarned
                )
            )
            pushNextState()
        } else {
            creditBalance += earned
            pointsEarned += earned
            if (guessedSoFar == 5) {
                userWonTheFreeQuestion = true
                stateQueue.push(
                    currentState.copy(
                        status = Status.GUESS_RESULT_CORRECT,
                        points = creditBalance,
                        pointsEarned = pointsEarned
                    )
                )
                pushNextState()
            }
        }

        dataProvider.submitAnswer(
            userId,
            answer,
            { response ->
                if (response.isSuccessful) {
                    dataProvider.reportGuessIsMadeEvent(
                        rightAnswer,
                        selfUserId,
                        dataObject.question.questionTextThirdPerson,
                        earned,
                        userId,
                        submittedAnswer
                    )
                } else {
                    showError.callNotifyAny()
                }
            },
            { showError.callNotifyAny() })
    }

    private fun askAQuestion(dataObject: AskFinalQuestionItem) {
        // Nothing beyond this report happens if the card has no picked question.
        dataProvider.reportButtonPress("SendMessageFr$fromScreenName")
        dataObject.picked?.question?.let {
            dataProvider.askAQuestion(
                userId,
                it.questionTextFirstPerson,
                userName,
                { response ->
                    if (response.success) {
                        // On success the direct requests are reloaded only for DIRECT_REQUEST
                        // results. END is then appended and the queue advanced, so END shows once
                        // nothing else is ahead of it.
                        finishedAskingQuestion = true
                        if (response.type == AskAQuestionManager.Result.Type.DIRECT_REQUEST) {
                            dataProvider.reloadDirectRequestsFromServerAsync()
                        }
                        dataProvider.reportDmSent(
                            response.userId.toString(),
                            response.text,
                            fromScreenName
                        )
                        stateQueue.add(
                            currentState.copy(
                                status = Status.END
                            )
                        )
                        pushNextState()
                    } else {
                        showError.callNotifyAny()
                    }
                },
                { showError.callNotifyAny() }
            )
        }
    }

    fun pushNextState() {
        // No-op on an empty queue, leaving the current state on screen.
        if (!stateQueue.isEmpty()) {
            updateViewState(stateQueue.remove())
        }
    }

    fun canProcessItem(item: Item): Boolean {
        if (item is AskFinalQuestionItem) {
            // The price gate applies only to the ask card. For example, a balance of 20 against a
            // price of 30, with no free question won, fires showInsufficientPoints and returns
            // false.
            if (!userWonTheFreeQuestion && creditBalance < dataProvider.directMessagePrice()) {
                showInsufficientPoints.callNotifyAny()
                return false
            }
        }
        return true
    }

    fun pushAskAQuestionState() {
        // Same gate as canProcessItem; the queue advances only when the user may afford the
        // question or has won it free.
        if (!userWonTheFreeQuestion && creditBalance < dataProvider.directMessagePrice()) {
            showInsufficientPoints.callNotifyAny()
            return
        }
        pushNextState()
    }

    override fun onPointsUpdated(points: Int) {
        // The balance is only refreshed while the ask screen or a guess result screen is shown,
        // since that is where it is checked against the price.
        if (currentState.status != Status.ASK_QUESTION &&
            currentState.status != Status.GUESS_RESULT_WRONG &&
            currentState.status != Status.GUESS_RESULT_CORRECT
        ) return
        creditBalance = points
    }

    companion object {

    }
}
