/*
 * Opens the deeplink's URL, starting from the main activity, in whichever external app handles
 * ACTION_VIEW for it.
 */
package com.solrolor.deeplink.handler

import android.content.Intent
import android.net.Uri
import com.solrolor.activity.MainActivity
import com.solrolor.deeplink.Deeplink
import io.reactivex.disposables.CompositeDisposable

class ExternalWebViewDeeplink {

    fun handle(
        deeplink: Deeplink.ExternalWebView,
        mainActivity: MainActivity,
        disposable: CompositeDisposable
    ) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(deeplink.url)
        // startActivity throws ActivityNotFoundException when no installed app can handle the URI.
        mainActivity.startActivity(i)
    }
}
