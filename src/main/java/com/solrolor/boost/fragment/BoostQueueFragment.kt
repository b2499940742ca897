/*
 * Shows that a boost was queued, rendering the upgrade price from ViewState and the wait time from
 * QueueViewState. Both come from the BoostViewModel shared at activity scope. Tapping the upgrade
 * layout forwards to upgradeToSuperBoost, and close finishes the activity. Unlike the active
 * countdown screen, this fragment does not register the view model as a lifecycle observer and
 * runs no animation.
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
import com.solrolor.boost.viewmodel.BoostViewModel
import com.solrolor.boost.viewmodel.BoostViewModelFactory
import com.solrolor.databinding.FragmentBoostQueueBinding
import com.solrolor.utils.FullScreenBackgroundLoader
import javax.inject.Inject

class BoostQueueFragment : BaseBoostFragment() {

    companion object {
        val TAG: String = BoostQueueFragment::class.java.canonicalName
        fun newInstance() = BoostQueueFragment()
    }

    private lateinit var binding: FragmentBoostQueueBinding

    @Inject
    lateinit var viewModelFactory: BoostViewModelFactory

    /**
     * Built by the injected factory and keyed to the activity, so this is the same instance the
     * active fragment receives and both screens read one state.
     */
    private val viewModel: BoostViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(BoostViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_queue, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        observeViewState()
    }

    override fun inject(boostComponentProvider: BoostComponentProvider) {
        boostComponentProvider.boostComponent().inject(this)
    }

    private fun initUI() {
        FullScreenBackgroundLoader.loadFullScreenBackground(binding.mainBackground, resources, R.drawable.boost_background_put_in_queue)

        binding.close.setOnClickListener { finish() }
        binding.upgradeToSuperBoostLayout.setOnClickListener { viewModel.upgradeToSuperBoost() }
    }

    private fun observeViewState() {
        // Both LiveData sources are bound to this fragment's lifecycle, and null emissions are
        // ignored rather than clearing the views.
        viewModel.viewState.observe(this, Observer {
            if (it != null) {
                renderViewState(it)
            }
        })
        viewModel.queueViewState.observe(this, Observer {
            if (it != null) {
                renderQueueViewState(it)
            }
        })
    }

    private fun renderViewState(viewState: BoostViewModel.ViewState) {
        // The upgrade price is inserted as the format argument of upgrade_boost_secondary.
        binding.upgradeBoostTextView.text = getString(R.string.upgrade_boost_secondary, viewState.updateToSuperBoostPrice)
    }

    private fun renderQueueViewState(queueViewState: BoostViewModel.QueueViewState) {
        // The count both selects the singular or plural form and fills the format argument, e.g. 1
        // and 5 may use different wording.
        val minutesText = resources.getQuantityString(R.plurals.fading_match_time_minute, queueViewState.minutes, queueViewState.minutes)

        // With zero hours only minutes are shown: hours 0 and minutes 5 use the without-hours
        // message, while hours 2 and minutes 5 fill both the hours and minutes texts.
        if (queueViewState.hours == 0) {
            binding.boostMessageSecondaryTextView.text = getString(R.string.boost_queue_secondary_message_without_hours, minutesText)
        } else {
            val hoursText = resources.getQuantityString(R.plurals.fading_match_time_hour, queueViewState.hours, queueViewState.hours)
            binding.boostMessageSecondaryTextView.text = getString(R.string.boost_queue_secondary_message, hoursText, minutesText)
        }
    }
}
