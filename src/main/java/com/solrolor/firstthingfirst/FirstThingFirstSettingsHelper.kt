/*
 * Reports whether notification settings are enabled by asking NotificationSender with the held
 * activity on each read, without caching the answer.
 */
package com.solrolor.firstthingfirst

import androidx.appcompat.app.AppCompatActivity
import com.solrolor.data.managers.LocationTrackingManager
import com.solrolor.fcm.NotificationSender

class FirstThingFirstSettingsHelper(private val activity: AppCompatActivity, private val locationTrackingManager: LocationTrackingManager) {

    val isNotificationSettingEnabled: Boolean
        get() = NotificationSender.isNotificationSettingsEnabled(activity)

}
