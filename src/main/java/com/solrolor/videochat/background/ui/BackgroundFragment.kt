/*
 * Hosts the video chat background screen. On inject it asks the attached host for the main
 * component, adds a background subcomponent built from this fragment and the screen's params, and
 * lets that subcomponent fill the lateinit fields. The base fragment reads the view model, view
 * binder, binding and disposable through the overrides below. initUI then attaches the three event
 * handlers to this fragment's lifecycle so they follow its events.
 */
package com.solrolor.videochat.background.ui

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatBackgroundBinding
import com.solrolor.videochat.background.Background
import com.solrolor.videochat.background.common.BackgroundViewBinder
import com.solrolor.videochat.background.di.BackgroundModule
import com.solrolor.videochat.background.event.CameraCaptureEventHandler
import com.solrolor.videochat.background.event.GrabScreenshotEventHandler
import com.solrolor.videochat.background.event.MatchStreamTypeEventHandler
import com.solrolor.videochat.background.viewmodel.BackgroundViewModel
import com.solrolor.videochat.base.VideoChatFragment
import io.reactivex.disposables.CompositeDisposable

class BackgroundFragment : VideoChatFragment<Background.Params,
    FragmentVideoChatBackgroundBinding,
    Background.ViewState,
    Any,
    BackgroundViewModel,
    BackgroundViewBinder,
    FragmentVideoChatBackgroundBinding>() {

    /**
     * Set by inject. Reading it, or any lateinit field below, before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BackgroundViewModel

    lateinit var disposable: CompositeDisposable
    lateinit var cameraCaptureEventHandler: CameraCaptureEventHandler
    lateinit var grabScreenshotEventHandler: GrabScreenshotEventHandler
    lateinit var matchStreamTypeEventHandler: MatchStreamTypeEventHandler

    lateinit var viewBinder: BackgroundViewBinder

    /**
     * Returns the Background.Params object itself, which has no fields, so every fragment instance
     * shares the same params.
     */
    fun params() = Background.Params

    override fun viewModel(): BackgroundViewModel = viewModel

    override fun viewBinder(): BackgroundViewBinder = viewBinder

    override fun view(): FragmentVideoChatBackgroundBinding = binding

    override fun layoutResId() = R.layout.fragment_video_chat_background

    override fun disposable() = disposable

    override fun inject() {
        // Each step uses a safe call, so when no provider is attached (before onAttach or after
        // onDetach) nothing is injected and the fields stay unset.
        mainComponentProvider()
            ?.provideMainComponent()
            ?.plusBackgroundComponent(
                BackgroundModule(
                    backgroundFragment = this,
                    params = params()
                )
            )
            ?.inject(this)
    }

    override fun initUI() {
        // Runs the base setup first. The handlers must already have been injected by this point,
        // or the lateinit reads below throw.
        super.initUI()
        lifecycle.apply {
            addObserver(cameraCaptureEventHandler)
            addObserver(grabScreenshotEventHandler)
            addObserver(matchStreamTypeEventHandler)
        }
    }

    override fun handleOnBackPressed() {

    }

    companion object {

        val TAG: String = BackgroundFragment::class.java.canonicalName

        fun newInstance() = BackgroundFragment()
    }

}
