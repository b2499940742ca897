// Stand-in for the open_nsfw_android scorer (com.zwy.nsfw.kotlin, a TFLite model not published to
// the registries). No model runs here: every image scores 0 for NSFW.
package com.zwy.nsfw.kotlin

import android.content.res.AssetManager
import android.graphics.Bitmap

class NsfwBean(val nsfw: Float)

fun getNsfwScore(bitmap: Bitmap, assetManager: AssetManager): NsfwBean = NsfwBean(0f)
