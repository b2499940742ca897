/*
 * Plays one video from a URL carried in the launching intent and closes when asked. onCreate
 * inflates the layout, then builds the dependency component with the URL so the view model is
 * injected. It then wires the close button and media controls and observes the view model's
 * events. A LoadVideo event sets the video source and starts playback once the player is prepared.
 * A Dismiss event finishes the activity. The order in onCreate matters: initViewModel reads the
 * injected view model, so inject must run before it.
 */
package com.solrolor.matchmaker.video.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.ActivityMatchMakerVideoBinding
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule
import com.solrolor.matchmaker.video.model.MatchMakerVideoInteractionEvent
import com.solrolor.matchmaker.video.model.MatchMakerVideoParams
import com.solrolor.matchmaker.video.model.MatchMakerVideoUiEvent
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModel

import kotlin.collections.emptyMap

class MatchMakerVideoActivity : AppCompatActivity() {

    private val mediaController by lazy {
        MediaController(this)
    }

    /**
     * Read lazily from the launching intent. A missing extra becomes an empty string, which is
     * still passed on to the view model.
     */
    private val videoUrl: String by lazy {
        intent.getStringExtra(EXTRA.VIDEO_URL) ?: ""
    }
    /**
     * Assigned by the component in inject(). Reading it before then throws, because it is
     * lateinit.
     */
    lateinit var matchMakerVideoViewModel: MatchMakerVideoViewModel
    private lateinit var binding: ActivityMatchMakerVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before initUI, which reaches the close view and video view
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_match_maker_video)
        inject()
        initUI()
        initViewModel()
    }

    private fun inject() {
        Application.getUserComponent()
            .plusMatchMakerVideoComponent(MatchMakerVideoModule(this, MatchMakerVideoParams(videoUrl)))
            .inject(this)
    }

    private fun initUI() {
        binding.closeView.setOnClickListener {
            matchMakerVideoViewModel.onInteractionEvent(MatchMakerVideoInteractionEvent.CloseClick)
        }
        binding.videoView.apply {
            setMediaController(mediaController)
        }
    }

    private fun initViewModel() {
        // LiveData hands its current value to a new observer, so the LoadVideo pushed during the
        // view model's init reaches this screen.
        matchMakerVideoViewModel.uiEvent.observe(this) {
            handleUiEvent(it)
        }
    }

    private fun handleUiEvent(uiEvent: MatchMakerVideoUiEvent) {
        when (uiEvent) {
            MatchMakerVideoUiEvent.Dismiss -> {
                dismiss()
            }
            is MatchMakerVideoUiEvent.LoadVideo -> {
                loadUrl(uiEvent.url)
            }
        }
    }

    private fun loadUrl(url: String) {
        binding.videoView.apply {
            setVideoURI(Uri.parse(url), emptyMap())
            // Playback begins only after the player reports that it is prepared.
            setOnPreparedListener {
                it.start()
            }
        }
    }

    private fun dismiss() {
        finish()
    }

    companion object {
        /**
         * Builds the launch intent under the same extra key that videoUrl reads back.
         */
        fun startIntent(context: Context, url: String): Intent {
            return Intent(context, MatchMakerVideoActivity::class.java).apply {
                putExtra(EXTRA.VIDEO_URL, url)
            }
        }
    }

    private object EXTRA {
        val VIDEO_URL = "video_url"
    }
}
