/*
 * Shows a running boost countdown. Injection happens in the base class's onAttach; the layout is
 * then inflated, and the activity-scoped BoostViewModel is registered as a lifecycle observer.
 * Each non-null ActiveViewState is rendered as two-digit minutes and seconds. Because the view
 * model is keyed to the activity rather than the fragment, other fragments of the same activity
 * get the same instance. The animation is reloaded from a theme attribute on every resume.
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
import com.solrolor.databinding.FragmentBoostActiveBinding
import com.solrolor.utils.FullScreenBackgroundLoader
import javax.inject.Inject
import timber.log.Timber

class BoostActiveFragment : BaseBoostFragment() {

    companion object {
        val TAG: String = BoostActiveFragment::class.java.canonicalName
        fun newInstance() = BoostActiveFragment()
    }

    private lateinit var binding: FragmentBoostActiveBinding

    @Inject
    lateinit var viewModelFactory: BoostViewModelFactory

    /**
     * Lazy so that viewModelFactory, injected in onAttach, is set before first use; the first read
     * throws if the fragment has no activity at that moment.
     */
    private val viewModel: BoostViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(BoostViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_boost_active, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        initViewModel()
        observeViewState()
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
    }

    override fun inject(boostComponentProvider: BoostComponentProvider) {
        boostComponentProvider.boostComponent().inject(this)
    }

    private fun initUI() {
        FullScreenBackgroundLoader.loadFullScreenBackground(binding.mainBackground, resources, R.drawable.boost_background_during_boost)

        binding.close.setOnClickListener { finish() }
    }

    private fun initViewModel() {
        // Registering lets the view model receive this fragment's lifecycle events; it runs before
        // observeViewState in onActivityCreated.
        lifecycle.addObserver(viewModel)
    }

    private fun observeViewState() {
        viewModel.activeViewState.observe(this, Observer {
            if (it != null) {
                renderActiveViewState(it)
            }
        })
    }

    private fun renderActiveViewState(activeViewState: BoostViewModel.ActiveViewState) {
        // Pads single-digit values, e.g. 5 becomes "05" while 12 stays "12"; values of three or
        // more digits are shown unchanged.
        var minutesString = activeViewState.minutes.toString()
        minutesString = if (minutesString.length == 1) "0$minutesString" else minutesString

        var secondsString = activeViewState.seconds.toString()
        secondsString = if (secondsString.length == 1) "0$secondsString" else secondsString

        binding.minutesTextView.text = minutesString
        binding.secondsTextView.text = secondsString
    }

    private fun startAnimation() {
        // Resolves the animation source from the current theme's solrolor_boost_active_json
        // attribute; the string is read before the TypedArray is recycled.
        val attrs = intArrayOf(R.attr.solrolor_boost_active_json)
        val ta = context!!.theme.obtainStyledAttributes(attrs)
        val jsonUrl = ta.getString(0)
        ta.recycle()

        // Failures while setting the animation are only logged, so resume continues without an
        // animation instead of crashing.
        try {
            binding.lottieAnimationView.setAnimation(jsonUrl)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
