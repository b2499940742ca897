/*
 * Shows the interest screen: dependencies are injected through a sub-component, then initUI starts
 * the app event handler, builds the tab strip and picks a header by the new-design flag. Tabs are
 * built only for male users. Selecting a tab updates the view model's selected tab, calls
 * appEventHandler.load() and recolours the tab titles. showWhoLikesYouTab selects the first tab
 * from outside, and does nothing when no tabs were built.
 */
package com.solrolor.interest.phoenix.ui

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.boost.BoostLauncher
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.databinding.FragmentInterestBinding
import com.solrolor.interest.phoenix.Interest
import com.solrolor.interest.phoenix.common.InterestAppEventHandler
import com.solrolor.interest.phoenix.common.InterestViewBinder
import com.solrolor.interest.phoenix.di.InterestModule
import com.solrolor.interest.phoenix.ui.profiles.InterestTab
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel
import com.solrolor.views.MyTextView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class InterestFragment :
    SolrolorArchitecture.Impl.Fragment<
        Interest.Params,
        FragmentInterestBinding,
        Interest.ViewState,
        Interest.Interaction,
        InterestViewModel,
        InterestViewBinder,
        FragmentInterestBinding
    >() {

    // These lateinit fields are only filled by inject(), and reading any of them before that
    // throws.
    @Inject
    lateinit var viewModel: InterestViewModel

    @Inject
    lateinit var viewBinder: InterestViewBinder

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var boostLauncher: BoostLauncher

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var appEventHandler: InterestAppEventHandler

    companion object {
        private val TAG: String? = InterestFragment::class.java.canonicalName
    }

    override fun layoutResId(): Int = R.layout.fragment_interest

    override fun inject() {
        // Creates an interest sub-component from a module holding this fragment and its params,
        // then fills the @Inject fields.
        Application.getUserComponent().plusInterestComponent(InterestModule(this, params())).inject(this)
    }

    fun params(): Interest.Params = Interest.Params

    override fun viewBinder(): InterestViewBinder = viewBinder

    override fun disposable(): CompositeDisposable = disposable

    override fun viewModel(): InterestViewModel = viewModel

    override fun view(): FragmentInterestBinding = binding

    override fun initUI() {
        super.initUI()
        // Registering here lets appEventHandler receive this fragment's lifecycle callbacks from
        // initUI onward.
        lifecycle.addObserver(appEventHandler)
        setupTabs()
        // Exactly one of the two headers is visible: the text header without the new-design flag,
        // the image header with it.
        binding.tvTextHeader.isVisible = !configManager.enableNewDesign2023
        binding.ivImageHeader.isVisible = configManager.enableNewDesign2023
        if (configManager.enableNewDesign2023) {
            binding.myProfileHeader.setBackgroundResource(R.color.theme_background_2023)
        }
    }

    private fun setupTabs() {
        val isMale = viewModel.isUserMale
        // For non-male users the strip is hidden and no tabs or listener exist, so tabCount stays
        // 0 and showWhoLikesYouTab does nothing.
        if (!isMale) {
            view().interestTabsLayout.isVisible = false
            return
        }

        // Requires the host activity to be a BaseActivity; the cast throws otherwise.
        val baseActivity = activity as BaseActivity
        // These defaults apply to the older design and are replaced below when the new-design flag
        // is on.
        var selectedTextColor = baseActivity.resources.getColor(R.color.white)
        var notSelectedTextColor = baseActivity.resolveColor(R.attr.solrolor_tab_default_color)
        var layoutId = R.layout.interest_tab_item
        if (configManager.enableNewDesign2023) {
            layoutId = R.layout.interest_tab_item_2023
            selectedTextColor = baseActivity.resources.getColor(R.color.black)
            notSelectedTextColor = baseActivity.resources.getColor(R.color.neutral_6)
            val tabsLayout = view().interestTabsLayout
            tabsLayout.setBackgroundResource(R.color.white)
            selectedTextColor = baseActivity.resources.getColor(R.color.black)
            notSelectedTextColor = baseActivity.resources.getColor(R.color.neutral_6)
            tabsLayout.setSelectedTabIndicatorColor(baseActivity.resources.getColor(R.color.black))
        }

        // Inflated without a parent, because TabLayout attaches it through setCustomView.
        val firstTabItem = LayoutInflater.from(baseActivity).inflate(layoutId, null)
        firstTabItem.findViewById<MyTextView>(R.id.title)
            .setText(R.string.interest_tab_who_likes_you)

        // The first tab added to an empty TabLayout is selected automatically before the listener
        // below exists, so its selected colour has to be set by hand here.
        firstTabItem.findViewById<MyTextView>(R.id.title).setTextColor(selectedTextColor)

        val secondTabItem = LayoutInflater.from(baseActivity).inflate(layoutId, null)
        secondTabItem.findViewById<MyTextView>(R.id.title)
            .setText(R.string.interest_tab_your_likes)

        // Tab order defines the positions the listener checks: 0 is who-likes-you, 1 is
        // your-likes.
        view().interestTabsLayout.addTab(
            view().interestTabsLayout.newTab()
                .setCustomView(firstTabItem)
        )
        view().interestTabsLayout.addTab(
            view().interestTabsLayout.newTab()
                .setCustomView(secondTabItem)
        )

        view().interestTabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The guards only change the view model when the tab differs, but load() runs on
                // every selection; for example, tapping tab 1 while on WHO_LIKES_YOU calls
                // selectTab(YOUR_LIKES) and then load().
                if (tab.position == 0 && viewModel.selectedTab() != InterestTab.WHO_LIKES_YOU) {
                    viewModel.selectTab(InterestTab.WHO_LIKES_YOU)
                }
                if (tab.position == 1 && viewModel.selectedTab() != InterestTab.YOUR_LIKES) {
                    viewModel.selectTab(InterestTab.YOUR_LIKES)
                }
                appEventHandler.load()

                (tab.customView?.findViewById<View>(R.id.title) as MyTextView)
                    .setTextColor(selectedTextColor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView?.findViewById<View>(R.id.title) as MyTextView)
                    .setTextColor(notSelectedTextColor)
            }

            // Tapping the already selected tab neither reloads nor recolours.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    fun showWhoLikesYouTab() {
        // With tabs built, selecting tab 0 fires onTabSelected and a load if it was not already
        // selected; if it was, only the empty onTabReselected runs.
        if (binding.interestTabsLayout.tabCount > 0) {
            binding.interestTabsLayout.selectTab(binding.interestTabsLayout.getTabAt(0))
        }
    }
}
