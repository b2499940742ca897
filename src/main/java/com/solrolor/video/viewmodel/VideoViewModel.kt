/*
 * Wraps the URL passed at construction in a view state and stores it in private LiveData during
 * initialisation.
 */
package com.solrolor.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.live.SingleLiveEvent
import com.solrolor.video.model.VideoViewState

class VideoViewModel(
    private val url: String
) : ViewModel() {

    private val viewState = MutableLiveData<VideoViewState>()

    private val uiEvent: SingleLiveEvent<Any> = SingleLiveEvent()
    private val interactionEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    init {
        loadVideo()
    }


    private fun updateViewState(state: VideoViewState) {
        // This is a synchronous setValue, so the view model must be constructed on the main
        // thread.
        viewState.value = state

    }


    private fun loadVideo() {
        updateViewState(VideoViewState(url))
    }
}
