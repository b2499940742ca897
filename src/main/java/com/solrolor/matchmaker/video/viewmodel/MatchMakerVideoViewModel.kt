/*
 * Turns screen interactions into UI commands that the activity reads from a LiveData. Construction
 * immediately publishes a LoadVideo for the given URL, and a close click publishes Dismiss.
 */
package com.solrolor.matchmaker.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.matchmaker.video.model.MatchMakerVideoInteractionEvent
import com.solrolor.matchmaker.video.model.MatchMakerVideoParams
import com.solrolor.matchmaker.video.model.MatchMakerVideoUiEvent

import io.reactivex.disposables.CompositeDisposable

class MatchMakerVideoViewModel(private val matchMakerVideoParams: MatchMakerVideoParams) : ViewModel() {

    val uiEvent = MutableLiveData<MatchMakerVideoUiEvent>()

    private val disposables = CompositeDisposable()

    init {
        loadUrl(matchMakerVideoParams.videoUrl)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun pushUiEvent(event: MatchMakerVideoUiEvent) {
        // Setting value must happen on the main thread. Each push replaces the previous event, so
        // observers see only the latest one.
        uiEvent.value = event
    }

    private fun dismiss() {
        pushUiEvent(MatchMakerVideoUiEvent.Dismiss)
    }

    private fun loadUrl(url: String) {
        pushUiEvent(MatchMakerVideoUiEvent.LoadVideo(url))
    }

    fun onInteractionEvent(matchMakerVideoInteractionEvent: MatchMakerVideoInteractionEvent) {
        when (matchMakerVideoInteractionEvent) {
            MatchMakerVideoInteractionEvent.CloseClick -> dismiss()
        }
    }
}
