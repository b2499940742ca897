/*
 * Turns a chat notification carried in an admin message into a ChatNavigationEvent for the screen
 * to act on, or returns null when there is nothing to do. processNotificationInfo selects a
 * builder by notification type. Builders that need more detail read it from the admin message text
 * (promo code) or parse the notificationData JSON (action_url). Parsing failures and unknown types
 * both result in null, never an exception.
 */
package com.solrolor.chat

import android.content.Context
import android.net.Uri

import com.solrolor.chat.main.adminmessage.AdminMessage
import com.solrolor.chat.model.ChatMessage
import com.solrolor.chat.navigation.ChatNavigationEvent
import com.solrolor.objects.TypeNotification
import com.solrolor.utils.SchemeUtil

import org.json.JSONObject

class ChatNotificationInfoProcessor(private val context: Context) {

    fun processNotificationInfo(
        adminMessage: AdminMessage,
        notificationInfo: ChatMessage.NotificationInfo
    ): ChatNavigationEvent? {
        // NEW_VERSION, PROMO_CODE, NEW_GIFT and NEW_GIFT_FOR_MATCH have their own events. The long
        // list of other known types all go through launchWebUrl, so their outcome depends only on
        // the action_url in the data. Any type not listed yields null.
        return when (notificationInfo.notificationType) {
            TypeNotification.NEW_VERSION -> launchNewVersionUiEvent()
            TypeNotification.PROMO_CODE -> launchStoreActivityWithPromo(adminMessage.message)
            TypeNotification.NEW_GIFT -> launchNewGift(notificationInfo)
            TypeNotification.NEW_GIFT_FOR_MATCH -> launchNewGiftForMatch(notificationInfo)
            TypeNotification.NEW_MATCH,
            TypeNotification.NEW_MESSAGE,
            TypeNotification.NEW_DIRECTED_REQUEST,
            TypeNotification.HOME,
            TypeNotification.MATCHES,
            TypeNotification.PROFILE,
            TypeNotification.MATCH_PREFERENCES,
            TypeNotification.SETTINGS,
            TypeNotification.ADMIN_CHAT,
            TypeNotification.HISTORY,
            TypeNotification.NEW_GROUP,
            TypeNotification.NEW_GROUP_MESSAGE,
            TypeNotification.LIKES_VIEWS,
            TypeNotification.FEMALE_FLIRT_MESSAGE,
            TypeNotification.UNLOCK_SWIPES,
            TypeNotification.ACHIEVEMENT_COMPLETE -> launchWebUrl(notificationInfo)
            else -> null
        }
    }

    private fun launchNewVersionUiEvent(): ChatNavigationEvent.ActionView {
        val uri = marketUri()
        return ChatNavigationEvent.ActionView(uri)
    }

    /**
     * Builds a store details link from this app's own package name.
     */
    private fun marketUri() = Uri.parse("market://details?id=" + context.packageName)

    private fun launchStoreActivityWithPromo(message: String): ChatNavigationEvent.ShowStoreWithPromoCode {
        val promoCode = promoCode(message)
        return ChatNavigationEvent.ShowStoreWithPromoCode(promoCode)
    }

    // Extract coupon code from description. The code should come between < and >
    private fun promoCode(description: String): String {
        // Only the first '<' and the first '>' are used. "Use <ABC> now" gives start 4 and end 8,
        // so substring(5, 8) is "ABC". If the '>' is missing, end is -1 and the result is "". If
        // '>' comes before '<', the result is also "". The input "<>" gives substring(1, 1), which
        // is again "".
        val startIndex = description.indexOf("<")
        val endIndex = description.indexOf(">")
        return if (startIndex < 0 || startIndex > endIndex - 1) {
            ""
        } else {
            description.substring(startIndex + 1, endIndex)
        }
    }

    private fun launchNewGiftForMatch(notificationInfo: ChatMessage.NotificationInfo): ChatNavigationEvent.ShowNewGiftForMatch {
        return ChatNavigationEvent.ShowNewGiftForMatch(
            notificationInfo.notificationType,
            notificationInfo.notificationData
        )
    }

    private fun launchNewGift(notificationInfo: ChatMessage.NotificationInfo): ChatNavigationEvent.ShowNewGift {
        return ChatNavigationEvent.ShowNewGift(notificationInfo.notificationData)
    }

    private fun launchWebUrl(notificationInfo: ChatMessage.NotificationInfo): ChatNavigationEvent? {
        try {
            val actionData = notificationInfo.notificationData
            // optString yields an empty string when the key is absent, which the next branch turns
            // into null. Data that is not valid JSON throws, and the catch below turns that into
            // null as well.
            val actionUrl = JSONObject(actionData).optString("action_url")
            return when {
                actionUrl.isNullOrEmpty() -> null
                // A url accepted by SchemeUtil.startsWith is parsed to a Uri for in-app
                // navigation. Any other non-empty url is passed on as a web url string.
                SchemeUtil.startsWith(actionUrl) -> ChatNavigationEvent.ShowMain(Uri.parse(actionUrl))
                else -> ChatNavigationEvent.ShowWebUrlEvent(actionUrl)
            }
        } catch (e: Exception) {
            return null
        }
    }
}
