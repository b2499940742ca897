/*
 * Runs the interests list screen. Its managers are injected in onCreate, the binding, view model
 * and views are built in onCreateView, and the screen is redrawn from each ViewState the view
 * model emits. renderState sets one flag, canScrollTheListVertically, which the custom layout
 * manager and the pull-to-refresh listener both read, so a locked state stops scrolling and
 * refreshing together. Tapping an unlocked row opens a profile detail over the content frame,
 * while a locked row or the premium button opens a subscription popup. Changes in visibility
 * report screen metrics and tell the view model when the screen is shown.
 */
package com.solrolor.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.MainActivity
import com.solrolor.boost.BoostLauncher
import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.databinding.FragmentInterestsBinding
import com.solrolor.fragments.BaseFragment
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.sdk.v2.UserAction
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.ShowPopupManager
import com.solrolor.utils.ViewUtils
import com.solrolor.view.R.anim
import javax.inject.Inject

class InterestsFragment : BaseFragment(), Observer<InterestsViewModel.ViewState>, OnItemClickListener {

    @Inject
    lateinit var metricsReporter: MetricsReporter

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var boostLauncher: BoostLauncher

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    private lateinit var viewModel: InterestsViewModel
    private lateinit var binding: FragmentInterestsBinding
    /**
     * Written only by renderState as the inverse of locked. It starts false, so until the first
     * state arrives the list cannot scroll and refresh gestures are cancelled.
     */
    private var canScrollTheListVertically: Boolean = false

    private var adapter: InterestsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must finish before onCreateView, because initViews reads profileManager and
        // the lateinit fields throw if read unset.
        Application.get(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned first because both init methods and the blockInterestTab
        // observer read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_interests, container, false)
        initViewModel()
        initViews()

        return binding.root
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(InterestsViewModel::class.java)
        // The view model must be a lifecycle observer to be added here, so it receives this
        // fragment's lifecycle events itself.
        lifecycle.addObserver(viewModel)
        viewModel.setListHeaders(activity?.getString(com.solrolor.R.string.earlier),
                activity?.getString(com.solrolor.R.string.while_you_were_away))
        // This fragment is its own Observer, so every emitted state reaches onChanged and then
        // renderState.
        viewModel.viewState.observe(this, this)
        viewModel.blockInterestTab.observe(this) {
            // When blocked, the reveal popup is shown and the list is made invisible; a false
            // value shows the list again.
            if (it) {
                ShowPopupManager.showPopupRevealInterest(activity)
                ViewUtils.setInvisible(binding.interestsList)
            } else {
                ViewUtils.setVisible(binding.interestsList)
            }
        }
    }

    private fun initViews() {
        // The adapter stays null while no activity is attached, which is why later calls use the
        // safe call.
        activity?.let { adapter = InterestsAdapter(it) }
        // Scrolling is only allowed while the list is not locked
        binding.interestsList.layoutManager = object : LinearLayoutManager(activity) {
            // Returning false here stops the user from scrolling the RecyclerView, so a locked
            // list stays in place.
            override fun canScrollVertically(): Boolean {
                return canScrollTheListVertically
            }
        }
        binding.interestsList.adapter = adapter
        adapter?.setOnItemClickListener(this)

        binding.swipeLayout.setColorSchemeColors(*resources.getIntArray(R.array.pull_to_refresh_spinner_colors))
        binding.swipeLayout.setOnRefreshListener {
            // When locked, the spinner started by the gesture is stopped at once and nothing is
            // loaded.
            if (canScrollTheListVertically) {
                viewModel.loadInterests()
            } else {
                binding.swipeLayout.isRefreshing = false
            }
        }
        binding.btnGoPremium.setOnClickListener {
            showSubscriptionPopup("InterestsFragment.btnGoPremium")
        }

        // The extra bottom padding comes from a dimension resource and is applied only when
        // profileManager reports a female user.
        if (profileManager.isUserFemale) {
            binding.btnGoPremium.setPadding(
                    binding.btnGoPremium.paddingLeft,
                    binding.btnGoPremium.paddingTop,
                    binding.btnGoPremium.paddingRight,
                    resources.getDimensionPixelSize(R.dimen.interest_go_premium_bottom_padding)
            )
        }
        binding.layoutBoost.setOnClickListener {
            // The nullable cast gives null when detached, and the launch is skipped then or while
            // the activity is finishing.
            val mainActivity = activity as MainActivity?
            if (mainActivity != null && ActivityUtils.isNotFinishing(mainActivity)) {
                boostLauncher.launch(mainActivity, "boost_interests")
            }
        }
        binding.swipeMoreProfileButton.setOnClickListener {
            viewModel.swipeMoreProfileOnClick()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment reports leaving the screen; a shown one reports showing it and calls
        // onViewShown on the view model.
        if (hidden) {
            metricsReporter.reportLeaveScreen(Event.EventScreen.INTERESTS)
        } else {
            metricsReporter.reportShowScreen(Event.EventScreen.INTERESTS)
            viewModel.onViewShown()
        }
    }

    override fun onItemClicked(userAction: UserAction, isRowUnlocked: Boolean) {
        // Returns without action while the activity is finishing, so no transaction or popup
        // starts then.
        if (ActivityUtils.isFinishing(activity)) {
            return
        }
        if (isRowUnlocked) {
            val userId = userAction.profile.userId
            // Liking and disliking are offered only when contactsManager has no contact for this
            // user id, looked up by its string form.
            val canLikeDislike = contactsManager.getContactForUserId(userId.toString()) == null
            val profileDetailFragment = ProfileDetailFragment.Builder()
                    .setMatch(MatchItem(userAction.profile))
                    .setFromInterestList(true)
                    .setHideLastActive(true)
                    .setCanLikeDislike(canLikeDislike)
                    .build()
            activity?.let {
                if (ActivityUtils.isNotFinishing(it)) {
                    // add, not replace, puts the detail on top of this fragment in content_frame,
                    // with short bottom slide animations and a tag for later lookup.
                    it.supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                    anim.slide_in_from_bottom_short,
                                    anim.slide_out_to_bottom_short
                            )
                            .add(R.id.content_frame, profileDetailFragment, ProfileDetailFragment.TAG)
                            .commit()
                }
            }
        } else {
            showSubscriptionPopup("InterestsFragment.onProfileClicked")
        }
    }

    private fun showSubscriptionPopup(sourceOfPopup: String) {
        // The premium button and locked rows both end here, each passing its own source string.
        HandleSubscription().handleSubscription(context, configManager, 3, sourceOfPopup)
    }

    override fun onChanged(viewState: InterestsViewModel.ViewState) {
        renderState(viewState)
    }

    private fun renderState(viewState: InterestsViewModel.ViewState) {
        // For example, a locked state with items disables scrolling and shows layoutGoPremium,
        // while a locked state with no items disables scrolling but keeps that layout hidden.
        canScrollTheListVertically = !viewState.locked
        val isInterestLimitModePopupVisible = viewState.locked && viewState.isNotEmpty()
        ViewUtils.setVisible(isInterestLimitModePopupVisible, binding.layoutGoPremium)
        // tvNoInterests is always hidden here, and the empty case is shown through emptyContainer.
        ViewUtils.setVisible(false, binding.tvNoInterests)
        ViewUtils.setVisible(viewState.isEmpty(), binding.emptyContainer)
        adapter?.setItems(viewState.userActions)
        // The spinner follows isLoading, so a refresh started by loadInterests stops once a state
        // that is not loading arrives.
        binding.swipeLayout.isRefreshing = viewState.isLoading
        ViewUtils.setVisible(viewState.showActiveBoost, binding.layoutBoost)
    }
}
