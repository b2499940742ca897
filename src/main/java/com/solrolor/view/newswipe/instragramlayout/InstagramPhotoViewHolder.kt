/*
 * Inflates one grid cell. On each bind it starts loading the photo's thumbnail into a
 * LoadingImageView and forwards load failures and taps to the two listeners given at creation.
 * Both events carry the bound photo and the holder's adapter position read when the event happens,
 * not when the photo was bound.
 */
package com.solrolor.view.newswipe.instragramlayout

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.solrolor.ig.model.Photo
import com.solrolor.view.newswipe.R
import com.solrolor.views.LoadingImageView

class InstagramPhotoViewHolder(
    itemView: View,
    private val onClickListener: OnClickListener,
    private val onLoadingFailedListener: OnLoadingFailedListener
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
            onClickListener: OnClickListener,
            onLoadingFailedListener: OnLoadingFailedListener
        ): InstagramPhotoViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_instagram_photo, parent, false)
            return InstagramPhotoViewHolder(
                view,
                onClickListener,
                onLoadingFailedListener
            )
        }
    }

    /**
     * Sent when the thumbnail cannot be loaded. The position is private, so receivers can read
     * only the photo.
     */
    data class InstagramPhotoLoadingFailedEvent(
        val photo: Photo,
        private val position: Int
    )

    /**
     * The position is read at tap time and indexes the adapter's visible list, which shifts as
     * failed photos are removed.
     */
    data class InstagramPhotoClickEvent(
        val photo: Photo,
        val position: Int
    )

    interface OnLoadingFailedListener {
        fun onPhotoLoadingFailed(instagramPhotoLoadingFailedEvent: InstagramPhotoLoadingFailedEvent)
    }

    interface OnClickListener {
        fun onPhotoClick(instagramPhotoClickEvent: InstagramPhotoClickEvent)
    }

    /**
     * Runs on every rebind, so the load callback and click listener are replaced each time and
     * refer to the latest photo. Only the thumb URL is loaded, and successful loads and submits do
     * nothing.
     */
    fun bind(photo: Photo) {
        itemView.findViewById<LoadingImageView>(R.id.image_view)
            .setUrl(photo.thumb, false,
                object : LoadingImageView.LoadingImageViewLoadListener {
                    override fun onResourceReady(url: String?, bitmap: Bitmap?) {}

                    override fun onResourceReady(url: String?, gifDrawable: GifDrawable?) {}

                    override fun onLoadFailed(url: String?) {
                        // adapterPosition is RecyclerView.NO_POSITION if the failure arrives while
                        // the holder is not bound to a position.
                        onLoadingFailedListener.onPhotoLoadingFailed(
                            InstagramPhotoLoadingFailedEvent(
                                photo,
                                adapterPosition
                            )
                        )
                    }

                    override fun onSubmit(source: String?) {}
                })
        itemView.setOnClickListener {
            onClickListener.onPhotoClick(
                InstagramPhotoClickEvent(
                    photo,
                    adapterPosition
                )
            )
        }
    }
}
