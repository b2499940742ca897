/*
 * A FrameLayout that inflates view_circular_texture into itself and hands out the TextureView
 * inside it through TextureViewHolder, so that a player can draw into it.
 */
package com.solrolor.view.newswipe.video.player

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout

import com.solrolor.view.newswipe.R

class CircularTextureView : FrameLayout, TextureViewHolder {
    @Suppress("unused")
    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_circular_texture, this)
    }

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(getContext(), R.layout.view_circular_texture, this)
    }

    /**
     * Looked up on first access, after either constructor has inflated the layout, and then
     * reused.
     */
    val textureView: TextureView by lazy { findViewById<TextureView>(R.id.texture_view) }

    override fun textureView(): TextureView = textureView
}
