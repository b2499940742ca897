/*
 * Hosts the likes list and opens profile details on top of it in the same container. LikesFragment
 * calls back through navigateToProfile, and the one-gift tutorial handler through
 * showOneGiftTutorial, which shows the overlay view from the activity layout.
 */
package com.solrolor.likes

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.data.managers.ConfigManager
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.tutorial.OneGiftTutorialHandler
import com.solrolor.views.OneTouchGiftTutorialView
import javax.inject.Inject
import com.solrolor.view.R as ViewR

class LikesActivity : BaseActivity(), OneGiftTutorialHandler.OneGiftTutorialCallback, LikesFragment.Callback {

    @Inject
    lateinit var  configManager: ConfigManager

    private val CONTAINER_ID = R.id.container
    /**
     * Looked up lazily, so it must not be touched before setContentView in onCreate.
     */
    private val oneTouchGiftTutorialView: OneTouchGiftTutorialView by lazy { findViewById(R.id.one_touch_gift_tutorial_view) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_likes)
        // only on first creation; a recreated activity restores its own fragments and back stack.
        if (savedInstanceState == null) showLikes()
    }

    override fun onBackPressed() {
        // While the tutorial overlay is visible, back presses are consumed and nothing is popped
        // or finished.
        if (oneTouchGiftTutorialView.isVisible) return
        super.onBackPressed()
    }

    override fun navigateToProfile(userId: String) {
        showProfileDetails(userId)
    }

    override fun showOneGiftTutorial(remainingSwipesToUnlock: Int, giftUrl: String, anchor: View) {
        oneTouchGiftTutorialView.show(this, remainingSwipesToUnlock, giftUrl, anchor)
    }

    /**
     * replace, not add, so only one likes fragment sits in the container; it is not added to the
     * back stack.
     */
    private fun showLikes() {
        supportFragmentManager
            .beginTransaction()
            .replace(CONTAINER_ID, LikesFragment.newInstance(), LikesFragment.TAG)
            .commit()
    }

    /**
     * userId must be numeric; toLong throws NumberFormatException otherwise.
     */
    private fun showProfileDetails(userId: String) {
        val fragment = ProfileDetailFragment.Builder()
            .setUserId(userId.toLong())
            .build()

        // add keeps the likes fragment underneath, and addToBackStack lets back remove the detail
        // with the slide-out animation.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                ViewR.anim.slide_in_from_bottom_short,
                ViewR.anim.slide_out_to_bottom_short
            )
            .add(CONTAINER_ID, fragment, ProfileDetailFragment.TAG)
            .addToBackStack(ProfileDetailFragment.TAG)
            .commit()
    }

    companion object {

    }
}
