package com.solrolor.view.newswipe.video.player

import android.view.TextureView

/**
 * A view that holds the TextureView a video is played on.
 */
interface TextureViewHolder {
    fun textureView(): TextureView
}
