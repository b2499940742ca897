/*
 * Commands from the view model to the activity: play a URL, or close.
 */
package com.solrolor.matchmaker.video.model

sealed class MatchMakerVideoUiEvent {
    data class LoadVideo(val url: String) : MatchMakerVideoUiEvent()
    object Dismiss : MatchMakerVideoUiEvent()
}
