/*
 * Builds intents that open the chat screen for a given user and starts them from a Fragment or an
 * Activity. Both launchChat overloads build their intent with intent(), so extras and task flags
 * are set in one place. The intent is created with the Context given to the constructor, not with
 * the caller's context.
 */
package com.solrolor.chat

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.solrolor.chat.ui.ChatActivity

class ChatLauncher(private val context: Context) {
    /**
     * Fixed at true, so intent() builds through ChatActivity.startIntent and baseIntent() targets
     * com.solrolor.chat.ui.ChatActivity.
     */
    private val useKotlin = true

    /**
     * Starts the chat from the fragment. When intRequestCode is non-null, the chat is started for
     * a result under that code; otherwise it is a plain start with no result delivered back.
     */
    fun launchChat(fragment: Fragment, userId: String, newGift: String?, matchType: String?, clearStackTask: Boolean, intRequestCode: Int?) {
        val chatIntent = intent(context, userId, newGift, matchType, clearStackTask)
        if (intRequestCode != null) {
            fragment.startActivityForResult(chatIntent, intRequestCode)
        } else {
            fragment.startActivity(chatIntent)
        }
    }

    /**
     * Activity variant of the fragment launcher, with default arguments. Calling it with only a
     * userId opens the chat with no gift or match type, no task flags and no result request.
     */
    fun launchChat(activity: Activity, userId: String, newGift: String? = null, matchType: String? = null, clearStackTask: Boolean = false, intRequestCode: Int? = null) {
        val chatIntent = intent(context, userId, newGift, matchType, clearStackTask)
        if (intRequestCode != null) {
            activity.startActivityForResult(chatIntent, intRequestCode)
        } else {
            activity.startActivity(chatIntent)
        }
    }

    /**
     * Because useKotlin is true, the ChatActivity.startIntent branch is the one taken, and it
     * receives userId, matchType and newGift.
     */
    fun intent(context: Context, userId: String, newGift: String?, matchType: String?, clearStackTask: Boolean): Intent {
        val chatIntent = if (useKotlin) {
            ChatActivity.startIntent(context, userId, matchType, newGift)
        } else {
            Intent(context, ChatActivity::class.java).apply {
                putExtra("user_id", userId)

                if (newGift != null) {
                    putExtra("GiftToSend", newGift)
                }

                if (!matchType.isNullOrEmpty()) {
                    putExtra("type", matchType)
                }
            }
        }

        // With clearStackTask set, NEW_TASK and CLEAR_TOP are added. The chat then starts in a
        // task, and any activities above an existing chat instance are cleared rather than a new
        // chat being stacked on top.
        if (clearStackTask) {
            chatIntent.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }

        return chatIntent
    }

    /**
     * Returns an intent that names the chat activity class and carries no extras or flags.
     */
    fun baseIntent(context: Context): Intent {
        val targetClass = if (useKotlin) {
            ChatActivity::class.java
        } else {
            com.solrolor.activity.ChatActivity::class.java
        }

        return Intent(context, targetClass)
    }

}
