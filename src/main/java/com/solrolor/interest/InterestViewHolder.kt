/*
 * Builds and binds one interest-list row, choosing its layout by view type. User-action rows (type
 * 0) inflate interest_item and show a name, response-rate label, avatar and click handler. Any
 * other type inflates interest_item_text and only gets its name text. The adapter builds holders
 * through create, then calls setOnItemClickListener and bind at each position.
 */
package com.solrolor.interest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.sdk.v2.UserAction
import com.solrolor.utils.StringUtils
import com.solrolor.views.ResizedLoadingImageView

class InterestViewHolder private constructor(private val view: View, private val viewType: Int,
                                             private val responsiveStringProvider: ResponsiveStringProvider,
                                             private val showResponseRate: Boolean,
                                             private val textColorActivated: Int,
                                             private val textColorDeactivated: Int) : RecyclerView.ViewHolder(view) {

    private var listener: OnItemClickListener? = null
    private val name: TextView = view.findViewById(R.id.name)
    /**
     * Null for header rows, whose layout is never searched for these views.
     */
    private var image: ResizedLoadingImageView? = null
    private var responsive: TextView? = null

    internal fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    init {
        if (viewType == VIEW_TYPE_USER_ACTION) {
            image = view.findViewById(R.id.image)

            responsive = view.findViewById(R.id.responsive)
            // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or not
            // rates are shown; the text is still set in bind.
            if (!showResponseRate && responsive != null) {
                responsive?.visibility = View.INVISIBLE
            }
        }
    }


    internal fun bind(userAction: UserAction, isActivated: Boolean) {
        // Set for both row types; everything below applies only to user-action rows.
        name.text = userAction.actionText

        if (viewType == VIEW_TYPE_USER_ACTION) {
            responsive?.let {
                val otherResponseStrings = responsiveStringProvider.otherResponseStrings(userAction.profile.responseRate)
                it.text = otherResponseStrings.status
            }


            // Activated comes from the adapter's unlock check, so all rows share one color at a
            // time.
            if (isActivated) {
                name.setTextColor(textColorActivated)
            } else {
                name.setTextColor(textColorDeactivated)
            }

            // An empty or missing avatar shows the broken-image circle instead of loading a URL.
            if (StringUtils.isEmpty(userAction.profile?.avatar)) {
                image?.setImageResourceId(com.solrolor.view.R.drawable.icon_broken_image_circle)
            } else {
                val userAvatar = userAction.profile?.avatar
                image?.setUrl(userAvatar, !isActivated)
            }

            // Re-set on every bind because holders are recycled; the lambda captures this row's
            // action and state, and reads the listener only when clicked.
            view.setOnClickListener { listener?.onItemClicked(userAction, isActivated) }
        }
    }


    companion object {

        val VIEW_TYPE_USER_ACTION = 0
        val VIEW_TYPE_HEADER = 1

        fun create(parent: ViewGroup, viewType: Int, responsiveStringProvider: ResponsiveStringProvider,
                   showResponseRate: Boolean,
                   textColorActivated: Int, textColorDeactivated: Int): InterestViewHolder {
            val view: View

            if (viewType == VIEW_TYPE_USER_ACTION) {
                view = LayoutInflater.from(parent.context).inflate(R.layout.interest_item, parent, false)
            } else {
                view = LayoutInflater.from(parent.context).inflate(R.layout.interest_item_text, parent, false)
            }

            return InterestViewHolder(view, viewType, responsiveStringProvider, showResponseRate, textColorActivated, textColorDeactivated)
        }
    }
}
