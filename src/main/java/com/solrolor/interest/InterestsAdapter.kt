/*
 * Feeds a RecyclerView with UserAction rows, giving TextUserAction items the header view type and
 * all others the user-action type. Dependencies are injected in the first init block, which must
 * run before the lazy properties are first read in onCreateViewHolder and onBindViewHolder. Theme
 * text colors and the response-rate setting are resolved once and shared by every holder. The lock
 * state is checked again on each bind.
 */
package com.solrolor.interest

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.Application
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.sdk.v2.UserAction
import com.solrolor.view.newswipe.R
import javax.inject.Inject

class InterestsAdapter(val context: Context) : RecyclerView.Adapter<InterestViewHolder>() {

    init {
        val application = Application.get(context)
        application.inject(this)
    }

    private val responsiveStringProvider by lazy { ResponsiveStringProvider(context, responsiveHelper) }

    @Inject
    lateinit var responsiveHelper: ResponsiveHelper

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var homeCardInfoVisibilityManager: HomeCardInfoVisibilityManager

    private val interestScreenLockedHelper by lazy { InterestScreenLockedHelper(subscriptionManager, configManager) }

    /**
     * Read once, on first holder creation; a null visibility setting hides response rates.
     */
    private val showResponseRate: Boolean by lazy { homeCardInfoVisibilityManager.currentHomeCardInfoVisibility()?.showResponseRate ?: false }


    private val textColorActivated: Int
    private val textColorDeactivated: Int

    private val interests = ArrayList<UserAction>()
    private var listener: OnItemClickListener? = null


    init {
        // cache this for all items
        val resolvedAttributes = TypedValue()
        // Colors come from the theme attributes; -1 is used where an attribute does not resolve.
        val textColorArray = context.obtainStyledAttributes(resolvedAttributes.data,
                intArrayOf(R.attr.solrolor_activated_text_color, R.attr.solrolor_deactivated_text_color))
        textColorActivated = textColorArray.getColor(0, -1)
        textColorDeactivated = textColorArray.getColor(1, -1)
        // The TypedArray must be recycled, and only after both colors are read.
        textColorArray.recycle()
    }

    fun setItems(items: List<UserAction>) {
        interests.clear()
        interests.addAll(items)
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = interests.size

    private fun getItem(position: Int): UserAction {
        return interests[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is TextUserAction) {
            InterestViewHolder.VIEW_TYPE_HEADER
        } else {
            InterestViewHolder.VIEW_TYPE_USER_ACTION
        }
    }

    internal fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        return InterestViewHolder.create(parent, viewType, responsiveStringProvider, showResponseRate,
                textColorActivated, textColorDeactivated)
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        // Passed at each bind so recycled holders pick up the current listener.
        holder.setOnItemClickListener(listener)
        val interest = getItem(position)
        // Every row gets the same flag; for a subscriber it is true, so names use the activated
        // color and clicks report true.
        holder.bind(interest, interestScreenLockedHelper.isInterestScreenUnlocked())
    }

}
