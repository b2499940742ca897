/*
 * Shows the results of a finished boost: badges with counts and expandable lists of new matches,
 * chat requests and gift senders, all driven by the activity-scoped BoostViewModel. onCreateView
 * inflates the binding, then onActivityCreated wires click listeners in init before observing
 * summaryViewState. Every badge or item click goes to the view model, and any change on screen
 * comes back only through the next observed SummaryViewState.
 */
package com.solrolor.boost.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.R
import com.solrolor.boost.BoostComponentProvider
import com.solrolor.boost.SummaryStatus
import com.solrolor.boost.view.summarybadges.BoostSummaryBadgeLayout
import com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout
import com.solrolor.boost.viewmodel.BoostViewModel
import com.solrolor.boost.viewmodel.BoostViewModelFactory
import com.solrolor.databinding.FragmentBoostSummaryBinding
import com.solrolor.utils.FullScreenBackgroundLoader
import javax.inject.Inject

class BoostSummaryFragment : BaseBoostFragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws, since it is lateinit.
     */
    private lateinit var binding: FragmentBoostSummaryBinding

    /**
     * Filled in init and read by showRequestLayout, so init must run before the first state is
     * rendered.
     */
    private lateinit var resultLayouts: List<BoostSummaryResultLayout>

    /**
     * Set by inject(); it must be in place before viewModel is first read, because the lazy block
     * uses it.
     */
    @Inject
    lateinit var viewModelFactory: BoostViewModelFactory

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for BoostViewModel
     * get this instance; activity!! throws if the fragment is detached on first access.
     */
    private val viewModel: BoostViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(BoostViewModel::class.java)
    }

    companion object {

        val TAG: String = BoostSummaryFragment::class.java.canonicalName

        fun newInstance(): BoostSummaryFragment {
            return BoostSummaryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_summary, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // init comes first because an observer can receive a value that is already stored, and
        // rendering it needs resultLayouts.
        init()
        observeViewState()
    }

    private fun renderSummaryViewState(summaryViewState: BoostViewModel.SummaryViewState) {

        // Badges are added in the fixed order views, matches, requests, gifts, and only for
        // non-zero counts; for example, 3 views, no matches and 2 requests give the two badges
        // VIEWS(3) and REQUESTS(2).
        val badgeItems = ArrayList<BoostSummaryBadgeLayout.BoostBadgeItem>()
        if (summaryViewState.boostedViewsCount > 0) {
            badgeItems.add(BoostSummaryBadgeLayout.BoostBadgeItem(BoostSummaryBadgeLayout.BADGE_TYPE.VIEWS, summaryViewState.boostedViewsCount))
        }

        // A result layout gets a new title and items only when its list is non-empty; an empty
        // list leaves it as it was.
        if (summaryViewState.matches.size > 0) {
            badgeItems.add(BoostSummaryBadgeLayout.BoostBadgeItem(BoostSummaryBadgeLayout.BADGE_TYPE.MATCHES, summaryViewState.matches.size))
            // The plural form is picked from the list size; with no context the title passed is
            // null.
            binding.newMatchesLayout.setTitle(context?.resources?.getQuantityString(R.plurals.boost_new_matches_header, summaryViewState.matches.size))
            binding.newMatchesLayout.setItems(*summaryViewState.matches.toTypedArray())
        }

        if (summaryViewState.chatRequests.size > 0) {
            badgeItems.add(BoostSummaryBadgeLayout.BoostBadgeItem(BoostSummaryBadgeLayout.BADGE_TYPE.REQUESTS, summaryViewState.chatRequests.size))
            binding.chatRequestsLayout.setTitle(context?.resources?.getQuantityString(R.plurals.boost_chat_requests_header, summaryViewState.chatRequests.size))
            binding.chatRequestsLayout.setItems(*summaryViewState.chatRequests.toTypedArray())
        }

        if (summaryViewState.giftSenders.size > 0) {
            badgeItems.add(BoostSummaryBadgeLayout.BoostBadgeItem(BoostSummaryBadgeLayout.BADGE_TYPE.GIFTS, summaryViewState.giftSenders.size))
            binding.giftsReceivedLayout.setTitle(context?.resources?.getQuantityString(R.plurals.boost_gifts_received_header, summaryViewState.giftSenders.size))
            binding.giftsReceivedLayout.setItems(*summaryViewState.giftSenders.toTypedArray())
        }

        // The badge row is replaced with the full new list every time, even when it is empty.
        binding.badgeLayout.setItems(*badgeItems.toTypedArray())
        binding.badgeLayout.visibility = View.VISIBLE

        // HIDDEN maps to null, which makes showRequestLayout hide all three result layouts.
        val selectedLayout = when (summaryViewState.summaryStatus) {
            SummaryStatus.HIDDEN -> null
            SummaryStatus.MATCHES -> binding.newMatchesLayout
            SummaryStatus.CHAT_REQUESTS -> binding.chatRequestsLayout
            SummaryStatus.GIFTS -> binding.giftsReceivedLayout
        }

        showRequestLayout(selectedLayout)
    }

    override fun inject(boostComponentProvider: BoostComponentProvider) {
        boostComponentProvider.boostComponent().inject(this)
    }

    private fun init() {
        FullScreenBackgroundLoader.loadFullScreenBackground(binding.mainBackground, resources, R.drawable.boost_background_during_boost)
        binding.close.setOnClickListener {
            finish()
        }
        resultLayouts = arrayListOf(binding.newMatchesLayout, binding.chatRequestsLayout, binding.giftsReceivedLayout)

        // The click is handled by the view model; nothing on screen changes here directly.
        binding.boostAgainLayout.setOnClickListener { viewModel.boostAgain() }

        // A badge click only informs the view model; the switch to another result layout happens
        // when it publishes a new summaryStatus.
        binding.badgeLayout.setOnBadgeListener(object : BoostSummaryBadgeLayout.OnBadgeListener {
            override fun onBadgeClicked(badgeType: BoostSummaryBadgeLayout.BADGE_TYPE) {
                viewModel.onSummaryBadgeClick(badgeType)
            }
        })

        binding.newMatchesLayout.setOnItemClickListener(object: BoostSummaryResultLayout.OnItemClickListener {
            override fun onItemClick(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
                viewModel.onMatchClicked(boostSummaryItem)
            }
        })
        binding.chatRequestsLayout.setOnItemClickListener(object: BoostSummaryResultLayout.OnItemClickListener {
            override fun onItemClick(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
                viewModel.onChatRequestClicked(boostSummaryItem)
            }
        })
        binding.giftsReceivedLayout.setOnItemClickListener(object: BoostSummaryResultLayout.OnItemClickListener {
            override fun onItemClick(boostSummaryItem: BoostSummaryResultLayout.BoostSummaryItem) {
                viewModel.onGiftReceivedClicked(boostSummaryItem)
            }
        })
    }

    // Shows only the given result layout (or hides all for null); no-op if it is already visible
    private fun showRequestLayout(requestLayout: View?) {
        // If the requested layout is already shown, the loop is skipped, so the other layouts keep
        // their current visibility.
        if (requestLayout != null && requestLayout.visibility == View.VISIBLE) {
            return
        }
        for (view in resultLayouts) {
            view.visibility = if (requestLayout != null && requestLayout == view) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewState() {
        // The fragment is the lifecycle owner, so updates arrive only while it is started; null
        // values are ignored.
        viewModel.summaryViewState.observe(this, Observer { summaryViewState ->
            if (summaryViewState != null) {
                renderSummaryViewState(summaryViewState)
            }
        })
    }
}
