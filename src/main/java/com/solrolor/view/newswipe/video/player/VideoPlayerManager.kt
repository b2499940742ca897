/*
 * Plays a video from a URL string or a local file into a TextureView through one MediaPlayer.
 * setupVideo only installs a surface listener. When the surface becomes available, a player is
 * created and prepared asynchronously. Once prepared, the view is rescaled to the video's aspect
 * ratio, the player seeks to 1 ms, and playback starts if autoPlay is set. Status changes are
 * reported through mediaStatus and the fitted size through videoSizeChanged. Callbacks must be set
 * before setupVideo to see LOADING. Destroying the surface releases the player.
 */
package com.solrolor.view.newswipe.video.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import android.view.TextureView

import com.solrolor.view.newswipe.utils.VideoUtils

import java.io.File

import timber.log.Timber

class VideoPlayerManager(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true in the prepared callback. Cleared by setupVideo and release.
     */
    var isReady: Boolean = false
        private set

    /**
     * Records whether pause() was the last call, so that playVideo can tell a resume apart from a
     * fresh start.
     */
    private var isPaused = false

    private var mediaStatus: (MediaStatus) -> Unit = {}
    private var videoSizeChanged: (VideoSize) -> Unit = {}

    /**
     * Stops playback if it is running, frees the player, and drops the reference. With no player,
     * this only nulls the field.
     */
    fun release() {
        mediaPlayer?.apply {
            if (isPlaying) {
                stop()
            }
            release()
            isReady = false
        }
        mediaPlayer = null
    }

    /**
     * Replaces any earlier listener on the view. The player is built only once a surface exists to
     * render into.
     */
    private fun initSurfaceListener(url: String?, file: File?, textureView: TextureView, autoPlay: Boolean) {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.e("gei, videoPlayer view w: %s, h: %s, sizeChanged, w; %s, h: %s", textureView.width, textureView.height, width, height)
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                release()
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                Timber.e("gei, videoPlayer view w: %s, h: %s, available, w: %s, h: %s", textureView.width, textureView.height, width, height)
                // The URL takes precedence when both sources are given. With neither, no player is
                // created.
                url?.let {
                    initMediaPlayer(it, null, textureView, Surface(surface), autoPlay)
                } ?: file?.let {
                    initMediaPlayer(null, it, textureView, Surface(surface), autoPlay)
                }
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    private fun initMediaPlayer(data: String?, file: File?, textureView: TextureView, surface: Surface, autoPlay: Boolean) {
        isPaused = false
        mediaPlayer = MediaPlayer().apply {
            data?.let {
                setDataSource(it)
            } ?: file?.let {
                setDataSource(context, Uri.fromFile(it))
            }

            setSurface(surface)
            prepareAsync()

            // Runs when preparation completes: reports READY, marks the player ready, fits the
            // view to the video size and reports it, seeks to 1 ms, then starts if autoPlay is
            // set.
            setOnPreparedListener { mp ->
                mediaStatus.invoke(MediaStatus.READY)
                isReady = true
                val videoSize = VideoUtils.expandVideoToTextureViewSize(textureView, mp.videoWidth, mp.videoHeight)
                videoSizeChanged.invoke(VideoSize(videoSize.width, videoSize.height))
                Timber.e("gei, vr, errror 3")
                seekTo(1)
                if (autoPlay) {
                    start()
                }
            }
        }
    }

    fun setupVideo(url: String, textureViewHolder: TextureViewHolder, autoPlay: Boolean = false) {
        setupVideo(url, null, textureViewHolder, autoPlay)
    }

    fun setupVideo(file: File, textureViewHolder: TextureViewHolder, autoPlay: Boolean) {
        setupVideo(null, file, textureViewHolder, autoPlay)
    }

    /**
     * Readiness is reset and LOADING is reported immediately. The player itself is created later,
     * from the surface callback.
     */
    private fun setupVideo(data: String?, file: File?, textureViewHolder: TextureViewHolder, autoPlay: Boolean) {
        isReady = false
        mediaStatus.invoke(MediaStatus.LOADING)
        initSurfaceListener(data, file, textureViewHolder.textureView(), autoPlay)
    }

    fun playVideo(finish: () -> Unit) {
        // Returns early while already playing, so finish is neither rebound nor called twice.
        if (isPlaying()) return

        Timber.e("gei, vr, play video, mp != null; %s", mediaPlayer != null)
        if (mediaPlayer != null) {
            val mp = mediaPlayer!!

            // The completion listener is bound only on a fresh start. After a pause, the finish
            // callback from the earlier call stays in place.
            if (!isPaused) {
                mp.setOnCompletionListener {
                    // rewind to the start once playback completes
                    finish()
                    Timber.e("gei, vr, errror 2")
                    mp.seekTo(1)
                }
            }

            mp.start()
            mediaStatus.invoke(MediaStatus.PLAYING)
            isPaused = false
        }
    }

    @Suppress("unused")
    fun stopVideo() {
        Timber.e("gei, vr, stop video, mp != null; %s", mediaPlayer != null)
        mediaPlayer?.apply {
            stop()
        }
    }

    /**
     * Reports PAUSED and sets the flag even when there is no player, so the next playVideo is
     * treated as a resume.
     */
    fun pause() {
        mediaStatus.invoke(MediaStatus.PAUSED)
        isPaused = true
        mediaPlayer?.apply {
            pause()
        }
    }

    /**
     * Returns false when no player exists.
     */
    fun isPlaying(): Boolean = mediaPlayer?.isPlaying ?: false

    fun setOnMediaStatus(mediaStatus: (MediaStatus) -> Unit) {
        this.mediaStatus = mediaStatus
    }

    fun setOnVideoSizeChanged(videoSize: (VideoSize) -> Unit) {
        this.videoSizeChanged = videoSize
    }

    data class VideoSize(val w: Int, val h: Int)

    enum class MediaStatus {
        LOADING,
        READY,
        PLAYING,
        PAUSED
    }
}
