/*
 * Holds the camera setup screen's empty params and view state, and the user actions its view can
 * send.
 */
package com.solrolor.videochat.camerasetup

object CameraSetup {

    object Params
    object ViewState

    sealed class Interaction {
        object GenderClick : Interaction()
        object RegionClick : Interaction()
        object FilterClick : Interaction()
        object BackClick : Interaction()
        object SwipeToStartClick : Interaction()
    }
}
