/*
 * Hosts the chat screen. inject() builds a chat subcomponent from ChatModule, using params() and
 * the fragment itself, and fills the @Inject fields. The overrides then hand the view model, view
 * binder, binding and disposable to the VideoChatFragment base. initUI() ties the repositories,
 * handlers and reporter to this fragment's lifecycle. Back presses go to the view model as
 * interactions, and onDestroy lets the view binder release the binding before the base class tears
 * down.
 */
package com.solrolor.videochat.chat.ui

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatChatBinding
import com.solrolor.videochat.base.VideoChatFragment
import com.solrolor.videochat.chat.Chat
import com.solrolor.videochat.chat.common.ChatReporter
import com.solrolor.videochat.chat.common.ChatViewBinder
import com.solrolor.videochat.chat.di.ChatModule
import com.solrolor.videochat.chat.event.AudioChatEventHandler
import com.solrolor.videochat.chat.event.ChatSwipeShowTutorialEventHandler
import com.solrolor.videochat.chat.event.CloseChatEventHandler
import com.solrolor.videochat.chat.event.KeepScreenAwakeDuringChatEventHandler
import com.solrolor.videochat.chat.event.LiveMessagesEventHandler
import com.solrolor.videochat.chat.event.ShowCountdownAnimationEventHandler
import com.solrolor.videochat.chat.event.ShowLikeAndMatchAnimationsEventHandler
import com.solrolor.videochat.chat.event.VideoStreamTypeEventHandler
import com.solrolor.videochat.chat.repository.AudioRepository
import com.solrolor.videochat.chat.repository.ChatTimeRepository
import com.solrolor.videochat.chat.viewmodel.ChatViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Responsible for orchestrating Chat feature: registers the chat repositories, event handlers
 * and reporter as lifecycle observers.
 */
class ChatFragment : VideoChatFragment<Chat.Params, FragmentVideoChatChatBinding,
        Chat.ViewState, Chat.Interaction, ChatViewModel, ChatViewBinder, FragmentVideoChatChatBinding>() {

    override fun layoutResId(): Int = R.layout.fragment_video_chat_chat
    /**
     * Returns the Chat.Params object itself, so every instance carries the same params into
     * ChatModule.
     */
    fun params(): Chat.Params = Chat.Params

    @Inject lateinit var viewBinder: ChatViewBinder
    @Inject lateinit var viewModel: ChatViewModel
    @Inject lateinit var disposable: CompositeDisposable

    @Inject lateinit var chatReporter: ChatReporter
    @Inject lateinit var audioRepository: AudioRepository
    @Inject lateinit var chatTimeRepository: ChatTimeRepository
    @Inject lateinit var chatSwipeShowTutorialEventHandler: ChatSwipeShowTutorialEventHandler
    @Inject lateinit var keepScreenAwakeDuringChatEventHandler: KeepScreenAwakeDuringChatEventHandler
    @Inject lateinit var audioChatEventHandler: AudioChatEventHandler
    @Inject lateinit var closeChatEventHandler: CloseChatEventHandler
    @Inject lateinit var videoStreamTypeEventHandler: VideoStreamTypeEventHandler
    @Inject lateinit var showCountdownAnimationEventHandler: ShowCountdownAnimationEventHandler
    @Inject lateinit var showLikeAndMatchAnimationsEventHandler: ShowLikeAndMatchAnimationsEventHandler
    @Inject lateinit var liveMessagesEventHandler: LiveMessagesEventHandler

    override fun viewModel(): ChatViewModel = viewModel

    override fun viewBinder(): ChatViewBinder = viewBinder

    override fun view(): FragmentVideoChatChatBinding = binding

    override fun disposable(): CompositeDisposable = disposable

    /**
     * The safe-call chain means a null provider or main component skips injection entirely. The
     * lateinit fields then stay unset, and the first read of any of them throws
     * UninitializedPropertyAccessException.
     */
    override fun inject() {
        mainComponentProvider()?.provideMainComponent()
                ?.plusChatComponent(ChatModule(params(), this))
                ?.inject(this)
    }

    override fun initUI() {
        // The base setup runs before any observer is added.
        super.initUI()
        // A newly added lifecycle observer is brought up to the fragment's current state, so
        // observers added here still get the creation events that have already passed.
        lifecycle.apply {
            addObserver(audioRepository)
            addObserver(chatTimeRepository)
            addObserver(chatSwipeShowTutorialEventHandler)
            addObserver(keepScreenAwakeDuringChatEventHandler)
            addObserver(audioChatEventHandler)
            addObserver(closeChatEventHandler)
            addObserver(videoStreamTypeEventHandler)
            addObserver(showCountdownAnimationEventHandler)
            addObserver(showLikeAndMatchAnimationsEventHandler)
            addObserver(liveMessagesEventHandler)
            addObserver(chatReporter)
        }
    }

    override fun onDestroy() {
        // The release runs before super.onDestroy() so that it happens while view() still returns
        // this fragment's binding.
        viewBinder().release(view())
        super.onDestroy()
    }

    /**
     * The fragment does not pop itself here; whether and how the chat closes is left to the view
     * model's handling of BackClick.
     */
    override fun handleOnBackPressed() = viewModel.interaction(Chat.Interaction.BackClick)

    companion object {
        // Holds the fully qualified class name, so it stays unique among tags that other fragments
        // derive the same way.
        val TAG: String = ChatFragment::class.java.canonicalName
        // Takes no arguments because params() supplies fixed params at injection time.
        fun newInstance() = ChatFragment()
    }
}
