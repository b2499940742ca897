/*
 * User actions raised by the video screen; only a close click exists.
 */
package com.solrolor.matchmaker.video.model

sealed class MatchMakerVideoInteractionEvent {
    object CloseClick : MatchMakerVideoInteractionEvent()
}
