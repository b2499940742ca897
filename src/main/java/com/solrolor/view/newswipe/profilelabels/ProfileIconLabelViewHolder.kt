/*
 * Shows one profile label with an optional leading icon. create inflates the row unattached, and
 * bind sets the text. bind then maps the label's ProfileInfo.Type to a drawable, hiding the icon
 * for types that have none.
 */
package com.solrolor.view.newswipe.profilelabels

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.profileinfolabel.ProfileInfo
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.databinding.ItemProfileLabelWithIconBinding
import timber.log.Timber

class ProfileIconLabelViewHolder(private val binding: ItemProfileLabelWithIconBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        // a click listener is needed to show the ripple
        binding.root.setOnClickListener { Timber.e("log, to make the ripple appear") }
    }

    fun bind(type: ProfileInfo.Type, label: String) {
        binding.tvLabel.text = label

        // This when is used as an expression with no else, so it must cover every Type value, and
        // adding a value fails to compile until it gets a branch here.
        val drawableRes: Int? = when (type) {
            ProfileInfo.Type.HOROSCOPE -> R.drawable.ic_horoscope
            ProfileInfo.Type.BODY_TYPE -> R.drawable.ic_body_type
            ProfileInfo.Type.BLOOD_TYPE -> R.drawable.ic_blood_type
            ProfileInfo.Type.JOB_INDUSTRY -> R.drawable.ic_industry
            ProfileInfo.Type.SMOKING_HABIT -> R.drawable.ic_smoking_habit
            ProfileInfo.Type.DRINKING_HABIT -> R.drawable.ic_drinking_habit
            ProfileInfo.Type.PET -> R.drawable.ic_pet
            ProfileInfo.Type.HEIGHT -> R.drawable.ic_height
            ProfileInfo.Type.GENDER -> R.drawable.ic_label_gender
            // SCHOOL and PERSONALITY have no icon, so the null here hides the icon view below.
            ProfileInfo.Type.SCHOOL -> null
            ProfileInfo.Type.PERSONALITY -> null
        }

        // Visibility is set on every bind, not only when hiding, because a recycled holder keeps
        // the state of its earlier row. For example, a holder reused from a PET row for a SCHOOL
        // row must hide the pet icon.
        binding.ivIcon.isVisible = drawableRes != null
        if (drawableRes != null) {
            binding.ivIcon.setImageResource(drawableRes)
        }
    }

    companion object {
        fun create(parent: ViewGroup): ProfileIconLabelViewHolder {
            val binding = ItemProfileLabelWithIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProfileIconLabelViewHolder(binding)
        }
    }
}
