/*
 * Opens the video chat screen from a caller-supplied activity using that screen's start intent.
 */
package com.solrolor.videochat

import android.app.Activity
import com.solrolor.videochat.main.ui.VideoChatActivity

class VideoChatLauncher {

    fun launch(activity: Activity) {
        activity.startActivity(VideoChatActivity.startIntent(activity))
    }
}
