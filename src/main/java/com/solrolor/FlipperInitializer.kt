/*
 * Provides a static init entry point that takes a Context; its body is empty.
 */
package com.solrolor

import android.content.Context

class FlipperInitializer {

    companion object {
        fun init(context: Context) {
        }
    }
}
