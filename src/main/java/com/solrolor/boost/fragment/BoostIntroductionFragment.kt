/*
 * Shows the boost introduction screen, where each option's click goes to the view model and its
 * two state streams drive the screen's texts and visibility. The layout is inflated through data
 * binding in onCreateView. Click handlers and observers are attached in onActivityCreated. The
 * view model is fetched from the hosting activity, so it is kept beyond this fragment's own
 * lifecycle. Price state sets the option texts, and introduction state decides between the free
 * label and the regular price and between the default and count-based messages.
 */
package com.solrolor.boost.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.R
import com.solrolor.boost.BoostComponentProvider
import com.solrolor.boost.viewmodel.BoostViewModel
import com.solrolor.boost.viewmodel.BoostViewModelFactory
import com.solrolor.databinding.FragmentBoostIntroductionBinding
import com.solrolor.utils.FullScreenBackgroundLoader
import javax.inject.Inject

class BoostIntroductionFragment : BaseBoostFragment() {

    private lateinit var binding: FragmentBoostIntroductionBinding

    @Inject
    lateinit var viewModelFactory: BoostViewModelFactory
    /**
     * Created on first read, so the fragment must already be attached to an activity and
     * viewModelFactory must be injected by then; otherwise activity!! or the lateinit field
     * throws.
     */
    private val viewModel: BoostViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(BoostViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_introduction, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView, so binding is set before initUI and the observers touch it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        observeViewState()
    }

    /**
     * Fills viewModelFactory from the boost component, which has to happen before viewModel is
     * first read.
     */
    override fun inject(boostComponentProvider: BoostComponentProvider) = boostComponentProvider.boostComponent().inject(this)

    private fun initUI() {
        val mainBackground = binding.mainBackground
        FullScreenBackgroundLoader.loadFullScreenBackground(mainBackground, resources, R.drawable.boost_background_introduction)

        binding.close.setOnClickListener { finish() }
        binding.regularBoostLayout.setOnClickListener { viewModel.regularBoost() }
        binding.superBoostLayout.setOnClickListener { viewModel.superBoost() }
    }

    private fun observeViewState() {
        // The fragment is the lifecycle owner, so updates stop when it is destroyed; null states
        // are skipped.
        viewModel.viewState.observe(this, Observer { state ->
            state?.let { renderState(it) }
        })

        viewModel.introductionViewState.observe(this, Observer { state ->
            state?.let { renderIntroductionViewState(it) }
        })
    }

    private fun renderState(state: BoostViewModel.ViewState) {
        binding.superBoostTextView.text = state.superBoostPrice
        binding.regularBoostTextView.text = state.regularBoostPrice
    }

    private fun renderIntroductionViewState(state: BoostViewModel.IntroductionViewState) {
        // These two views always show opposite states: with a free boost the label shows and the
        // regular price is hidden, and otherwise the reverse.
        binding.freeLabelContainer.visibility = if (state.freeBoostAvailable) VISIBLE else GONE
        binding.regularBoostTextView.visibility = if (!state.freeBoostAvailable) VISIBLE else GONE

        // With a valid count, the secondary message includes the number of profile views, for
        // example 12 becomes the argument "12".
        if (state.hasValidProfileCount) {
            binding.boostMessagePrimaryTextView.text = primaryTextWithCount()
            binding.boostMessageSecondaryTextView.text = secondaryTextWithCount(state.profileViewsCount)
        } else {
            binding.boostMessagePrimaryTextView.text = primaryTextDefault()
            binding.boostMessageSecondaryTextView.text = secondaryTextDefault()
        }
    }

    private fun primaryTextDefault() = context?.getString(R.string.boost_introduction_primary_message) ?: ""
    private fun primaryTextWithCount() = context?.getString(R.string.boost_introduction_primary_message_2) ?: ""
    private fun secondaryTextDefault() = context?.getString(R.string.boost_introduction_secondary_message) ?: ""

    /**
     * Unlike the other helpers, this returns null rather than an empty string when detached, and
     * the label then shows no text.
     */
    private fun secondaryTextWithCount(count: Int) = context?.getString(R.string.boost_introduction_secondary_message_2, count.toString())

    companion object {

        // Nullable because a class's canonical name can be null.
        val TAG: String? = BoostIntroductionFragment::class.java.canonicalName

        fun newInstance() = BoostIntroductionFragment()
    }
}
