/*
 * Turns a stored SolrolorMessage and its contact into an AdminMessage, filling the display fields
 * through the sticker helper and the time formatter. Callers pick the qualifying messages with
 * isAdminMessage. They also pass in whether this is the first admin message and whether it may
 * start expanded.
 */
package com.solrolor.chat.main.adminmessage

import android.text.TextUtils

import com.solrolor.chat.ChatTimeFormatter
import com.solrolor.chat.model.ChatMessage
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.TypeNotification
import com.solrolor.room.entity.SolrolorMessage

import org.json.JSONArray
import org.json.JSONObject

class AdminMessageMapper(
    private val stickerHelper: StickerHelper,
    private val chatTimeFormatter: ChatTimeFormatter
) {

    /**
     * Only a sender id equal to the string "1" qualifies.
     */
    fun isAdminMessage(solrolorMessage: SolrolorMessage): Boolean = solrolorMessage.senderId == "1"

    /**
     * The contact avatar is passed only for the first admin message and is empty otherwise, which
     * hides it. The message id also serves as the packet id.
     */
    fun map(
        solrolorMessage: SolrolorMessage,
        solrolorContact: SolrolorContact,
        isFirstAdminMessage: Boolean,
        canStartExpanded: Boolean
    ) = AdminMessage(
        solrolorMessage.id,
        solrolorMessage.createdDate.time,
        solrolorMessage.body,
        if (isFirstAdminMessage) solrolorContact.avatarThumbnail else "",
        getTimeText(solrolorMessage),
        getSticker(solrolorMessage.body),
        canStartExpanded,
        solrolorMessage.senderId,
        solrolorMessage.receiverId,
        solrolorMessage.isRead,
        solrolorMessage.id,
        solrolorMessage.stageMessage,
        getNotificationInfo(solrolorMessage.notificationType, solrolorMessage.notificationData),
        getActions(solrolorMessage.actions)
    )

    private fun getTimeText(message: SolrolorMessage): String {
        return chatTimeFormatter.formatMessageTime(message.createdDate.time)
    }

    /**
     * Returns info only when both type and data are present; if either is null, there is no
     * notification.
     */
    private fun getNotificationInfo(notificationType: String?, notificationData: String?): ChatMessage.NotificationInfo? {
        if (notificationType != null && notificationData != null) {
            val instant = TypeNotification.getInstant(notificationType)
            return ChatMessage.NotificationInfo(instant, notificationData)
        } else {
            return null
        }
    }

    /**
     * A null string gives an empty list. Otherwise each element that reads as an object becomes an
     * action, and any element that throws is skipped. A non-empty deepLink gives a DEEPLINK
     * action; otherwise webLink is used with type URL. For example, {"text":"Go","webLink":"w"}
     * becomes an action with title Go, link w and type URL.
     */
    private fun getActions(s: String?): List<ChatMessage.AdminAction> {
        if (s != null) {
            val adminActions = ArrayList<ChatMessage.AdminAction>()
            val jsonArrayActions = JSONArray(s)
            for (index in 0..jsonArrayActions.length()) {
                try {
                    val jsonObject = jsonArrayActions.get(index) as JSONObject
                    val title = jsonObject.optString("text")
                    var link = jsonObject.optString("deepLink")
                    var actionType = ChatMessage.ActionType.DEEPLINK
                    if (TextUtils.isEmpty(link)) {
                        link = jsonObject.optString("webLink")
                        actionType = ChatMessage.ActionType.URL
                    }
                    adminActions.add(ChatMessage.AdminAction(title, link, actionType))
                } catch (ignored: Exception) {
                }

            }
            return adminActions
        }
        return emptyList()
    }

    /**
     * Keeps the body only when the helper recognises it as a sticker URL; otherwise the sticker is
     * empty, so the text shows.
     */
    private fun getSticker(s: String): String {
        return if (!stickerHelper.isStickerUrl(s)) {
            ""
        } else s
    }
}
