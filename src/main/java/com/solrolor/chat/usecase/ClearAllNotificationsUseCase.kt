/*
 * Clears the app's system notifications, then resets the notification group status.
 */
package com.solrolor.chat.usecase

import android.content.Context
import com.solrolor.data.managers.NotificationGroupManager
import com.solrolor.utils.Utils
import io.reactivex.Completable

class ClearAllNotificationsUseCase(
    private val context: Context,
    private val notificationGroupManager: NotificationGroupManager
) {
    /**
     * No schedulers are applied, so both steps run on the subscriber's thread. If the first step
     * throws, the status is not reset.
     */
    fun execute(): Completable {
        return clearAllNotifications()
            .andThen(clearNotificationStatus())
    }

    private fun clearNotificationStatus(): Completable {
        return Completable.fromAction { notificationGroupManager.clearNotificationStatus() }
    }

    private fun clearAllNotifications(): Completable {
        return Completable.fromAction { Utils.clearAllNotifications(context) }
    }
}
