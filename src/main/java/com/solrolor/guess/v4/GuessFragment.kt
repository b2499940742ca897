/*
 * Runs a card-based guessing game about one friend and shows whatever screen the GuessViewModel's
 * current status calls for. onCreate reads the friend's id, name, avatar and source screen from
 * the arguments and builds an injected component. onCreateView then needs that component's factory
 * to create the view model, observe it and wire the views, so the two steps must happen in that
 * order. Each ViewState is passed to renderState, which shows one child of contentLayout, sets up
 * the stories progress bar and the header, and fills or clears the card adapter. Swipes, tutorial
 * taps and back presses go back into the view model, and exit() turns its finished flags into the
 * activity result.
 */
package com.solrolor.guess.v4

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.controller.HandleInsufficientPoints
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.databinding.FragmentGuessBinding
import com.solrolor.ext.hide
import com.solrolor.ext.hideAllChildrenExcept
import com.solrolor.ext.isVisible
import com.solrolor.ext.show
import com.solrolor.guess.QuestionnaireActivity
import com.solrolor.guess.QuestionnaireAdapter
import com.solrolor.guess.model.item.AskFinalQuestionItem
import com.solrolor.guess.model.item.Item
import com.solrolor.guess.v4.GuessViewModel.Status
import com.solrolor.guess.v4.di.GuessModule
import com.solrolor.store.StoreManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.PointsUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.UiUtils
import com.solrolor.view.newswipe.view.VerticalStackLayoutView
import com.solrolor.views.AlertDialogUtils
import com.solrolor.views.StoriesProgressView
import com.solrolor.views.stackview.ScreenUtil
import com.toast.ToastMaker
import javax.inject.Inject

/**
 * Implements Observer so the fragment itself can be passed to viewState.observe, and every emitted
 * state reaches onChanged and then renderState.
 */
class GuessFragment : Fragment(), Observer<GuessViewModel.ViewState> {

    @Inject
    lateinit var guessViewModelFactory: GuessViewModelFactory

    /**
     * Created in initViews; it feeds questions to the vertical card stack, and
     * addAllIntoVerticalViewPager and clearVerticalViewPager replace its contents.
     */
    lateinit var adapter: QuestionnaireAdapter

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var giftsManager: GiftsManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var storeManager: StoreManager

    /**
     * Assigned in initViewModel; the dialogs, swipe listeners and exit() all read it, so they only
     * work after onCreateView has run.
     */
    private lateinit var viewModel: GuessViewModel

    /**
     * pause and resume check isInitialized because onCreateView can return null without inflating
     * anything.
     */
    lateinit var binding: FragmentGuessBinding

    private var userName: String = ""

    private var userAvatar: String? = null

    /**
     * Stays -1 when the arguments carry no "extra_user_id".
     */
    private var userId = -1L

    private var pointsToBeAwarded = 10

    private var fromScreenName = ""

    companion object {

        private val TAG: String = GuessFragment::class.java.canonicalName

        fun getTAG(): String = TAG

        /**
         * A null bundle leaves arguments unset, and onCreate then finishes the host activity.
         */
        fun newInstance(bundle: Bundle?): GuessFragment {
            val f = GuessFragment()
            bundle?.let { f.arguments = it }
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, inject is skipped, so guessViewModelFactory is never set and
        // onCreateView returns null.
        if (arguments == null) {
            activity?.finish()
            return
        }
        // The id arrives as a string and is parsed with toLong, so "42" becomes 42L and a missing
        // value becomes -1L. A non-numeric string throws NumberFormatException.
        userId = (arguments?.getString("extra_user_id") ?: "-1").toLong()
        userAvatar = arguments?.getString("extra_user_avatar")
        userName = arguments?.getString("extra_user_name") ?: ""
        pointsToBeAwarded = arguments?.getInt("extra_awarded_points", 10) ?: 10
        fromScreenName = arguments?.getString("from_screen_name") ?: ""

        // Must follow the argument reads, because GuessModule is built from userId, userName and
        // fromScreenName.
        inject()
    }

    private fun inject() {
        // Reads the point balance from shared preferences once and hands it to the module as the
        // starting credit.
        val currentCredit = SharedPreferenceUtils.getPoints(activity)
        // Creates the guess subcomponent from the user component, and inject(this) fills every
        // @Inject field above.
        Application.getUserComponent().plusGuessComponent(
            GuessModule(
                this.lifecycle,
                userId,
                userName,
                currentCredit,
                fromScreenName,
                getAdditionalInfoForQuestions()
            )
        ).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An uninitialized factory means onCreate bailed out early, so no view is built and no
        // injected field is touched.
        if (!::guessViewModelFactory.isInitialized) return null
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_guess, container, false)
        initViewModel()
        initViews()
        return binding.root
    }

    private fun initViewModel() {
        // The factory supplies GuessViewModel's dependencies. addObserver means the view model
        // must itself be a lifecycle observer that receives this fragment's lifecycle events.
        viewModel = ViewModelProviders.of(this, guessViewModelFactory)[GuessViewModel::class.java]
        lifecycle.addObserver(viewModel)
        viewModel.viewState.observe(this, this)
        handleExitGame()
        // Each emission pauses the progress bar and shows the "friend has not answered" dialog.
        viewModel.cannotGuess.observe(this) {
            showDialogForCannotGuess()
        }
        // Passes the "profile_guess" source tag to the shared insufficient-points handling.
        viewModel.showInsufficientPoints.observe(this) {
            HandleInsufficientPoints().handleInsufficientPointsForSendingDM(
                subscriptionManager,
                configManager,
                activity,
                "profile_guess"
            )
        }
        // An error shows a toast and then leaves. exit() still returns whatever result the
        // finished flags allow.
        viewModel.showError.observe(this) {
            showToastError()
            exit()
        }
    }

    /**
     * Returns a five-element list: an empty first entry followed by four resource strings.
     * getString needs an attached fragment, which is the case during onCreate.
     */
    private fun getAdditionalInfoForQuestions(): List<String> {
        return listOf(
            "",
            getString(R.string.guess_question_additional_info_1),
            getString(R.string.guess_question_additional_info_2),
            getString(R.string.guess_question_additional_info_3),
            getString(R.string.guess_question_additional_info_4)
        )
    }

    /**
     * Picks the exit dialog that matches the current game stage. For example, GUESS_RESULT_WRONG
     * gets the ask-question dialog, while statuses not listed, such as LOADING or END, exit at
     * once without asking.
     */
    private fun handleExitGame() {
        viewModel.exitGame.observe(this) { status ->
            when (status) {
                Status.SELF_GUESS_TUTORIAL, Status.SELF_GUESS -> showExitDialogDuringSelfGuess()
                Status.SELF_GUESS_END, Status.GUESS_TUTORIAL, Status.GUESS -> showExitDialogDuringGuess()
                Status.ASK_QUESTION, Status.GUESS_RESULT_CORRECT, Status.GUESS_RESULT_WRONG -> showExitDialogDuringAskingQuestion()
                else -> exit()
            }
        }
    }

    /**
     * The message fills in userName twice and the current gift price. The end button finishes the
     * activity directly without setting a result, unlike exit().
     */
    private fun showDialogForCannotGuess() {
        pauseStoriesProgressBar()
        val title = getString(R.string.guess_game_exit_dialog_title)
        val message = getString(
            R.string.guess_game_friend_has_not_answered,
            userName,
            userName,
            giftsManager.giftsPrice.toString()
        )
        // Both the positive button and the trailing callback resume the progress bar that was
        // paused above.
        AlertDialogUtils.showAlertWithTitle(activity, title, message,
            getString(R.string.guess_game_ask_question),
            { _, _ -> resumeStoriesProgressBar() },
            getString(R.string.guess_game_exit_dialog_end_button),
            { _, _ -> activity?.finish() },
            false, true,
            { resumeStoriesProgressBar() })
    }

    /**
     * This and the next two dialogs follow the same pattern: pause the bar, resume it on continue,
     * call exit() on the end button. Only the texts differ.
     */
    private fun showExitDialogDuringSelfGuess() {
        pauseStoriesProgressBar()
        AlertDialogUtils.showAlertWithTitle(activity,
            getString(R.string.guess_game_exit_dialog_title),
            getString(R.string.guess_game_exit_self_guess),
            getString(R.string.guess_game_exit_dialog_complete),
            { _, _ -> resumeStoriesProgressBar() },
            getString(R.string.guess_game_exit_dialog_end_button),
            { _, _ -> exit() }, false, true,
            { resumeStoriesProgressBar() })
    }

    private fun showExitDialogDuringGuess() {
        pauseStoriesProgressBar()
        AlertDialogUtils.showAlertWithTitle(activity,
            getString(R.string.guess_game_exit_dialog_title),
            getString(R.string.guess_game_exit_friend_guess),
            getString(R.string.guess_game_continue),
            { _, _ -> resumeStoriesProgressBar() },
            getString(R.string.guess_game_exit_dialog_end_button),
            { _, _ -> exit() }, false, true,
            { resumeStoriesProgressBar() })
    }

    private fun showExitDialogDuringAskingQuestion() {
        pauseStoriesProgressBar()
        AlertDialogUtils.showAlertWithTitle(activity,
            getString(R.string.guess_game_exit_dialog_title),
            getString(R.string.guess_game_exit_ask_question, userName),
            getString(R.string.guess_game_ask_question),
            { _, _ -> resumeStoriesProgressBar() },
            getString(R.string.guess_game_exit_dialog_end_button),
            { _, _ -> exit() }, false, true,
            { resumeStoriesProgressBar() })
    }

    /**
     * The self-guess tutorial shows the signed-in user's own avatar, while the guess tutorial
     * shows the friend's avatar from the arguments. Both tutorials share the one stories progress
     * bar.
     */
    private fun initViews() {
        binding.selfGuessTutorialView.setQuestionsCount(10)
        binding.selfGuessTutorialView.setFriendName(userName)
        binding.selfGuessTutorialView.setFriendAvatar(profileManager.getSolrolorProfile().getAvatar())
        binding.selfGuessTutorialView.setStoriesProgressView(binding.storiesProgressView)

        binding.guessTutorialView.setFriendName(userName)
        binding.guessTutorialView.setFriendAvatar(userAvatar)
        binding.guessTutorialView.setStoriesProgressView(binding.storiesProgressView)

        // Forwards progress-bar events only to whichever tutorial view is currently visible.
        binding.storiesProgressView.setStoriesListener(object : StoriesProgressView.StoriesListener {
            override fun onNext() {
                if (binding.guessTutorialView.isVisible()) {
                    binding.guessTutorialView.next()
                }
                if (binding.selfGuessTutorialView.isVisible()) {
                    binding.selfGuessTutorialView.next()
                }
            }

            override fun onPrev() {
                // previous() returning false means the tutorial is already on its first page, so
                // stepping back from there is treated as a request to leave the game.
                if (binding.guessTutorialView.isVisible() && !binding.guessTutorialView.previous()) {
                    // Start of guess tutorial
                    viewModel.onExitGuessingGame()
                }
                if (binding.selfGuessTutorialView.isVisible() && !binding.selfGuessTutorialView.previous()) {
                    // Start of self guess tutorial
                    viewModel.onExitGuessingGame()
                }
            }

            // Reports that the visible tutorial's stories have finished, letting the view model
            // move on to the next stage.
            override fun onComplete() {
                if (binding.guessTutorialView.isVisible()) {
                    viewModel.onGuessTutorialCompleted()
                }
                if (binding.selfGuessTutorialView.isVisible()) {
                    viewModel.onSelfGuessTutorialCompleted()
                }
            }
        })

        // Cards take 60 percent of each screen dimension; a 2000px-tall screen gives 1200px cards.
        val height = ScreenUtil.getScreenHeight(activity) * 60 / 100
        val width = ScreenUtil.getWidthScreen(activity) * 60 / 100

        // Starts with horizontal movement locked; the show-item listener below resets this for
        // each card.
        binding.verticalviewpager.setForceHorizontalLockedMoving(true)
        binding.verticalviewpager.setListener(object : VerticalStackLayoutView.VerticalStackLayoutViewListener {
            override fun onTopViewChanged() {}

            // Each swipe advances the progress bar one segment. A left exit is passed as false and
            // a right exit as true; a null card object is ignored.
            override fun onLeftCardExit(o: Any?) {
                o?.let {
                    binding.storiesProgressView.next()
                    viewModel.processCardExit(it, false)
                }
            }

            override fun onRightCardExit(o: Any?) {
                o?.let {
                    binding.storiesProgressView.next()
                    viewModel.processCardExit(it, true)
                }
            }
        })

        // activity!! throws if the fragment is detached; initViews only runs from onCreateView,
        // while attached.
        adapter = QuestionnaireAdapter(
            activity!!,
            profileManager.getUserId().toLong(),
            width,
            height,
            userName,
            userAvatar,
            configManager.enableHollowCardButtons
        )

        binding.verticalviewpager.setAdapter(adapter)

        // Locks both directions only while an AskFinalQuestionItem is on top. Any other item
        // clears both locks, including the horizontal lock set in initViews.
        adapter.setOnShowItemListener { item ->
            val askFinalQuestion = item is AskFinalQuestionItem
            binding.verticalviewpager.setForceHorizontalLockedMoving(askFinalQuestion)
            binding.verticalviewpager.setForceVerticalLockedMoving(askFinalQuestion)
        }

        // If the view model accepts the item, the top card is sent right with selectRight.
        // Otherwise redrawLayout re-lays the stack so the card stays in place.
        adapter.setOnAskQuestionListener {
            if (viewModel.canProcessItem(it)) {
                binding.verticalviewpager.selectRight()
            } else {
                binding.verticalviewpager.redrawLayout()
            }
        }

        // The points text is formatted differently depending on whether the user holds a valid
        // subscription.
        UiUtils.applyAvailablePointsFormatting(subscriptionManager.hasValidSubscription(), binding.pointsTextView)

        binding.backButton.setOnClickListener { viewModel.onExitGuessingGame() }
    }

    /**
     * Always consumes the back press; the view model decides whether an exit dialog or an
     * immediate exit follows.
     */
    fun onBackButtonPressed(): Boolean {
        viewModel.onExitGuessingGame()
        return true
    }

    override fun onChanged(state: GuessViewModel.ViewState) {
        renderState(state)
    }

    private fun renderState(viewState: GuessViewModel.ViewState) {
        // Statuses not listed fall through to the empty else branch and leave the screen
        // unchanged.
        when (viewState.status) {
            Status.SELF_GUESS_TUTORIAL -> showSelfGuessTutorialScreen()
            Status.SELF_GUESS -> showSelfGuessScreen(viewState.questions)
            Status.SELF_GUESS_END -> showSelfGuessEndScreen()
            Status.GUESS_TUTORIAL -> showGuessTutorialScreen()
            Status.GUESS -> showGuessScreen(viewState.questions)
            // The wrong and correct results share one screen and differ only in the isGuessCorrect
            // flag.
            Status.GUESS_RESULT_WRONG -> showGuessResultScreen(
                viewState.points,
                false,
                viewState.pointsEarned
            )

            Status.GUESS_RESULT_CORRECT -> showGuessResultScreen(
                viewState.points,
                true,
                viewState.pointsEarned
            )

            Status.ASK_QUESTION -> showAskQuestionScreen(viewState.questions)
            Status.LOADING -> showLoadingScreen()
            Status.END -> exit()
            else -> {}
        }
    }

    /**
     * Only the spinner is visible here. The stories bar is hidden, so pause and resume calls do
     * nothing while loading.
     */
    private fun showLoadingScreen() {
        binding.progress.show()
        binding.storiesProgressView.hide()
        binding.contentLayout.hide()
        binding.headerTitleTextView.text = ""
        hidePoints()
    }

    private fun showSelfGuessTutorialScreen() {
        binding.progress.hide()
        // Three timed segments of 2000L each drive the tutorial pages through the onNext and
        // onComplete callbacks.
        binding.storiesProgressView.startStories(3, 2000L)
        binding.contentLayout.hideAllChildrenExcept(binding.selfGuessTutorialView)
        binding.headerTitleTextView.text = ""
        hidePoints()
    }

    private fun showSelfGuessScreen(questions: List<Item>) {
        binding.progress.hide()
        // One segment per question, with no automatic progress. The bar advances only through
        // next() in the swipe callbacks.
        binding.storiesProgressView.startStoriesWithoutAutoProgress(questions.size, 10L, 0)
        binding.contentLayout.hideAllChildrenExcept(binding.verticalviewpager)
        addAllIntoVerticalViewPager(questions)
        // The plural form and the number shown both come from questions.size.
        binding.headerTitleTextView.text = resources.getQuantityString(
            R.plurals.guess_answer_about_yourself_title, questions.size, questions.size
        )
        hidePoints()
    }

    private fun showSelfGuessEndScreen() {
        binding.progress.hide()
        // A single timed segment plays the tutorial's end page, and the self-guess cards are
        // cleared from the stack.
        binding.storiesProgressView.startStories(1, 2000L)
        binding.contentLayout.hideAllChildrenExcept(binding.selfGuessTutorialView)
        binding.selfGuessTutorialView.end()
        clearVerticalViewPager()
        binding.headerTitleTextView.text = ""
        hidePoints()
    }

    private fun showGuessTutorialScreen() {
        binding.progress.hide()
        binding.storiesProgressView.startStories(3, 2000L)
        binding.contentLayout.hideAllChildrenExcept(binding.guessTutorialView)
        binding.headerTitleTextView.text = ""
        hidePoints()
    }

    private fun showGuessScreen(questions: List<Item>) {
        binding.progress.hide()
        binding.storiesProgressView.startStoriesWithoutAutoProgress(questions.size, 10L, 0)
        binding.contentLayout.hideAllChildrenExcept(binding.verticalviewpager)
        addAllIntoVerticalViewPager(questions)
        binding.headerTitleTextView.text = getString(R.string.guess_about_friend_title, userName)
        hidePoints()
    }

    /**
     * Shows the balance after the reward, then animates the gain. For example, creditBalance 120
     * with pointsEarned 20 starts the animation at 100 and plays +20. Zero or negative earnings
     * skip the animation.
     */
    private fun showGuessResultScreen(creditBalance: Int, isGuessCorrect: Boolean, pointsEarned: Int) {
        binding.progress.hide()
        binding.storiesProgressView.hide()
        binding.contentLayout.hideAllChildrenExcept(binding.guessResultView)
        clearVerticalViewPager()

        binding.headerTitleTextView.text = ""
        showPoints()
        binding.pointsTextView.text = getString(
            R.string.points_balance_string,
            PointsUtils.formatPointsForHomeScreen(creditBalance)
        )

        // The result view's action moves the game into the ask-a-question stage.
        binding.guessResultView.setResultInfo(
            userName,
            userAvatar,
            storeManager.getDirectMessageCost(),
            isGuessCorrect
        ) {
            viewModel.pushAskAQuestionState()
        }
        if (pointsEarned > 0) {
            binding.pointsAnimationView.setPoints(creditBalance - pointsEarned)
            binding.pointsAnimationView.playRewardAnimation(pointsEarned)
        }
    }

    /**
     * Hides the stories bar, since picking a question has no segment progress.
     */
    private fun showAskQuestionScreen(questions: List<Item>) {
        binding.progress.hide()
        binding.storiesProgressView.hide()
        binding.contentLayout.hideAllChildrenExcept(binding.verticalviewpager)
        addAllIntoVerticalViewPager(questions)
        binding.headerTitleTextView.text = getString(R.string.guess_pick_a_question)
        hidePoints()
    }

    /**
     * Clears the adapter before adding, so the stack holds only the current stage's questions. The
     * notify and redraw make the card view show them.
     */
    private fun addAllIntoVerticalViewPager(questions: List<Item>) {
        binding.verticalviewpager.show()
        adapter.clear()
        adapter.addAll(questions as MutableList<Item>)
        adapter.notifyDataSetChanged()
        binding.verticalviewpager.redrawLayout()
    }

    private fun clearVerticalViewPager() {
        adapter.clear()
        adapter.notifyDataSetChanged()
        binding.verticalviewpager.redrawLayout()
    }

    private fun hidePoints() {
        binding.pointsTextView.hide()
        binding.pointsAnimationView.hide()
    }

    private fun showPoints() {
        binding.pointsTextView.show()
        binding.pointsAnimationView.show()
    }

    /**
     * Checks the flags in this order: a sent question outranks finished guesses, which outrank
     * finished self guesses alone. If none are set, the activity finishes through ActivityUtils
     * without this method's result intent. For example, finished guesses plus finished self
     * guesses send the guess-completed intent with the self-completed mark added.
     */
    private fun exit() {
        when {
            viewModel.finishedAskingQuestion -> closeCurrentScreenWithAskQuestionCompleted(userName, userAvatar ?: "")
            viewModel.getFinishedGuesses() -> closeCurrentScreenWithGuessCompleted()

            // only self guesses completed
            viewModel.finishedSelfGuesses -> closeCurrentScreenWithResultIntent(Intent())
            else -> ActivityUtils.finishActivity(activity)
        }
    }

    private fun showToastError() {
        ToastMaker.makeToast(this.context, getString(R.string.toast_error), true, ToastMaker.DURATION.LONG)
    }

    private fun closeCurrentScreenWithGuessCompleted() {
        val resultIntent = QuestionnaireActivity.getResultIntentGuessCompleted()
        closeCurrentScreenWithResultIntent(resultIntent)
    }

    private fun closeCurrentScreenWithAskQuestionCompleted(userName: String, userAvatar: String) {
        val resultIntent = QuestionnaireActivity.getResultIntentMessageSent(userName, userAvatar)
        closeCurrentScreenWithResultIntent(resultIntent)
    }

    /**
     * Marks self-questionnaire completion on whichever intent is passed in. It returns early if
     * the activity is already finishing, so the result is not set or finish called again.
     */
    private fun closeCurrentScreenWithResultIntent(intent: Intent) {
        if (viewModel.finishedSelfGuesses) {
            QuestionnaireActivity.putSelfQuestionnaireCompleted(intent)
        }
        if (ActivityUtils.isFinishing(activity)) {
            return
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Keeps the stories bar in step with the fragment lifecycle, so timed segments do not run
     * while paused.
     */
    override fun onPause() {
        super.onPause()
        pauseStoriesProgressBar()
    }

    override fun onResume() {
        super.onResume()
        resumeStoriesProgressBar()
    }

    private fun resumeStoriesProgressBar() {
        // Only acts on a visible bar, so screens that hid it are not restarted by a resume.
        if (::binding.isInitialized && binding.storiesProgressView.isVisible()) {
            binding.storiesProgressView.resume()
        }
    }

    private fun pauseStoriesProgressBar() {
        if (::binding.isInitialized && binding.storiesProgressView.isVisible()) {
            binding.storiesProgressView.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreateView returned null, binding was never set and reading it throws
        // UninitializedPropertyAccessException. The catch keeps onDestroy from failing in that
        // case.
        try {
            binding.storiesProgressView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
