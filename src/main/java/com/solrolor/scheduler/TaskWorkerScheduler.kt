package com.solrolor.scheduler

import android.content.Context
import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.solrolor.common.Application
import com.solrolor.sdk.v2.CardType

object TaskWorkerScheduler {
    @JvmStatic
    fun scheduleTargetedCardsWorker(context: Context?, cardData: Bundle?): Boolean {
        // Nothing is enqueued without Google Play services, and the caller gets false.
        if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(Application.getContext()) != ConnectionResult.SUCCESS) return false
        val inputData = Data.Builder()
        inputData.putLong("scheduledTime", System.currentTimeMillis())
        val cardType: CardType?
        cardType = cardData?.let { CardType.findByValue(it.getInt("cardType")) }
        // The worker downloads only this type; without one it downloads every type.
        if (cardType != null) inputData.putInt("cardType", cardType.value)
        // The card type also names the tag, e.g. "TargetedCardsService" followed by the type
        // name, or just the base string when there is none.
        val serviceType = "TargetedCardsService" + if (cardType != null) cardType.toString() else ""
        // schedule new job
        val taskWorker: OneTimeWorkRequest = OneTimeWorkRequest.Builder(TaskWorker::class.java)
                .setInputData(inputData.build())
                .addTag(serviceType)
                .build()
        // Throws if context is null, even though the parameter is nullable.
        WorkManager.getInstance(context!!).enqueue(taskWorker)
        return true
    }
}
