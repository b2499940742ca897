/*
 * Holds an Android Context passed at construction and declares no methods.
 */
package com.solrolor.winks

import android.content.Context

class WinksSettings(private val context: Context) {

}
