/*
 * Hosts the send-like screen on the video chat base fragment and hands that base the injected view
 * model, view binder and disposable container. inject builds a send-like subcomponent from this
 * fragment and its params and fills every @Inject field, so it must run before any of those fields
 * is read. initUI then registers the three-second event handler and the reporter as lifecycle
 * observers. A back press is sent to the view model as a skip click.
 */
package com.solrolor.videochat.sendlike.ui

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatSendLikeBinding
import com.solrolor.videochat.base.VideoChatFragment
import com.solrolor.videochat.sendlike.SendLike
import com.solrolor.videochat.sendlike.common.SendLikeReporter
import com.solrolor.videochat.sendlike.common.SendLikeViewBinder
import com.solrolor.videochat.sendlike.di.SendLikeModule
import com.solrolor.videochat.sendlike.event.ShowLikeSentScreenForThreeSecondsEventHandler
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SendLikeFragment : VideoChatFragment<
        SendLike.Params,
        FragmentVideoChatSendLikeBinding,
        SendLike.ViewState,
        SendLike.Interaction,
        SendLikeViewModel,
        SendLikeViewBinder,
        FragmentVideoChatSendLikeBinding>() {

    /**
     * Returns the SendLike.Params object itself rather than building one, so each call yields the
     * same value.
     */
    fun params(): SendLike.Params = SendLike.Params

    @Inject
    lateinit var viewModel: SendLikeViewModel

    @Inject
    lateinit var viewBinder: SendLikeViewBinder

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var showLikeSentScreenForThreeSecondsEventHandler: ShowLikeSentScreenForThreeSecondsEventHandler

    @Inject
    lateinit var sendLikeReporter: SendLikeReporter

    override fun viewModel(): SendLikeViewModel = viewModel

    override fun viewBinder(): SendLikeViewBinder = viewBinder

    override fun view(): FragmentVideoChatSendLikeBinding =
        binding

    override fun layoutResId(): Int =
        R.layout.fragment_video_chat_send_like

    override fun disposable(): CompositeDisposable = disposable

    override fun inject() {
        // Every step in the chain is null-safe, so a missing provider or component ends injection
        // without an error and leaves the lateinit fields unset.
        mainComponentProvider()
            ?.provideMainComponent()
            ?.plusSendLikeComponent(
                SendLikeModule(
                    sendLikeFragment = this,
                    params = params()
                )
            )
            ?.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // Both observers are injected fields, so this step depends on inject having already run.
        lifecycle.addObserver(showLikeSentScreenForThreeSecondsEventHandler)
        lifecycle.addObserver(sendLikeReporter)
    }

    override fun handleOnBackPressed() =
        viewModel.interaction(SendLike.Interaction.SkipClick)

    companion object {
        val TAG = SendLikeFragment::class.java.canonicalName

        fun newInstance(): SendLikeFragment =
            SendLikeFragment()
    }
}
