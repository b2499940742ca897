/*
 * Records video clips with the Camera2 API and MediaRecorder while showing the camera on an
 * AutoFitTextureView. resume starts a handler thread and opens a camera once the texture has a
 * surface. Opening picks the camera, a video size and the texture's aspect ratio, and onOpened
 * then starts a preview session on the texture. startRecordingVideo replaces that session with one
 * feeding both the texture and a prepared recorder. stopRecordingVideo closes it, stops the
 * recorder, hands the file to the callback and restarts the preview. pause stops any recording and
 * frees the camera, the recorder and the thread, where camera callbacks run.
 */
package com.solrolor.view.newswipe.video.recorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * Records a video message with the front camera (or the first camera when there is none) and the
 * microphone, showing the camera's picture on the texture meanwhile. The finished video, an MP4
 * file in the app's cache, goes to the callback given to startRecordingVideo.
 */
public class VideoRecordingManagerCamera2Impl implements VideoRecordingManager {

    /**
     * Upper bound in pixels on the recorded width, applied by chooseVideoSize.
     */
    private static final int MAX_VIDEO_WIDTH = 1280;

    private Activity activity;
    private AutoFitTextureView textureView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private MediaRecorder mediaRecorder;
    /**
     * Chosen in openCamera and used for the preview buffer, the recorder and the aspect ratio;
     * null until a camera has been set up.
     */
    private Size videoSize;
    private int sensorOrientation;
    /**
     * Set by chooseCamera and read by orientationHint, whose formula differs for front and back
     * lenses.
     */
    private boolean frontFacing;
    private HandlerThread backgroundThread;
    /**
     * Camera and session callbacks are posted here, off the UI thread; null while the thread is
     * stopped.
     */
    private Handler backgroundHandler;
    /**
     * Becomes true only once the recording session is configured and the recorder has started, not
     * when startRecordingVideo returns.
     */
    private boolean recording;
    private File videoFile;
    /**
     * Kept from startRecordingVideo and invoked with the finished File by stopRecordingVideo.
     */
    private Function1 onVideoRecorded;

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Covers the case where resume ran before the texture had a surface.
            openCamera();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The device is stored only here, and a preview on the texture starts right away.
            cameraDevice = camera;
            startPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing the device and clearing the field lets a later openCamera, which returns
            // while cameraDevice is set, open the camera again.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            Timber.e("video recorder camera error: %s", error);
            camera.close();
            cameraDevice = null;
        }
    };

    @Override
    public void setup(Activity activity, AutoFitTextureView texture) {
        this.activity = activity;
        this.textureView = texture;
        // setup both stores the targets and opens the camera, so no separate resume call is needed
        // after it.
        resume();
    }

    @Override
    public void resume() {
        if (activity == null || textureView == null) {
            return;
        }
        // The thread must exist before openCamera, which hands backgroundHandler to the
        // CameraManager.
        startBackgroundThread();
        // If the surface is not ready yet, opening waits for onSurfaceTextureAvailable.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void pause() {
        if (recording) {
            // Stopping the recording first still delivers the clip to the callback and resets the
            // recorder before closeCamera releases it.
            stopRecordingVideo();
        }
        closeCamera();
        // The thread goes last, after the camera and its session are closed.
        stopBackgroundThread();
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void startRecordingVideo(Function1 fileVideoRecorded) {
        // Needs an open camera, a ready texture and a chosen size, and does nothing while a
        // recording is already running.
        if (cameraDevice == null || !textureView.isAvailable() || videoSize == null || recording) {
            return;
        }
        onVideoRecorded = fileVideoRecorded;
        try {
            // A capture session's outputs are fixed when it is made, so the preview-only session
            // is closed and replaced by one that also has the recorder's surface.
            closeCaptureSession();
            // The recorder must be prepared before getSurface below can return its input surface.
            setUpMediaRecorder();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // Sizes the preview buffer to the video size, so the camera streams one size to both
            // outputs.
            texture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            builder.addTarget(previewSurface);
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            builder.addTarget(recorderSurface);
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    repeat(builder);
                    // The recorder starts only after the session is configured and the repeating
                    // request that targets its surface has been sent.
                    activity.runOnUiThread(() -> {
                        mediaRecorder.start();
                        recording = true;
                    });
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Timber.e("video recorder: recording session failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IOException | IllegalStateException e) {
            Timber.e(e, "video recorder: cannot start recording");
        }
    }

    @Override
    public void stopRecordingVideo() {
        if (!recording) {
            return;
        }
        // Cleared first so that a repeated call, for example from pause, returns at once.
        recording = false;
        // The session is closed before stop, so the camera stops writing to the recorder's
        // surface.
        closeCaptureSession();
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid video.
            Timber.e(e, "video recorder: nothing recorded");
            // With the file cleared, the callback below is skipped.
            videoFile = null;
        }
        // reset returns the recorder to its initial state, so setUpMediaRecorder can configure it
        // again for the next clip.
        mediaRecorder.reset();
        if (videoFile != null && onVideoRecorded != null) {
            onVideoRecorded.invoke(videoFile);
        }
        // Reopens the preview-only session, since the recording session was closed above.
        startPreview();
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        // Returns when a camera is already open, so resume and the surface listener may both call
        // this.
        if (activity == null || activity.isFinishing() || cameraDevice != null) {
            return;
        }
        // Both the camera and the microphone are needed, since the recorder takes its audio from
        // the microphone.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Timber.e("video recorder: camera or microphone permission missing");
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = chooseCamera(manager);
            // With no cameras listed, nothing is opened and videoSize keeps its earlier value.
            if (cameraId == null) {
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            sensorOrientation = orientation == null ? 0 : orientation;
            if (map == null) {
                return;
            }
            // Taken from the sizes MediaRecorder can receive, so the same size suits both the
            // recorder and the preview buffer.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            // The sensor is turned against a portrait screen, so width and height swap.
            if (sensorOrientation == 90 || sensorOrientation == 270) {
                // e.g. a 1280 by 720 size on a sensor at 270 degrees gives the texture a 720:1280
                // portrait ratio.
                textureView.setAspectRatio(videoSize.getHeight(), videoSize.getWidth());
            } else {
                textureView.setAspectRatio(videoSize.getWidth(), videoSize.getHeight());
            }
            // The recorder is made before the camera opens and is released in closeCamera.
            mediaRecorder = new MediaRecorder();
            // stateCallback runs on backgroundHandler once the device opens, disconnects or fails.
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException e) {
            Timber.e(e, "video recorder: cannot open camera");
        }
    }

    /**
     * Returns the first front lens, otherwise the first listed camera, or null when the device
     * lists none; frontFacing is set as a side effect.
     */
    private String chooseCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                frontFacing = true;
                return id;
            }
        }
        frontFacing = false;
        return ids.length > 0 ? ids[0] : null;
    }

    /**
     * The largest size no wider than MAX_VIDEO_WIDTH.
     */
    private static Size chooseVideoSize(Size[] choices) {
        // e.g. from 1920x1080, 1280x720 and 640x480 it keeps 1280x720, the largest area whose
        // width is at most 1280.
        Size best = null;
        for (Size size : choices) {
            if (size.getWidth() <= MAX_VIDEO_WIDTH
                    && (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
        }
        // When every size is wider than the limit, the last listed size is used.
        return best != null ? best : choices[choices.length - 1];
    }

    private void startPreview() {
        // Called from onOpened and after a recording, so it first checks that the camera, a ready
        // texture and a size all exist.
        if (cameraDevice == null || textureView == null || !textureView.isAvailable() || videoSize == null) {
            return;
        }
        try {
            closeCaptureSession();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            Surface previewSurface = new Surface(texture);
            builder.addTarget(previewSurface);
            // Only the texture is an output here, so the recorder gets no frames while previewing.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    repeat(builder);
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Timber.e("video recorder: preview session failed");
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            Timber.e(e, "video recorder: cannot start preview");
        }
    }

    private void repeat(CaptureRequest.Builder builder) {
        // A session callback can arrive after closeCamera has cleared the device, and then no
        // request is sent.
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            // Auto mode leaves exposure, focus and white balance to the camera's own automatic
            // routines.
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            captureSession.setRepeatingRequest(builder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Timber.e(e, "video recorder: cannot update the camera session");
        }
    }

    private void setUpMediaRecorder() throws IOException {
        // Each recording gets a new file in the cache directory, named from the current time in
        // milliseconds.
        videoFile = new File(activity.getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        // MediaRecorder needs the sources before the output format, the format before the file,
        // size, rates and encoders, and prepare after all of them.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(videoFile.getAbsolutePath());
        // 2,000,000 bits per second at 30 frames per second, with H.264 video and AAC audio in an
        // MPEG-4 file.
        mediaRecorder.setVideoEncodingBitRate(2_000_000);
        mediaRecorder.setVideoFrameRate(30);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOrientationHint(orientationHint());
        mediaRecorder.prepare();
    }

    /**
     * Turns the recorded picture upright for the screen's current rotation.
     */
    private int orientationHint() {
        // getRotation gives 0 to 3 quarter turns, so this is 0, 90, 180 or 270 degrees.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        // e.g. a front sensor at 270 with the screen at 0 gives 270, and a back sensor at 90 with
        // the screen at 90 gives (90 - 90 + 360) % 360 = 0; adding 360 keeps the result from going
        // negative.
        return frontFacing ? (sensorOrientation + rotation) % 360 : (sensorOrientation - rotation + 360) % 360;
    }

    private void closeCaptureSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Closes the session, then the device, then the recorder, and clears each field so that a
     * later resume opens everything afresh.
     */
    private void closeCamera() {
        closeCaptureSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void startBackgroundThread() {
        // Returns if the thread is already running, so resume can be called again without starting
        // a second thread.
        if (backgroundThread != null) {
            return;
        }
        backgroundThread = new HandlerThread("VideoRecorder");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (backgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due finish before the looper stops, and join waits for
        // the thread to end.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
        } catch (InterruptedException e) {
            // The interrupt status is set again so that callers can still see it.
            Thread.currentThread().interrupt();
        }
        backgroundThread = null;
        backgroundHandler = null;
    }
}
