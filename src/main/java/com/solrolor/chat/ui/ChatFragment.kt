/*
 * Hosts one chat conversation: it inflates the data-bound layout, gets its dependencies from the
 * host activity, and turns the ChatViewModel's LiveData into view updates. onAttach must inject
 * first, onCreateView must then set the binding, and onActivityCreated then wires the list, both
 * input layouts and the observers in a fixed order. Each ViewState emission runs through
 * renderViewState2, which redraws only the sections flagged as changed. The admin section is the
 * exception and is redrawn on every emission. One-shot ChatUiEvents (keyboard, input clearing,
 * gift animation, sharing) go to handleChatUIEvent. User actions from buttons, the adapter and the
 * input layouts are forwarded to the view model.
 */
package com.solrolor.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.solrolor.R
import com.solrolor.chat.logger.ChatLoggerLauncher
import com.solrolor.chat.main.admessage.AdMessage
import com.solrolor.chat.main.adminmessage.AdminMessage
import com.solrolor.chat.main.giftmessage.GiftMessage
import com.solrolor.chat.main.similaritymessage.SimilarityMessage
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.model.ChatMessageType
import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.data.managers.ConfigManager
import com.solrolor.databinding.FragmentChatBinding
import com.solrolor.fragments.BaseFragment
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.TimeUtils
import com.solrolor.view.R.color
import com.solrolor.view.R.drawable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import timber.log.Timber

/**
 * Works only inside a host that implements ChatComponentProvider; all four injected fields are
 * filled in onAttach, before any view code reads them.
 */
class ChatFragment : BaseFragment() {

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var chatLoggerLauncher: ChatLoggerLauncher

    @Inject
    lateinit var chatAdapter: ChatAdapter

    @Inject
    lateinit var chatViewModel: ChatViewModel

    /**
     * Month/day/year in the device locale; used for both the match date and the last-gift date in
     * the center avatar panel.
     */
    private val matchDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentChatBinding

    /**
     * Injection happens here because onCreateView already reads configManager; a host without
     * ChatComponentProvider fails fast with IllegalArgumentException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChatComponentProvider) {
            inject(context)
        } else {
            throw IllegalArgumentException(
                context.toString() +
                        " must implement " +
                        ChatComponentProvider::class.java.canonicalName
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false so the fragment manager attaches the root itself.
        binding = DataBindingUtil.inflate<FragmentChatBinding>(
            inflater,
            R.layout.fragment_chat,
            container,
            false
        ).apply {
            // With the 2023 design flag off, the layout keeps its default colors and none of the
            // overrides below run.
            if (configManager.enableNewDesign2023.not()) return@apply
            this.container.setBackgroundResource(color.white)
            nameTextView.setTextColor(ContextCompat.getColor(root.context, color.black))
            typingTextView.setTextColor(ContextCompat.getColor(root.context, color.neutral_6))
            shareConversationButton.setColorFilter(ContextCompat.getColor(root.context, color.neutral_6))
            connectAvatarView.onlineStatusImageView.setImageResource(drawable.circle_gradient_white_stroke_2023)
        }

        return binding.root
    }

    /**
     * The adapter, its listener and the input callbacks are set up before the observers are
     * registered, so any rendered state lands on fully configured views; the keyboard listener
     * comes last.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initRecyclerView()
        initChatInputLayout()

        initViewModel()
        initUI()

        initKeyboardVisibilityListener()
    }

    /**
     * Shows the send button of the first input layout only while the soft keyboard is open;
     * nothing is registered if the fragment has no activity.
     */
    private fun initKeyboardVisibilityListener() {
        activity?.let { activity ->
            KeyboardVisibilityEvent.setEventListener(activity) { isOpen ->
                binding.chatInputLayout.setBtnSendVisible(isOpen)
            }
        }
    }

    /**
     * The second input layout is resumed and paused in step with the fragment; pause runs before
     * super so the layout stops while the fragment is still resumed.
     */
    override fun onResume() {
        super.onResume()
        binding.chatInputLayout2.resume()
    }

    override fun onPause() {
        binding.chatInputLayout2.pause()
        super.onPause()
    }

    private fun inject(chatComponentProvider: ChatComponentProvider) {
        chatComponentProvider.provideChatComponent().inject(this)
    }

    /**
     * Only forwards clicks to the view model; sharing is skipped when the fragment has no context.
     */
    private fun initUI() {
        Timber.e("gei, motionEvent, fragment INIT")

        binding.apply {
            cancelButton.setOnClickListener { chatViewModel.onBackClick() }
            connectAvatarView.setOnClickListener { chatViewModel.onAvatarClick() }

            eventsButton.setOnClickListener { chatViewModel.onEventClick() }
            faqButton.setOnClickListener { chatViewModel.onFAQClick() }
            contactUsButton.setOnClickListener { chatViewModel.onContactUsClick() }

            reviveChatButton.setOnClickListener { chatViewModel.onReviveChatClick() }
            sayHiFlirtButton.setOnClickListener { chatViewModel.onSayHiFlirtClick() }
            unmatchContainer.setOnClickListener { chatViewModel.onUnmatchClick() }
            shareConversationButton.setOnClickListener {
                context?.let { context ->
                    chatViewModel.onConversationShare(context)
                }
            }

            // Touches on the list are handed to the second input layout, and returning false lets
            // the RecyclerView still scroll normally.
            binding.chatRecyclerView.setOnTouchListener { _, motionEvent ->
                binding.chatInputLayout2.handleDispatchTouchEvent(motionEvent)
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Adapter callbacks for ad and admin items are routed straight to the view model.
     */
    private fun initRecyclerView() {
        binding.chatRecyclerView.apply {
            chatAdapter.setListener(object : ChatAdapter.OnChatListener {
                override fun onAdClick(adMessage: AdMessage) {
                    chatViewModel.onAdClick(adMessage)
                }

                override fun onAdCancel(adMessage: AdMessage) {
                    chatViewModel.onAdCancel(adMessage)
                }

                override fun onAdminClick(adminMessage: AdminMessage) {
                    chatViewModel.onAdminClick(adminMessage)
                }

                override fun onAdminActionClick(adminAction: ChatMessage.AdminAction) {
                    chatViewModel.onAdminActionClick(adminAction)
                }
            })
            layoutManager = LinearLayoutManager(context)
            adapter = chatAdapter
            // When the list's bottom edge moves up, for example as the keyboard opens, the content
            // is scrolled by the same amount so the latest messages stay in view. For instance, a
            // bottom edge going from 1800 to 1100 scrolls by 700 px, while growth does nothing.
            addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom) {
                    scrollBy(0, oldBottom - bottom)
                }
            }
        }
    }

    private fun initChatInputLayout() {
        binding.chatInputLayout.apply {
            editText().apply {
                // Pressing the keyboard's send action jumps the list to the newest item.
                setEditTextCallback { actionId ->
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        scrollToBottom()
                    }
                }

                // Returning false leaves the edit text's own focus and cursor handling intact.
                setOnTouchListener { _, _ ->
                    return@setOnTouchListener false
                }
            }
            // This layout's text is read with getText at click time, while the second layout
            // passes its text in the callback.
            onSendClick {
                chatViewModel.onSendClick(this.getText())
            }
            onTyping { isTyping ->
                chatViewModel.onUserIsTyping(isTyping)
            }
            // Opening the gift panel hides the keyboard so the two do not overlap; closing it does
            // nothing.
            onShowGiftsClick { showGift ->
                if (showGift) hideKeyboard(editText())
            }
            onGiftClick { gift ->
                chatViewModel.onGiftClick(gift)
            }
        }

        // The second input layout reports the same send, typing and gift events as the first, plus
        // video sends.
        binding.chatInputLayout2.apply {
            onSendClick {
                chatViewModel.onSendClick(it)
            }
            onTyping { isTyping ->
                chatViewModel.onUserIsTyping(isTyping)
            }
            onGiftClick { gift ->
                chatViewModel.onGiftClick(gift)
            }
            onSendVideo {
                chatViewModel.onSendVideo(it)
            }
        }
    }

    /**
     * firstTimeExecute gets the language of the first configured locale before any observer is
     * added, and registering the view model as a lifecycle observer lets it follow the fragment's
     * lifecycle.
     */
    private fun initViewModel() {
        val language = resources.configuration.locales[0].language
        chatViewModel.firstTimeExecute(language)
        lifecycle.addObserver(chatViewModel)

        chatViewModel.apply {
            chatUiEvent.observe(this@ChatFragment) { event ->
                handleChatUIEvent(event)
            }
            // Null states are ignored, so the screen keeps whatever was last drawn.
            viewState.observe(this@ChatFragment) { state ->
                if (state != null) renderViewState2(state)
            }
            chatFadingViewState.observe(this@ChatFragment) { state ->
                if (state != null) renderChatFadingViewState(state)
            }
        }
    }

    /**
     * Messages are drawn with the avatar and banned flag from the same state even when the app bar
     * or disabled section did not change. Because chat input is drawn before the disabled section,
     * the disabled section's choice of input visibility wins when both changed.
     */
    private fun renderViewState2(viewState: ChatViewModel.ViewState) {
        renderAdminViewState(viewState.adminViewState)
        if (viewState.appBarChanged) {
            renderAppbarViewState(viewState.appBarViewState)
        }
        if (viewState.chatInputChanged) {
            renderChatInputViewState(viewState.chatInputViewState)
        }
        if (viewState.chatMessagesChanged) {
            renderChatMessagesViewState(
                viewState.chatMessagesViewState,
                viewState.appBarViewState.avatar,
                viewState.appBarViewState.isAvatarBlurred,
                viewState.chatDisabledViewState.showBanned
            )
        }
        if (viewState.emptyChanged) {
            renderEmptyViewState(viewState.emptyViewState)
        }
        if (viewState.chatDisabledChanged) {
            renderChatDisabledViewState(viewState.chatDisabledViewState)
        }
        if (viewState.backgroundChanged) {
            renderBackgroundViewState(viewState.backgroundViewState)
        }
    }

    private fun renderEmptyViewState(emptyViewState: ChatViewModel.EmptyViewState) {
    }

    private fun renderAdminViewState(adminViewState: ChatViewModel.AdminViewState) {
        Timber.e("gei, chat_ adminViewState: $adminViewState")
        binding.apply {
            adminButtonLayout.visibility =
                if (adminViewState.showAdminBottomBar) View.VISIBLE else View.GONE
            eventsContainer.visibility =
                if (adminViewState.showEventsOption) View.VISIBLE else View.GONE
        }

    }

    /**
     * An empty avatar keeps the previously set image rather than clearing it. The clock view
     * always shows, counting down to fadeTime. beginDelayedTransition animates the typing
     * indicator appearing or disappearing inside the header.
     */
    private fun renderAppbarViewState(appBarViewState: ChatViewModel.AppBarViewState) {
        Timber.e("gei, chat_ appBarViewState: $appBarViewState")

        binding.apply {
            nameTextView.text = appBarViewState.name
            connectAvatarView.apply {
                if (appBarViewState.avatar.isNotEmpty()) {
                    setAvatar(appBarViewState.avatar, appBarViewState.isAvatarBlurred)
                }

                hideOverlay()
                setStatusVisible(appBarViewState.isOnline)
                setClockViewVisible(true)
                setClockViewExpiryTime(appBarViewState.fadeTime)
            }
            TransitionManager.beginDelayedTransition(header)
            typingTextView.visibility = if (appBarViewState.isTyping) View.VISIBLE else View.GONE
        }
    }

    /**
     * Both input layouts get the same gifts, hint and visibility.
     */
    private fun renderChatInputViewState(chatInputViewState: ChatViewModel.ChatInputViewState) {
        Timber.e("gei, chat_ chatInputViewState: $chatInputViewState")

        binding.chatInputLayout.apply {
            setGifts(chatInputViewState.gifts)
            setHint(chatInputViewState.hint)
            visibility = if (chatInputViewState.showUserInput) View.VISIBLE else View.GONE
        }

        binding.chatInputLayout2.apply {
            setGift(chatInputViewState.gifts)
            setHint(chatInputViewState.hint)
            visibility = if (chatInputViewState.showUserInput) View.VISIBLE else View.GONE
            visibility = View.GONE // always hidden
        }
    }

    private fun renderChatDisabledViewState(chatDisabledViewState: ChatViewModel.ChatDisabledViewState) {
        Timber.e("gei, chat_ chatDisableViewState: $chatDisabledViewState")
        binding.apply {
            chatDisabledContent.visibility =
                if (chatDisabledViewState.showChatDisabled) View.VISIBLE else View.GONE
            reviveChatButton.apply {
                visibility =
                    if (chatDisabledViewState.showReviveCta) View.VISIBLE else View.GONE
                setText(chatDisabledViewState.reviveButtonText)
            }
            sayHiFlirtButton.apply {
                visibility =
                    if (chatDisabledViewState.showSayHiCta) View.VISIBLE else View.GONE
                setText(chatDisabledViewState.sayHitButtonText)
            }
            unmatchContainer.visibility =
                if (chatDisabledViewState.showBanned) View.VISIBLE else View.GONE
            unmatchPrimaryTextView.text = chatDisabledViewState.bannedPrimaryButtonText
            // The input is hidden whenever the user is banned or the revive button is shown,
            // regardless of showUserInput.
            chatInputLayout.visibility =
                if (chatDisabledViewState.showBanned || chatDisabledViewState.showReviveCta) View.GONE else View.VISIBLE
            unmatchSecondaryText.text = chatDisabledViewState.bannedSecondaryButtonText
            chatDisabledTextView.text = chatDisabledViewState.chatDisabledText

            // The panel's height is known only after layout, so a one-shot global layout listener
            // reads it and pads the list bottom by that amount; it removes itself at once so later
            // layouts do not re-pad.
            if (chatDisabledViewState.showChatDisabled) {
                chatDisabledContent.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        chatDisabledContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        chatRecyclerView.setPadding(
                            0, 0, 0, chatDisabledContent.height
                        )
                    }
                })
            } else {
                // Without the disabled panel the list gets its full height back.
                chatRecyclerView.setPadding(
                    0, 0, 0, 0
                )
            }
        }
    }

    /**
     * Reads the latest main view state to hide the fading timer while the chat is disabled; with
     * no state yet, the timer follows showFadingTimer alone.
     */
    private fun renderChatFadingViewState(chatFadingViewState: ChatViewModel.ChatFadingViewState) {
        Timber.e("gei, chat_ chatFadingViewState: $chatFadingViewState")
        val showChatDisabled =
            chatViewModel.viewState.value?.chatDisabledViewState?.showChatDisabled ?: false
        binding.apply {
            fadingTimerContainer.visibility =
                if (chatFadingViewState.showFadingTimer && showChatDisabled.not()) View.VISIBLE else View.GONE
            fadingTimerTextView.text = chatFadingViewState.fadingText
        }
    }

    /**
     * ivClock shows only for a truly empty list. The panel's description is the like-each-other
     * text for an empty chat, the last gift's body when a gift exists, and empty otherwise. The
     * date follows the same order.
     */
    private fun updateCenterAvatarInfo(
        isChatMessagesEmpty: Boolean,
        showCenterAvatarInfo: Boolean,
        lastGift: GiftMessage?,
        similarityMessageValue: String,
        showBanned: Boolean,
    ) {
        binding.apply {
            ivClock.isVisible = isChatMessagesEmpty
            centerAvatarInfo.root.isVisible = showCenterAvatarInfo
            if (showCenterAvatarInfo) {
                val name = chatViewModel.viewState.value?.appBarViewState?.name
                val message = when {
                    isChatMessagesEmpty -> getString(R.string.chat_like_each_other, name)
                    lastGift != null -> lastGift.body.orEmpty()
                    else -> ""
                }

                centerAvatarInfo.tvDescription.text = message

                val date = when {
                    isChatMessagesEmpty -> {
                        val fadeTime = chatViewModel.viewState.value?.appBarViewState?.fadeTime
                        // the match day is one day before the chat fades
                        fadeTime?.minus(86_400_000L)?.let { timeInMillis ->
                            if (TimeUtils.isSameDay(timeInMillis, System.currentTimeMillis())) {
                                "Today"
                            } else {
                                matchDateFormat.format(Date(timeInMillis))
                            }
                        }
                    }
                    lastGift != null -> {
                        if (TimeUtils.isSameDay(lastGift.timestamp, System.currentTimeMillis())) {
                            "Today"
                        } else {
                            matchDateFormat.format(Date(lastGift.timestamp))
                        }
                    }
                    else -> null
                }
                centerAvatarInfo.tvDate.text = date.orEmpty()

                // The in-common row needs similarity text and is suppressed for banned users.
                centerAvatarInfo.layoutInCommon.isVisible =
                    similarityMessageValue.isNotEmpty() && showBanned.not()
                centerAvatarInfo.tvInCommonSubtitle.text = similarityMessageValue
            }
        }
    }

    /**
     * The first SIMILARITY item is lifted out of the list into the center panel. The list is shown
     * only when the view model allows it and at least one real message exists. For example,
     * [timestamp, similarity, gift] becomes [gift]. That list is not empty but has no message, so
     * the panel shows the gift body and date and the RecyclerView stays hidden.
     */
    private fun renderChatMessagesViewState(
        chatMessagesViewState: ChatViewModel.ChatMessagesViewState,
        avatar: String,
        isAvatarBlurred: Boolean,
        showBanned: Boolean,
    ) {
        binding.centerAvatarInfo.ivAvatar.setUrl(avatar, isAvatarBlurred)
        Timber.e("gei, chat_ chatMessagesViewState: $chatMessagesViewState")

        // If the SIMILARITY item is not a SimilarityMessage, or none exists, the value is an empty
        // string.
        val similarityMessageValue =
            chatMessagesViewState.chatMessages.indexOfFirst { it.type == ChatMessageType.SIMILARITY }
                .takeIf { it != -1 }
                ?.let { index ->
                    chatMessagesViewState.chatMessages[index] as? SimilarityMessage
                }?.body.orEmpty()

        val filteredChatMessages =
            removeSimilarityMessage(chatMessagesViewState.chatMessages)

        val hasFirstMessage = filteredChatMessages.any { it.isMessage() }
        val emptyAdapter = filteredChatMessages.isEmpty() || hasFirstMessage.not()
        // find returns the first gift in list order, not necessarily the newest.
        val lastGift: GiftMessage? =
            filteredChatMessages.find { it.isGift() } as? GiftMessage

        updateCenterAvatarInfo(
            filteredChatMessages.isEmpty(),
            emptyAdapter,
            lastGift,
            similarityMessageValue,
            showBanned
        )

        chatAdapter.setItems(filteredChatMessages)

        binding.chatRecyclerView.isVisible =
            chatMessagesViewState.showChatMessages && !emptyAdapter

        // Scrolls only when the list is actually visible.
        if (chatMessagesViewState.showChatMessages && emptyAdapter.not()) scrollToBottom()
    }

    /**
     * Removes only the first SIMILARITY item, and returns the same list untouched when there is
     * none. The TIMESTAMP just before it is also dropped unless the item right after the
     * similarity is a real message. For example, [timestamp, similarity, message] keeps the
     * timestamp, while [timestamp, similarity] loses both.
     */
    private fun removeSimilarityMessage(chatMessages: List<ChatMessage>): List<ChatMessage> {
        val simIndex = chatMessages.indexOfFirst { it.type == ChatMessageType.SIMILARITY }
            .takeIf { it != -1 }
            ?: return chatMessages

        val isSecondItemIsMessage = (simIndex + 1).let { index ->
            index <= chatMessages.lastIndex && chatMessages[index].isMessage()
        }

        return chatMessages.toMutableList().apply {
            removeAt(simIndex)
            if (isSecondItemIsMessage) return@apply

            // Removing index simIndex first does not shift earlier items, so simIndex - 1 still
            // points at the item that preceded the similarity.
            val fbLikeMessageIndex = simIndex - 1
            if (fbLikeMessageIndex >= 0) {
                val fbLikeMessage = chatMessages[fbLikeMessageIndex]
                if (fbLikeMessage.type == ChatMessageType.TIMESTAMP) {
                    removeAt(fbLikeMessageIndex)
                }
            }
        }
    }

    /**
     * An empty URL leaves the previously loaded background in place.
     */
    private fun renderBackgroundViewState(backgroundViewState: ChatViewModel.BackgroundViewState) {
        binding.remoteBackgroundImageView.apply {
            visibility = if (backgroundViewState.showRemoteBackground) View.VISIBLE else View.GONE
            if (backgroundViewState.backgroundUrl.isNotEmpty()) setUrl(backgroundViewState.backgroundUrl)
        }
    }

    /**
     * The when is exhaustive over the four events handled here, each mapped to one action.
     */
    private fun handleChatUIEvent(chatUiEvent: ChatUiEvent) {
        when (chatUiEvent) {
            ChatUiEvent.HideKeyboard -> hideKeyboard()
            ChatUiEvent.ClearInputText -> clearInputText()
            is ChatUiEvent.PlayGiftAnimation -> playGiftLottieAnimation(chatUiEvent.bitmap)
            is ChatUiEvent.ShareConversation -> shareConversationResult(chatUiEvent.file)
        }
    }

    /**
     * The FileProvider authority is the app's package name, and the file is shared as CSV through
     * a system chooser.
     */
    private fun shareConversationResult(file: File) {
        val fileUri = FileProvider.getUriForFile(
            context!!,
            context!!.packageName,
            file
        )

        // Share using intent
        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = "text/csv"
        }
        startActivity(Intent.createChooser(shareIntent, "Download messages history"))
    }

    private fun clearInputText() {
        binding.chatInputLayout.editText().setText("")
    }

    /**
     * Skipped once the activity is finishing. Any running animation is cancelled first so events
     * do not overlap, and every image asset the animation asks for is served the same bitmap.
     */
    private fun playGiftLottieAnimation(bitmap: Bitmap) {
        if (ActivityUtils.isNotFinishing(activity).not()) return
        binding.lottieAnimationView.apply {
            cancelAnimation()
            setAnimation("gift_rain.json")
            setImageAssetDelegate { bitmap }
            playAnimation()
        }
    }

    /**
     * Targets the last item, or 0 for an empty or missing adapter (12 items give position 11).
     * post defers the scroll until after pending layout, so newly set items are included.
     */
    private fun scrollToBottom() {
        binding.chatRecyclerView.apply {
            val lastPosition = adapter?.let { if (it.itemCount != 0) it.itemCount - 1 else 0 } ?: 0
            val layoutManager = layoutManager as LinearLayoutManager
            post { layoutManager.scrollToPositionWithOffset(lastPosition, 0) }
        }
    }

    /**
     * Public entry for hiding the keyboard from the first input layout's edit text.
     */
    fun hideKeyboard() {
        hideKeyboard(binding.chatInputLayout.editText())
    }

    /**
     * Does nothing for a null view, or when the activity is gone or finishing.
     */
    private fun hideKeyboard(view: View?) {
        view?.let {
            if (!ActivityUtils.isFinishing(activity)) {
                activity?.let {
                    val imm =
                        it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    companion object {
        /**
         * Canonical class name, usable as a fragment transaction tag.
         */
        val TAG: String = ChatFragment::class.java.canonicalName

        fun newInstance() = ChatFragment()
    }
}
