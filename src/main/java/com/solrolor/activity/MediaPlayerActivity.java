/*
 * Wires a VideoView to a MediaController anchored on it, points it at the url extra and starts
 * playback in onCreate, then pauses and restarts it with the activity's pause and resume. When the
 * url extra is empty, onCreate finishes before the view is looked up, so videoView stays null and
 * both lifecycle methods guard against that.
 */
package com.solrolor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.solrolor.R;

/**
 * Plays the video at the "url" extra full screen, with the system's playback controls. The screen
 * closes when the video ends or cannot be played.
 */
public class MediaPlayerActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_player);

        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnCompletionListener(player -> finish());
        // Returning true tells VideoView the error was handled, so it shows no error dialog of its
        // own while finish closes the screen.
        videoView.setOnErrorListener((player, what, extra) -> {
            finish();
            return true;
        });
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    protected void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }
}
