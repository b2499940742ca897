/*
 * Sets a resource image as the background of a View or a Window, decoded through BitmapLoadUtils
 * so it is subsampled against the screen size from ScreenUtil. Both overloads follow the same
 * steps; only the call that installs the drawable differs.
 */
package com.solrolor.utils

import android.content.res.Resources
import android.view.View
import android.view.Window
import com.solrolor.views.stackview.ScreenUtil

object FullScreenBackgroundLoader {
    @JvmStatic
    fun loadFullScreenBackground(view: View, resources: Resources, resId: Int) {
        val widthScreen = ScreenUtil.getWidthScreen(view.context)
        val heightScreen = ScreenUtil.getScreenHeight(view.context)
        // The screen size is the requested size, e.g. a 4000x3000 image on a 1000x800 screen gets
        // inSampleSize 2 and decodes to 2000x1500.
        val drawable = BitmapLoadUtils.decodedSampleDrawableFromResource(resources, resId, widthScreen, heightScreen)
        view.background = drawable
    }

    @JvmStatic
    fun loadFullScreenBackground(view: Window, resources: Resources, resId: Int) {
        val widthScreen = ScreenUtil.getWidthScreen(view.context)
        val heightScreen = ScreenUtil.getScreenHeight(view.context)
        val drawable = BitmapLoadUtils.decodedSampleDrawableFromResource(resources, resId, widthScreen, heightScreen)
        // Window has no background property, so the drawable is set through setBackgroundDrawable.
        view.setBackgroundDrawable(drawable)
    }
}
