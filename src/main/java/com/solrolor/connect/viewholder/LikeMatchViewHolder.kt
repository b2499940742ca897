/*
 * Draws one contact row, either a match or a like, onto a shared avatar view and a like badge.
 * bind picks a branch by the contact's exact runtime class and then sets a row click that reports
 * the contact to an optional listener. Like rows clear the online status, clock and fade. Match
 * rows hide the background and the like container. Because of this, a recycled holder does not
 * keep these settings from a row of the other kind.
 */
package com.solrolor.connect.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.common.R as CommonR
import com.solrolor.connect.OnContactClickListener
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.connect.model.item.MatchItem
import com.solrolor.databinding.ItemLikeMatchBinding
import com.solrolor.view.R as ViewR
import com.solrolor.view.newswipe.R as NewSwipeR

class LikeMatchViewHolder(
    private val binding: ItemLikeMatchBinding,
    private val listener: OnContactClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(contact: Contact, isLocked: Boolean) {
        // The classes must match exactly, so a subclass of MatchItem or LikesItem falls through to
        // else and throws, as does any other Contact type.
        when (contact::class) {
            MatchItem::class -> bindMatch(contact as MatchItem)
            LikesItem::class -> bindLike(contact as LikesItem)
            else -> throw IllegalArgumentException("contact is not supported")
        }
        // Set again on each bind so that the lambda captures the current contact; with a null
        // listener, taps do nothing.
        itemView.setOnClickListener { listener?.onContactClick(contact) }
    }

    private fun bindMatch(match: MatchItem) {
        binding.ivBgLikeItem.isVisible = false
        setAvatar(match.image, match.blurImage)
        binding.connectAvatarView.hideOverlay()
        setLikeContainerVisible(false)
        setOnlineStatus(match.isActive)
        setMatchExpiryTime(match.fadeTime)
        setFaded(match.isFaded)
    }

    private fun bindLike(like: LikesItem) {
        setBg(like.isPremium)
        // Non-premium likes get a blurred avatar; premium likes show it unblurred.
        setAvatar(like.avatar, !like.isPremium)
        setLikeContainerVisible(true)
        binding.connectAvatarView.setPremium(like.isPremium)
        setLike(like.isPremium, like.likesCount)
        setOnlineStatus(false)
        // An expiry of 0 hides the clock; see setMatchExpiryTime.
        setMatchExpiryTime(0)
        setFaded(false)
    }

    private fun setBg(isPremium: Boolean) {
        binding.ivBgLikeItem.isVisible = true
        binding.ivBgLikeItem.setImageResource(if (isPremium) R.drawable.white_round_blue_green_variant_stroke_2dp else R.drawable.white_round_golden_stroke_2dp)
    }

    private fun setAvatar(url: String, blur: Boolean) {
        if (url.isEmpty()) {
            // An empty URL falls back to a placeholder drawable, which still gets the requested
            // blur.
            binding.connectAvatarView.setAvatarResId(R.drawable.avatar_match_bar, blur)
        } else {
            binding.connectAvatarView.setAvatar(url, blur)
        }
    }

    private fun setLikeContainerVisible(visible: Boolean) {
        binding.containerLike.isVisible = visible
    }

    private fun setLike(isPremium: Boolean, likesCount: Int) {
        binding.containerLike.setBackgroundResource(if (isPremium) R.drawable.blue_green_rect_white_stroke_2dp else R.drawable.golden_rect_white_stroke_2dp)
        binding.tvLike.apply {
            if (isPremium) {
                setTextColor(context.resources.getColor(ViewR.color.white, null))
                // Premium rows show the count capped at two digits, so 99 shows as "99" and 150
                // shows as "99+".
                text = if (likesCount > 99) "99+" else likesCount.toString()
            } else {
                setTextColor(context.resources.getColor(ViewR.color.on_golden_gradient, null))
                // Non-premium rows show a word instead of a number: 2 or more picks the plural
                // string, and 0 or 1 picks the singular. The count itself goes to the avatar view.
                setText(if (likesCount >= 2) CommonR.string.likes else NewSwipeR.string.like)
            }
        }
        binding.ivLike.apply {
            // A null tint clears the white tint left by a premium row when this holder is reused
            // for a non-premium one.
            this.imageTintList = if (isPremium) ContextCompat.getColorStateList(context, ViewR.color.white) else null
        }
        if (!isPremium) {
            binding.connectAvatarView.setLikesCount(likesCount)
        }
    }

    private fun setOnlineStatus(isActive: Boolean) {
        binding.connectAvatarView.setStatusVisible(isActive)
    }

    private fun setMatchExpiryTime(expiryTime: Long) {
        binding.connectAvatarView.setClockViewExpiryTime(expiryTime)
        // The expiry is passed on even when it is 0, but the clock is shown only for a non-zero
        // value.
        binding.connectAvatarView.setClockViewVisible(expiryTime != 0L)
    }

    private fun setFaded(isFaded: Boolean) {
        binding.connectAvatarView.setFaded(isFaded)
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnContactClickListener?): LikeMatchViewHolder {
            val binding: ItemLikeMatchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_like_match,
                parent,
                false
            )
            return LikeMatchViewHolder(binding, listener)
        }
    }
}
