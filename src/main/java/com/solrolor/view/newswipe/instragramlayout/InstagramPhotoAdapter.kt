/*
 * Keeps the full photo list apart from the visible list that the grid binds, and drops a photo
 * from view once its thumbnail fails to load. setItems resets both lists and the failure record.
 * View holders report taps and load failures back through the callbacks wired in
 * onCreateViewHolder. When the number of distinct failed photos equals the full list's size, the
 * all-failed listener is told.
 */
package com.solrolor.view.newswipe.instragramlayout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.ig.model.Photo

class InstagramPhotoAdapter :
    RecyclerView.Adapter<InstagramPhotoViewHolder>() {

    /**
     * Every photo from the last setItems call. Load failures never shrink it, so its size is the
     * total used by the all-failed check.
     */
    private val items = mutableListOf<Photo>()
    /**
     * What the RecyclerView counts and binds: the items minus the photos whose load failed.
     */
    private val visibleItems = mutableListOf<Photo>()
    /**
     * A set, so a photo reported as failed more than once (for example after it is rebound) is
     * counted only once.
     */
    private val photoLoadingFailed = hashSetOf<Photo>()
    private var onPhotoListener: OnPhotoListener? = null
    private var onAllPhotosLoadingFailedListener: OnAllPhotosLoadingFailedListener? = null

    interface OnPhotoListener {
        fun onPhotoClicked(photo: Photo, position: Int)
    }

    interface OnAllPhotosLoadingFailedListener {
        fun onAllPhotosLoadingFailed()
    }

    fun setItems(newItems: List<Photo>) {
        items.clear()
        items.addAll(newItems)
        // Failures recorded against the previous list must not count toward the new one.
        photoLoadingFailed.clear()
        updateList(items)
    }

    private fun updateList(list: List<Photo>) {
        visibleItems.clear()
        visibleItems.addAll(list)
        // This is a full refresh rather than a single-row removal, so every visible row is rebound
        // with recomputed positions.
        this.notifyDataSetChanged()
    }

    fun setOnPhotoListener(onPhotoListener: OnPhotoListener) {
        this.onPhotoListener = onPhotoListener
    }

    fun setOnAllPhotosLoadingFailed(onAllPhotosLoadingFailedListener: OnAllPhotosLoadingFailedListener) {
        this.onAllPhotosLoadingFailedListener = onAllPhotosLoadingFailedListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstagramPhotoViewHolder =
        InstagramPhotoViewHolder.create(parent,
            object : InstagramPhotoViewHolder.OnClickListener {
                override fun onPhotoClick(instagramPhotoClickEvent: InstagramPhotoViewHolder.InstagramPhotoClickEvent) {
                    onPhotoListener?.onPhotoClicked(
                        instagramPhotoClickEvent.photo,
                        instagramPhotoClickEvent.position
                    )
                }
            },
            object : InstagramPhotoViewHolder.OnLoadingFailedListener {
                override fun onPhotoLoadingFailed(instagramPhotoLoadingFailedEvent: InstagramPhotoViewHolder.InstagramPhotoLoadingFailedEvent) {
                    addPhotoLoadingFailed(instagramPhotoLoadingFailedEvent.photo)
                }
            })

    override fun onBindViewHolder(holder: InstagramPhotoViewHolder, position: Int) {
        holder.bind(visibleItems[position])
    }

    override fun getItemCount() = visibleItems.size

    private fun getTotalCount() = items.size

    private fun addPhotoLoadingFailed(photo: Photo) {
        photoLoadingFailed.add(photo)

        // Example: 4 photos are set and failures arrive for 4 distinct photos, so the set size 4
        // equals the total 4 and the listener fires before the last photo is removed from view.
        if (photoLoadingFailed.size == getTotalCount()) {
            onAllPhotosLoadingFailedListener?.onAllPhotosLoadingFailed()
        }

        removePhotoFromVisibleList(photo)
    }

    private fun removePhotoFromVisibleList(photo: Photo) {
        // Removes the first equal photo from a copy and then swaps the copy in through updateList.
        // A photo that is already gone causes no refresh.
        val list = mutableListOf<Photo>().apply { addAll(visibleItems) }

        val index = list.indexOf(photo)

        if (index >= 0 && index < list.size) {
            list.removeAt(index)

            updateList(list)
        }
    }

}
