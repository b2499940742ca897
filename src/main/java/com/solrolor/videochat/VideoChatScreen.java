/*
 * Pairs each video chat screen with the tag string published by its fragment class, and reads
 * every tag once when the enum is initialised.
 */
package com.solrolor.videochat;

import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment;
import com.solrolor.videochat.chat.ui.ChatFragment;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;
import com.solrolor.videochat.sendlike.ui.SendLikeFragment;

import java.util.Objects;

public enum VideoChatScreen {
    /**
     * requireNonNull runs during enum class initialisation, so one null tag makes the whole enum
     * fail to load, not just this constant.
     */
    ALLOW_ACCESS(Objects.requireNonNull(AllowAccessFragment.Companion.getTAG(), "AllowAccessFragment.TAG must not be null")),

    /**
     * This tag is read as a static field, while the other fragments expose theirs through a
     * companion getter.
     */
    CAMERA_SETUP(Objects.requireNonNull(CameraSetupFragment.TAG, "TAG must not be null")),

    SEARCH_MATCH(Objects.requireNonNull(SearchMatchFragment.Companion.getTAG(), "SearchMatchFragment.TAG must not be null")),

    CHAT(Objects.requireNonNull(ChatFragment.Companion.getTAG(), "ChatFragment.TAG must not be null")),

    SEND_LIKE(Objects.requireNonNull(SendLikeFragment.Companion.getTAG(), "SendLikeFragment.TAG must not be null"));

    private final String tag;

    VideoChatScreen(String tag) {
        this.tag = tag;
    }
}
