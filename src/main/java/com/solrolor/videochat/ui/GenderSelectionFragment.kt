/*
 * A full-screen dialog lets the user pick one of three gender options with radio buttons and
 * reports the picks to the host through GenderSelectedCallback. newInstance stores the starting
 * gender's name and a change flag in the arguments, and lazy properties read them back the first
 * time initUI needs them. Each newly checked button sends onGenderOptionSelected. Done sends
 * onGenderSelected and then dismisses. Both pass a permission flag that is true if the argument
 * flag is set or a premium subscription is valid. onAttach requires the host to implement the
 * callback, and onCreate injects the reporter and subscription manager before any view exists.
 */
package com.solrolor.videochat.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.common.R as CommonR
import com.solrolor.databinding.FragmentGenderSelectionBinding
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.model.VideoChatPreference.Gender
import timber.log.Timber
import javax.inject.Inject

class GenderSelectionFragment : DialogFragment() {

    private lateinit var binding: FragmentGenderSelectionBinding
    private var callback: GenderSelectedCallback? = null

    /**
     * Throws if the arguments or the key are missing; otherwise Gender.from turns the stored enum
     * name back into a Gender.
     */
    private val startGender: Gender by lazy {
        val selectedGenderString = arguments?.getString(EXTRA.SELECTED_GENDER, null)
                ?: throw IllegalStateException("$this needs ${EXTRA.SELECTED_GENDER} as EXTRA")
        Timber.e("gei, startGender: %s, all: %s", selectedGenderString, Gender.values().joinToString { it.name })
        return@lazy Gender.from(selectedGenderString)
    }

    /**
     * getBoolean with a default never returns null, so this throw fires only when the arguments
     * bundle itself is null; a missing key just yields false.
     */
    private val canChangeGender: Boolean by lazy {
        arguments?.getBoolean(EXTRA.CAN_CHANGE_GENDER, false)
                ?: throw IllegalStateException("$this needs ${EXTRA.CAN_CHANGE_GENDER} as EXTRA")
    }

    @Inject
    lateinit var metricsReporter: MetricsReporter

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    companion object {
        val TAG: String = GenderSelectionFragment::class.java.canonicalName

        fun newInstance(selectedGender: Gender, canChangeGender: Boolean): GenderSelectionFragment {
            return GenderSelectionFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA.SELECTED_GENDER, selectedGender.name)
                    putBoolean(EXTRA.CAN_CHANGE_GENDER, canChangeGender)
                }
            }
        }
    }

    private object EXTRA {
        val SELECTED_GENDER = "selected_gender"
        val CAN_CHANGE_GENDER = "can_change_gender"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host context does not implement the callback; onDetach clears it so
        // no events reach a detached host.
        callback = if(context is GenderSelectedCallback) context else throw IllegalStateException("$context must implement ${GenderSelectedCallback::class.java.canonicalName}")
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built, so this runs ahead of super.onCreate.
        setStyle(STYLE_NORMAL, CommonR.style.Dialog_Fullscreen)
        super.onCreate(savedInstanceState)
        // Injecting here means metricsReporter and subscriptionManager are ready before onResume
        // reports the screen or any click calls isPremium.
        Application.getUserComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gender_selection, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Paired with reportLeaveScreen in onPause, so each resume and pause of the dialog logs
        // one show and one leave.
        metricsReporter.reportShowScreen(Event.EventScreen.VIDEO_CHAT_PREFERENCE_GENDER)
    }

    override fun onPause() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.VIDEO_CHAT_PREFERENCE_GENDER)
        super.onPause()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }

    private fun initUI() {
        binding.container.setOnClickListener { dismissHint() }
        binding.close.setOnClickListener { dismiss() }
        binding.hint.setOnClickListener { showGenderHint() }
        binding.done.setOnClickListener {
            // The flag is recomputed on every click, e.g. canChangeGender false and no premium
            // gives false.
            callback?.onGenderSelected(selectedGender(), (canChangeGender || isPremium()))
            dismiss()
        }
        binding.radioButtonMale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dismissHint()
                callback?.onGenderOptionSelected(Gender.MALE, (canChangeGender || isPremium()))
            }
        }
        binding.radioButtonFemale.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dismissHint()
                callback?.onGenderOptionSelected(Gender.FEMALE, (canChangeGender || isPremium()))
            }
        }
        binding.radioButtonBoth.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dismissHint()
                callback?.onGenderOptionSelected(Gender.BOTH, (canChangeGender || isPremium()))
            }
        }

        // Checking a button fires its listener, so the host gets onGenderOptionSelected for the
        // start gender as soon as the UI is set up.
        setSelected(startGender)
    }

    /**
     * Falls back to BOTH when no button is checked.
     */
    private fun selectedGender(): Gender = when {
        binding.radioButtonBoth.isChecked -> Gender.BOTH
        binding.radioButtonFemale.isChecked -> Gender.FEMALE
        binding.radioButtonMale.isChecked -> Gender.MALE
        else -> Gender.BOTH
    }

    private fun setSelected(gender: Gender) {
        when (gender) {
            Gender.BOTH -> binding.radioButtonBoth.isChecked = true
            Gender.FEMALE -> binding.radioButtonFemale.isChecked = true
            Gender.MALE -> binding.radioButtonMale.isChecked = true
        }
    }

    private fun showGenderHint() {
        // The early return keeps a second delayed dismissal from being posted while the hint is
        // already shown.
        if (binding.hintContainer.visibility == View.VISIBLE) return
        TransitionManager.beginDelayedTransition(binding.container)
        binding.hintContainer.visibility = View.VISIBLE
        // hide the hint again automatically after a while
        binding.hintContainer.postDelayed({
            dismissHint()
        }, 7000)
    }

    private fun dismissHint() {
        // This is a no-op when the hint is already hidden, so the delayed call does nothing after
        // an earlier manual dismissal.
        if (binding.hintContainer.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.container)
            binding.hintContainer.visibility = View.GONE
        }
    }

    private fun isPremium(): Boolean {
        return subscriptionManager.hasValidPremiumSubscription()
    }

    /**
     * onGenderOptionSelected fires for each newly checked option, including the initial one, while
     * onGenderSelected fires only when Done is pressed.
     */
    interface GenderSelectedCallback {
        fun onGenderSelected(gender: Gender, canChangeGender: Boolean)
        fun onGenderOptionSelected(gender: Gender, canChangeGender: Boolean)
    }
}
