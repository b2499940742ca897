/*
 * Shows a contact-us screen whose title, texts and current selection come from a
 * ContactUsViewModel shared with the host activity. onAttach injects the factory, onCreateView
 * inflates the data-binding layout, and onActivityCreated wires clicks and starts observing view
 * states. That order matters: the lazy view model needs the injected factory, and the click and
 * observe setup needs the binding. Clicks only ask the view model to show its menu, and every text
 * change arrives back as a new ViewState.
 */
package com.solrolor.contactus

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.R
import com.solrolor.contactus.viewmodel.ContactUsViewModel
import com.solrolor.contactus.viewmodel.ContactUsViewModelFactory
import com.solrolor.databinding.FragmentContactUsBinding
import com.solrolor.utils.ActivityUtils
import javax.inject.Inject

class ContactUsFragment : Fragment() {

    private lateinit var binding: FragmentContactUsBinding

    @Inject
    lateinit var viewModelFactory: ContactUsViewModelFactory

    /**
     * Built on first access, which happens in initUI or observeStates. It throws if the fragment
     * has no activity (activity!!) or if viewModelFactory was never injected. Because it is keyed
     * to the activity, any other caller using that same activity gets this same instance.
     */
    private val viewModel: ContactUsViewModel by lazy {
        ViewModelProviders.of(activity!!, viewModelFactory).get(ContactUsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host activity does not implement ContactUsComponentProvider, nothing is injected,
        // and the first viewModel access fails with UninitializedPropertyAccessException.
        if (context is ContactUsComponentProvider) {
            context.contactUsComponent()
                .inject(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initUI()
        observeStates()
    }

    private fun initUI() {
        // The spinner area and the call-to-action button both open the same menu.
        binding.spinnerContainer.setOnClickListener {
            viewModel.showMenu()
        }

        binding.ctaButton.setOnClickListener {
            viewModel.showMenu()
        }

        binding.close.setOnClickListener {
            finish()
        }
    }

    private fun observeStates() {
        // The observer is tied to the fragment's own lifecycle, not the view's, and null states
        // are ignored.
        viewModel.viewState.observe(this, Observer {
            it?.let { viewState -> renderViewState(viewState) }
        })
    }

    private fun renderViewState(viewState: ContactUsViewModel.ViewState) {
        // Each field is written only when its text differs, so repeated identical states leave the
        // views untouched.
        if (binding.titleTextView.text != viewState.title) {
            binding.titleTextView.text = viewState.title
        }

        if (binding.primaryTextView.text != viewState.primary) {
            binding.primaryTextView.text = viewState.primary
        }

        if (binding.secondaryTextView.text != viewState.secondary) {
            binding.secondaryTextView.text = viewState.secondary
        }

        if (binding.selectionTextView.text != viewState.selected) {
            binding.selectionTextView.text = viewState.selected
        }
    }

    /**
     * Does nothing when detached or when ActivityUtils reports the activity as already finishing.
     */
    private fun finish() {
        val activity: Activity? = activity
        if (activity != null && ActivityUtils.isNotFinishing(activity)) {
            activity.finish()
        }
    }

    companion object {

        fun newInstance(): ContactUsFragment = ContactUsFragment()

        val TAG = ContactUsFragment::class.java.canonicalName
    }
}
