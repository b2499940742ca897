/*
 * Opens the random chat fragment, plain or with a user id, over the main activity's content frame.
 */
package com.solrolor.randomchat

import androidx.fragment.app.Fragment
import com.solrolor.R
import com.solrolor.activity.MainActivity
import com.solrolor.randomchat.ui.RandomChatFragment

class RandomChatLauncher {
    fun launchRandomChat(mainActivity: MainActivity) {
        launch(mainActivity, RandomChatFragment.TAG, RandomChatFragment.newInstance())
    }

    fun launchRandomChatId(mainActivity: MainActivity, userId: String) {
        launch(mainActivity, RandomChatFragment.TAG, RandomChatFragment.newInstance(userId))
    }

    /**
     * The same tag names both the fragment and its back-stack entry, so the navigator can later
     * find it by tag.
     */
    private fun launch(activity: MainActivity, tag: String, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.content_frame, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
