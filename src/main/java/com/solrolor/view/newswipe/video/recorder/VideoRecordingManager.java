/*
 * A contract for recording video onto an AutoFitTextureView: set it up with an Activity, start and
 * stop recording, pause, resume, and ask whether a recording is running.
 */
package com.solrolor.view.newswipe.video.recorder;

import android.app.Activity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VideoRecordingManager {

    void setup(Activity activity, AutoFitTextureView texture);
    void stopRecordingVideo();
    /**
     * The callback receives the File of the recorded video.
     */
    void startRecordingVideo(Function1<? super File, Unit> fileVideoRecorded);

    void pause();

    void resume();

    boolean isRecording();
}
