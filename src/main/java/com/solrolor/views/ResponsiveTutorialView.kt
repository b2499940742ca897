/*
 * Shows an overlay of a match's profile summary above a bottom margin the caller gives, and hides
 * it again on tap or close(). The injected managers are needed before the lazy fields are first
 * read, so each constructor injects and then inflates the layout. The lazy view lookups resolve
 * only after inflation. Showing and hiding go through one private toggle that animates the
 * visibility change.
 */
package com.solrolor.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.transition.TransitionManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.utils.Utils
import com.solrolor.view.newswipe.view.SolrolorProfileInfoLayout
import javax.inject.Inject

class ResponsiveTutorialView : RelativeLayout {

    @Inject lateinit var responsiveHelper: ResponsiveHelper
    @Inject lateinit var configManager: ConfigManager
    @Inject lateinit var profileManager: ProfileManager

    /**
     * Read once, on first use.
     */
    private val showProximityNameOnCard: Boolean by lazy { configManager.showProximityOnCard }
    private val responsiveStringProvider by lazy {
        ResponsiveStringProvider(context, responsiveHelper)
    }

    private val content: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.tutorial_content)
    }
    private val solrolorProfileInfoLayout: SolrolorProfileInfoLayout by lazy {
        findViewById<SolrolorProfileInfoLayout>(R.id.solrolor_profile_info_layout)
    }

    constructor(context: Context) : super(context) {
        Application.getUserComponent().inject(this)
        View.inflate(context, R.layout.view_responsive_tutorial, this)
        // A view built from code gets its tap listener here; the XML-inflated path gets it in
        // onFinishInflate.
        setOnClickListener { show(false) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        Application.getUserComponent().inject(this)
        View.inflate(context, R.layout.view_responsive_tutorial, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener { show(false) }
    }

    val isVisible: Boolean
        get() = visibility == View.VISIBLE

    fun close() {
        show(false)
    }

    fun show(matchItem: MatchItem, bottomMargin: Int) {
        // The shown age is either the match's own age or a value that Utils derives from the
        // birthday, chosen from both users' country codes and ids.
        val age = if (Utils.isKoreanAgeManipulation(profileManager.countryCode, profileManager.userId, matchItem.countryCode, matchItem.userId)) {
            Utils.getKoreanManipulatedAge(matchItem.birthday)
        } else {
            matchItem.age
        }
        solrolorProfileInfoLayout.setData(
                matchItem.firstName,
                age,
                matchItem.height,
                matchItem.distance,
                matchItem.tagline ?: "",
                matchItem.similarities ?: ArrayList<String>(),
                matchItem.responseRate.toDouble(),
                responsiveStringProvider.otherResponseStrings(matchItem.responseRate).status,
                matchItem.job,
                false,
                matchItem.isFbAccount,
                matchItem.isPhoneVerified)

        // The content's parent must use FrameLayout params, or this cast throws.
        val layoutParams = content.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottomMargin
        // The params are assigned back so that the new margin is applied.
        content.layoutParams = layoutParams

        show(true)
    }

    private fun show(show: Boolean) {
        // Skipping a no-op change avoids starting an empty transition.
        if (show && visibility == View.VISIBLE) return
        if (!show && visibility == View.GONE) return

        TransitionManager.beginDelayedTransition(this)
        visibility = if (show) View.VISIBLE else View.GONE
    }

}
