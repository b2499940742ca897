/*
 * Builds a vertical grid of summary badges from typed counts and passes badge taps to a listener.
 * setItems is the entry point: it makes one badge view per item, keyed by badge type, and fills in
 * its icon, label and value. It then arranges the views into rows of one or two, based on how many
 * views exist. The item list keeps call order and decides each badge's slot, while the type-keyed
 * map supplies the view itself.
 */
package com.solrolor.boost.view.summarybadges

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.solrolor.R

class BoostSummaryBadgeLayout : LinearLayout {

    private val items = ArrayList<BoostBadgeItem>()
    /**
     * Holds one view per badge type, so it never has more than four entries; a repeated type in
     * setItems overwrites the earlier view, which leaves this map smaller than items.
     */
    private val children = HashMap<BADGE_TYPE, BoostSummaryBadgeView>()

    /**
     * Read only when a badge is tapped, so a listener set after setItems still receives clicks;
     * while none is set, taps do nothing.
     */
    private var onBadgeListener: OnBadgeListener? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    fun setOnBadgeListener(onBadgeListener: OnBadgeListener) {
        this.onBadgeListener = onBadgeListener
    }

    /**
     * Both collections are cleared first, so each call starts from nothing. Every view is created
     * and given its value before any row is built, because the row builders look views up by type.
     */
    fun setItems(vararg boostBadgeItem: BoostBadgeItem) {
        items.clear()
        children.clear()
        items.addAll(boostBadgeItem)

        items.forEach {
            children[it.badgeType] = createChildrenForType(it.badgeType, it.value)
            setValueForBadgeType(it.value, it.badgeType)
        }


        addChildren()
    }

    private fun addChildren() {
        // Drops the rows from any previous call; the badge views were just recreated, so no new
        // view is still attached to an old row.
        removeAllViews()
        // Row shape follows the number of badge views. None gives no row, one a single enlarged
        // badge, three a pair over a single, and any other count is laid out as two pairs.
        when (children.size) {
            0 -> Unit
            1 -> addOneChildren()
            2 -> addTwoChildren()
            3 -> addThreeChildren()
            else -> addFourChildren()
        }

    }

    /**
     * This is the only path that enlarges a badge, so only a lone badge gets the big icon, text
     * and spacing.
     */
    private fun addOneChildren() {
        addRowWithSingleBadge(items[0].badgeType, true)
    }

    private fun addTwoChildren() {
        addRowWithTwoBadges(items[0].badgeType, items[1].badgeType)
    }

    private fun addThreeChildren() {
        addRowWithTwoBadges(items[0].badgeType, items[1].badgeType)
        addRowWithSingleBadge(items[2].badgeType)
    }

    private fun addFourChildren() {
        addRowWithTwoBadges(items[0].badgeType, items[1].badgeType)
        addRowWithTwoBadges(items[2].badgeType, items[3].badgeType)
    }

    /**
     * The row is a horizontal LinearLayout by default, and each badge has zero width with weight
     * 1, so the two badges split the row width equally.
     */
    private fun addRowWithTwoBadges(first: BADGE_TYPE, second: BADGE_TYPE) {
        val rowLayout = LinearLayout(context)
        val rowLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rowLayoutParams.gravity = Gravity.CENTER
        rowLayout.layoutParams = rowLayoutParams

        rowLayout.addView(children[first])
        rowLayout.addView(children[second])

        addView(rowLayout)
    }

    /**
     * A lone badge fills the whole row through its weight; the big size changes only its inner
     * views, not its row params.
     */
    private fun addRowWithSingleBadge(badgeType: BADGE_TYPE, bigView: Boolean = false) {
        val rowLayout = LinearLayout(context)
        val rowLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rowLayoutParams.gravity = Gravity.CENTER
        rowLayout.layoutParams = rowLayoutParams

        rowLayout.addView(children[badgeType])
        addView(rowLayout)

        if (bigView) {
            children[badgeType]?.setBigSize(true)
        }
    }

    private fun createChildrenForType(badgeType: BADGE_TYPE, value: Int, bigView: Boolean = false): BoostSummaryBadgeView {
        val view = BoostSummaryBadgeView(context)

        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        view.layoutParams = layoutParams

        view.setImageResource(getBadgeBackgroundForType(badgeType))

        view.setLabel(getBadgeLabelForType(badgeType, value))

        view.setOnClickListener {
            onBadgeListener?.onBadgeClicked(badgeType)
        }

        return view
    }

    @DrawableRes
    private fun getBadgeBackgroundForType(badgeType: BADGE_TYPE): Int {
        return when (badgeType) {
            BADGE_TYPE.VIEWS -> R.drawable.ic_boostedviews
            BADGE_TYPE.REQUESTS -> R.drawable.ic_chatrequests
            BADGE_TYPE.GIFTS -> R.drawable.ic_giftsreceived
            BADGE_TYPE.MATCHES -> R.drawable.ic_newmatches
        }
    }

    /**
     * Views always uses one fixed string; the other types choose a plural form from the count,
     * e.g. 1 picks the "one" quantity in English and 5 picks "other".
     */
    private fun getBadgeLabelForType(badgeType: BADGE_TYPE, value: Int): String {
        return when (badgeType) {
            BADGE_TYPE.VIEWS -> context.getString(R.string.boost_boosted_views)
            BADGE_TYPE.REQUESTS -> context.resources.getQuantityString(R.plurals.boost_chat_requests, value)
            BADGE_TYPE.GIFTS -> context.resources.getQuantityString(R.plurals.boost_gifts_received, value)
            BADGE_TYPE.MATCHES -> context.resources.getQuantityString(R.plurals.boost_new_matches, value)
        }
    }

    /**
     * Views reads as a multiplier, so value 3 shows "3X"; the other types show the bare number,
     * "3".
     */
    private fun setValueForBadgeType(value: Int, badgeType: BADGE_TYPE) {
        if (children.containsKey(badgeType)) {
            val textValue = if (badgeType == BADGE_TYPE.VIEWS) {
                "${value}X"
            } else {
                value.toString()
            }
            children[badgeType]?.setText(textValue)
        }
    }

    enum class BADGE_TYPE {
        VIEWS, MATCHES, REQUESTS, GIFTS
    }

    /**
     * Items are equal when both type and count match; the hash is 31 times the type's hash plus
     * the value.
     */
    class BoostBadgeItem(val badgeType: BADGE_TYPE, val value: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BoostBadgeItem) return false

            if (badgeType != other.badgeType) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = badgeType.hashCode()
            result = 31 * result + value
            return result
        }

        override fun toString(): String {
            return "BoostBadgeItem(badgeType=$badgeType, value=$value)"
        }
    }

    interface OnBadgeListener {
        fun onBadgeClicked(badgeType: BADGE_TYPE)
    }
}
