package com.solrolor.view.newswipe.chatinputlayout.video

/**
 * Steps of ChatVideoRecorderLayout: disabled, setting up the camera, ready to record, recording,
 * a stopped clip to review, and playing that clip back.
 */
enum class RecordingStatus {
    DISABLED, PREPARING, READY, RECORDING, STOP, PLAYING
}
