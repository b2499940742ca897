/*
 * Each call to providesVideoManager returns a new VideoRecordingManagerCamera2Impl, typed as the
 * VideoRecordingManager interface.
 */
package com.solrolor.view.newswipe.video.recorder;

public final class VideoRecordingManagerProvider {
    public final VideoRecordingManager providesVideoManager() {
        return this.camera2();
    }

    private final VideoRecordingManagerCamera2Impl camera2() {
        return new VideoRecordingManagerCamera2Impl();
    }
}
