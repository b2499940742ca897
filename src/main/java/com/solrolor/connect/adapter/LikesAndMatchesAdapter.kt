/*
 * Feeds a RecyclerView of likes and matches from a private copy of the list given to setItems.
 * Each row is bound through LikeMatchViewHolder with one shared image-loading flag. When the
 * anchor row is bound, the adapter waits 200 ms, then on that row's next global layout asks
 * TutorialHelper to show the connect tutorial on the row's view.
 */
package com.solrolor.connect.adapter

import android.app.Activity
import android.os.Handler
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import com.solrolor.connect.OnContactClickListener
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.MatchItem
import com.solrolor.connect.viewholder.LikeMatchViewHolder
import com.solrolor.tutorial.TutorialHelper
import com.solrolor.utils.ActivityUtils

class LikesAndMatchesAdapter(private val activity: Activity, private val tutorialHelper: TutorialHelper) : RecyclerView.Adapter<LikeMatchViewHolder>() {

    private val items = ArrayList<Any>()
    private var listener: OnContactClickListener? = null
    private var canLoadImage = false

    fun setListener(listener: OnContactClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LikeMatchViewHolder {
        // The listener is captured when the holder is created, so holders made before setListener
        // keep the earlier value.
        return LikeMatchViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: LikeMatchViewHolder, position: Int) {
        // Entries are stored as Any but cast to Contact here.
        val contact = items[position] as Contact
        holder.bind(contact, canLoadImage)

        // && binds before ||, so this is true for row 0 when it is a MatchItem, or for row 1 when
        // row 0 is not; with [Like, Match], only row 1 qualifies.
        val onRecyclerViewLaidOut = position == 0 && contact is MatchItem || position == 1 && items[position - 1] !is MatchItem
        if (onRecyclerViewLaidOut) {
            // wait before hooking the tutorial onto the item's next layout pass
            Handler().postDelayed({
                holder.itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first makes the callback run once per post.
                        holder.itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (ActivityUtils.isNotFinishing(activity)) {
                            tutorialHelper.checkAndDisplayConnectTutorialIfApplicable(activity, holder.itemView)
                        }
                    }
                })
            }, 200)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setCanLoadImage(canLoadImage: Boolean) {
        if (this.canLoadImage == canLoadImage) {
            return
        }
        this.canLoadImage = canLoadImage
        // Turning loading off only stores the flag; rows already bound update only when they are
        // rebound.
        if (canLoadImage) {
            notifyDataSetChanged()
        }
    }

}
