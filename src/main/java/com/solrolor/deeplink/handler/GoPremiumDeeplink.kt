/*
 * Responds to a go-premium deeplink by opening StoreActivity from the main activity.
 */
package com.solrolor.deeplink.handler

import android.content.Intent
import com.solrolor.activity.MainActivity
import com.solrolor.activity.StoreActivity
import com.solrolor.deeplink.Deeplink
import io.reactivex.disposables.CompositeDisposable

class GoPremiumDeeplink {

    fun handle(
        deeplink: Deeplink.GoPremium,
        mainActivity: MainActivity,
        disposable: CompositeDisposable
    ) {
        val intent = Intent(mainActivity, StoreActivity::class.java)
        // StoreActivity receives the int 1 under the ViewMode extra key.
        intent.putExtra("ViewMode", 1)
        mainActivity.startActivity(intent)
    }
}
