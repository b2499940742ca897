/*
 * Binds one profile item layout and passes each tap on to the given callback as the holder's
 * adapter position. At construction it rounds the corners of the container and of the two
 * placeholder views, and each placeholder keeps the color its layout gave it. render switches
 * between two states: a clear avatar with its texts and icon, or a blurred avatar with the
 * placeholders shown where the texts would be.
 */
package com.solrolor.interest.phoenix.ui.profiles

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.solrolor.R
import com.solrolor.databinding.ItemInterestBinding
import com.solrolor.interest.phoenix.Interest.ViewState
import com.solrolor.utils.DimenUtils
import com.solrolor.utils.ShapeDrawableUtils

class ProfileViewHolder(
    private val binding: ItemInterestBinding,
    private val click: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener {
            click(adapterPosition)
        }

        // These colors must be read before setRadius replaces the backgrounds. The casts fail
        // unless the layout gives each placeholder a plain color background.
        val primaryHiddenColor = (binding.primaryHiddenView.background as ColorDrawable).color
        val secondaryHiddenColor = (binding.secondaryHiddenView.background as ColorDrawable).color

        setRadius(binding.container, radius = 16f)
        setRadius(binding.primaryHiddenView, color = primaryHiddenColor, radius = 5f)
        setRadius(binding.secondaryHiddenView, color = secondaryHiddenColor, radius = 5f)
    }

    /**
     * Clips the view to a rounded rectangle whose corner radius is given in dp and converted to
     * pixels. The color defaults to 0, which is what the container gets.
     */
    private fun setRadius(view: View, color: Int = 0, radius: Float) {
        view.run {
            clipToOutline = true
            background = ShapeDrawableUtils.INSTANCE.rectangle(
                color,
                DimenUtils.dpToPx(context, radius)
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup, click: (position: Int) -> Unit): ProfileViewHolder {
            return ProfileViewHolder(
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_interest, parent, false),
                click = click
            )
        }
    }

    /**
     * When a profile is hidden, the texts and icon become INVISIBLE, so they still hold their
     * space and the card keeps its size. The placeholder bars go from GONE to VISIBLE on top of
     * that space. Every visibility is set in both branches, so a recycled holder never keeps the
     * state of a previous profile.
     */
    fun render(profile: ViewState.Profiles.Profile) {
        if (profile.hidden) {
            binding.avatarImageView.setUrlWithBlur(profile.url, 25, 4)
        } else {
            binding.avatarImageView.setUrl(profile.url)
        }

        binding.iconImageView.setImageResource(profile.icon)

        binding.primaryTextView.run {
            text = profile.primaryText
            visibility = if (profile.hidden) View.INVISIBLE else View.VISIBLE
        }
        binding.secondaryTextView.run {
            text = profile.secondaryText
            visibility = if (profile.hidden) View.INVISIBLE else View.VISIBLE
        }

        binding.iconImageView.visibility = if (profile.hidden) View.INVISIBLE else View.VISIBLE

        binding.primaryHiddenView.visibility = if (profile.hidden) View.VISIBLE else View.GONE
        binding.secondaryHiddenView.visibility = if (profile.hidden) View.VISIBLE else View.GONE
    }

}
