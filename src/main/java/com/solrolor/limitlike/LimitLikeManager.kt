/*
 * Enforces a daily allowance of like cards and arms a local notification for when likes come back.
 * showDailyLikeCardsLimit spends one card or, at zero, opens the subscription store and schedules
 * the alarm; resetTimeAndLikesCount refills the count and moves the deadline once the stored
 * deadline has passed. A shared preference flag links them: scheduling sets it so only one alarm
 * is armed, and each reset clears it. Counts and deadlines are read through SharedPreferenceUtils
 * but written through the config manager under num_daily_liked_card and date_daily_liked_card.
 */
package com.solrolor.limitlike

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.solrolor.R
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.receivers.LocalNotificationReceiver
import com.solrolor.report.model.Event
import com.solrolor.store.SubscriptionStoreActivity2023
import com.solrolor.utils.SharedPreferenceUtils

class LimitLikeManager(private val context: Context, private val firebaseDBConfigManager: FirebaseDBConfigManager) {

    fun showDailyLikeCardsLimit(context: Context, name: String?, username: String, timeToShowNotification: Long): Boolean {
        // A positive count allows the like and stores the count minus one, so 3 becomes 2.
        if (SharedPreferenceUtils.getDailyLikeCards(context) > 0) {
            firebaseDBConfigManager.setPreferenceValue("num_daily_liked_card", SharedPreferenceUtils.getDailyLikeCards(context) - 1)
            return true
        }

        // At exactly zero the like is refused: the store screen opens and the alarm is scheduled,
        // with username passed as the name.
        if (SharedPreferenceUtils.getDailyLikeCards(context) == 0) {
            context.startActivity(SubscriptionStoreActivity2023.getIntent(context, Event.EventScreen.REVEAL_WINK_PHOTO_GO_PREMIUM.value))
            scheduleNotificationForLikeAvailable(username, timeToShowNotification)
            return false
        }

        // A negative count reaches here, and the like is allowed with nothing written.
        return true
    }

    fun resetTimeAndLikesCount(likeCardsAllowed: Long, numberPerDay: Int) {
        val timeNow = System.currentTimeMillis()
        if (SharedPreferenceUtils.getDateDailyLikeCards(context) < timeNow) {
            SharedPreferenceUtils.setLikeAvailableNotificationSet(context, false)
            firebaseDBConfigManager.setPreferenceValue("num_daily_liked_card", numberPerDay)
            // likeCardsAllowed is in seconds; 86400 sets the next deadline 24 hours from now.
            val futureTime = System.currentTimeMillis() + likeCardsAllowed * 1000
            firebaseDBConfigManager.setPreferenceValue("date_daily_liked_card", futureTime)
        }
    }

    private fun scheduleNotificationForLikeAvailable(name: String?, timeInSeconds: Long) {
        // The flag keeps repeated refusals from re-arming the alarm until the next reset clears
        // it.
        if (!SharedPreferenceUtils.getLikeAvailableNotificationSet(context)) {
            SharedPreferenceUtils.setLikeAvailableNotificationSet(context, true)

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val notificationIntent = Intent(context, LocalNotificationReceiver::class.java)
            notificationIntent.putExtra("title", context.getString(R.string.limit_likes_notice, name))
            val sdk = Build.VERSION.SDK_INT
            // The fixed request code 1234 with FLAG_UPDATE_CURRENT makes later calls reuse one
            // pending broadcast and replace its extras.
            val broadcast = PendingIntent.getBroadcast(context, 1234, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val alarmTime = System.currentTimeMillis() + timeInSeconds * 1000
            // From Android O a notification channel must exist before notifications can post, and
            // setExactAndAllowWhileIdle lets the alarm fire in Doze.
            if (sdk >= Build.VERSION_CODES.O) {
                val name2: CharSequence = "default"
                val channel = NotificationChannel(name2.toString(), "primary", NotificationManager.IMPORTANCE_DEFAULT)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager!!.createNotificationChannel(channel)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, broadcast)
            }
        }
    }
}
