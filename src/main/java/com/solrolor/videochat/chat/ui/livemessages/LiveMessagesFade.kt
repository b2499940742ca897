/*
 * Puts a DefaultItemAnimator on the chat recycler and reacts each time an add animation starts.
 * With two or more laid-out children, it reads the recycler height and the first two children's
 * heights, computes a fade height, and starts a delayed transition on the root. With fewer
 * children, it sets the fading edge layout to fade its top edge only. All child counts and child
 * views come from the layout manager passed in.
 */
package com.solrolor.videochat.chat.ui.livemessages

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.solrolor.databinding.FragmentVideoChatChatBinding
import timber.log.Timber

object LiveMessagesFade {

    fun setFade(binding: FragmentVideoChatChatBinding, liveMessagesLayoutManager: LiveMessagesLayoutManager) {
        binding.recyclerView.itemAnimator = object : DefaultItemAnimator() {

            override fun onAddStarting(holder: RecyclerView.ViewHolder?) {
                super.onAddStarting(holder)
                Timber.e("gei, fade, item START added, size: %s", liveMessagesLayoutManager.getChildCount())
                // The count covers the views the layout manager currently holds, which can include
                // the item being added.
                if (liveMessagesLayoutManager.getChildCount() >= 2) {
                    Timber.e("gei, fade, item START adde 1")
                    val totalHeight: Int = binding.recyclerView.getHeight()
                    Timber.e("gei, fade, item added, 2 totalHeight: %s", totalHeight)
                    // A missing child counts as height 0, so an absent view cannot throw here.
                    val firstChildHeight =
                        if (liveMessagesLayoutManager.getChildAt(0) == null) 0 else liveMessagesLayoutManager.getChildAt(
                            0
                        )!!.getHeight()
                    val secondChildHeight =
                        if (liveMessagesLayoutManager.getChildAt(1) == null) 0 else liveMessagesLayoutManager.getChildAt(
                            1
                        )!!.getHeight()
                    // Integer division drops the remainder, so a height of 45 gives 22.
                    val secondChildHalfHeight = secondChildHeight / 2
                    Timber.e(
                        "gei, fade, item added, 2 firstChildHeight: %s",
                        firstChildHeight
                    )
                    Timber.e(
                        "gei, fade, item added, 2 secondChildHalfHeight: %s",
                        secondChildHalfHeight
                    )
                    val visibleHeight: Int = firstChildHeight
                    Timber.e("gei, fade, item added, 2 visibleHeight: %s", visibleHeight)
                    // For example, a 600 px recycler whose first child is 150 px gives a
                    // fadeHeight of 450.
                    val fadeHeight = totalHeight - visibleHeight
                    Timber.e("gei, fade, item added, 2 fadeHeight: %s", fadeHeight)
                    // The next layout change anywhere under the root is animated rather than
                    // applied instantly.
                    TransitionManager.beginDelayedTransition(binding.root)
                } else {
                    Timber.e("gei, fade, item START adde else")
                    // With fewer than two items, fade only the top edge by the added item's height
                    val fadingEdgeLayout = binding.fadingEdgeLayout
                    fadingEdgeLayout.setFadeEdges(true, false, false, false)
                    // The !! throws if the animator is handed a null holder.
                    fadingEdgeLayout.setFadeSizes(holder!!.itemView.getHeight(), 0, 0, 0)

                }
            }
        }
    }
}
