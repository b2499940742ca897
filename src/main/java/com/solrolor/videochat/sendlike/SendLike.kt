/*
 * Types for send-like: three click interactions, an empty Params object and the view state.
 */
package com.solrolor.videochat.sendlike

interface SendLike {

    sealed class Interaction {
        object SkipClick : Interaction()
        object SendALikeClick : Interaction()
        object DoNotRemindMeClick : Interaction()
    }

    object Params

    /**
     * showHeartAnimation is private and cannot be read from outside, but it still counts in
     * equals, hashCode, toString and copy.
     */
    data class ViewState(
        private val showHeartAnimation: Boolean,
        val avatar: String,
        val primaryText: String,
        val secondaryText: String,
        val showLikeButton: Boolean,
        val showSkipButton: Boolean,
        val showFooter: Boolean
    )
}
