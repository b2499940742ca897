/*
 * Shows a full-screen dialog of region radio buttons, preselects the region passed in through its
 * arguments and reports choices to the host activity, which must implement RegionSelectedCallback.
 * The path is newInstance writing the arguments, onAttach capturing the callback, onCreate
 * injecting metricsReporter and subscriptionManager, onCreateView inflating the binding, and
 * onActivityCreated wiring listeners and checking the starting button. Each pick reports through
 * onRegionOptionSelected, and tapping done reports through onRegionSelected. A second flag sent
 * with each report is true when the caller allowed changing the region or the user has a valid
 * premium subscription.
 */
package com.solrolor.videochat.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.databinding.FragmentRegionSelectionBinding
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.videochat.model.VideoChatPreference.Region
import timber.log.Timber

class RegionSelectionFragment : DialogFragment() {

    /**
     * The host activity receives both events; onRegionOptionSelected fires on every new check in
     * the group, and onRegionSelected fires only when the dialog is confirmed with done.
     */
    interface RegionSelectedCallback {

        fun onRegionSelected(region: Region, canChangeRegion: Boolean)

        fun onRegionOptionSelected(region: Region, canChangeRegion: Boolean)
    }

    private lateinit var binding: FragmentRegionSelectionBinding

    /**
     * Set in onAttach and cleared in onDetach, so events arriving while detached are dropped by
     * the safe calls.
     */
    private var callback: RegionSelectedCallback? = null

    lateinit var metricsReporter: MetricsReporter

    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Lazily reads the region name that newInstance stored, and throws if that argument is absent;
     * for example, an argument of "ITALY" is turned back into a Region through Region.from.
     */
    private val startRegion: Region by lazy {
        val regionString = arguments?.getString(EXTRA.SELECTED_REGION)
            ?: throw IllegalStateException("$this needs ${EXTRA.SELECTED_REGION} as EXTRA")

        Timber.e("gei, startRegion: %s, all: %s", regionString, Region.values().joinToString { it.name })
        Region.from(regionString)
    }

    /**
     * getBoolean returns the false default when the key is missing, so the exception is reached
     * only when the fragment has no arguments bundle at all.
     */
    private val canChangeRegion: Boolean by lazy {
        arguments?.getBoolean(EXTRA.CAN_CHANGE_REGION, false)
            ?: throw IllegalStateException("$this needs ${EXTRA.CAN_CHANGE_REGION} as EXTRA")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time, so a host that does not implement the callback can never open
        // the dialog silently.
        if (context is RegionSelectedCallback) {
            callback = context
        } else {
            throw IllegalStateException("$context must implement ${RegionSelectedCallback::class.java.canonicalName}")
        }
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle is called before super.onCreate so the full-screen style is in place before the
        // dialog is built.
        setStyle(STYLE_NORMAL, com.solrolor.common.R.style.Dialog_Fullscreen)
        super.onCreate(savedInstanceState)
        // Fills the two lateinit fields; reading either one before this line throws
        // UninitializedPropertyAccessException.
        Application.getUserComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_region_selection, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so binding is already initialized when the listeners are
        // attached.
        initUI()
    }

    override fun onResume() {
        super.onResume()

        // Paired with the leave event in onPause, so each visible period is reported as one show
        // and one leave.
        metricsReporter.reportShowScreen(Event.EventScreen.VIDEO_CHAT_PREFERENCE_REGION)
    }

    override fun onPause() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.VIDEO_CHAT_PREFERENCE_REGION)

        super.onPause()
    }

    private fun initUI() {
        // Tapping anywhere on the container closes the hint if it is open.
        binding.container.setOnClickListener {
            dismissHint()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.hint.setOnClickListener {
            showRegionHint()
        }

        binding.done.setOnClickListener {
            // This is -1 when no button is checked; that id matches no branch in
            // getSelectedInfoFromId, so no callback fires and the dialog still closes.
            val selectedId = binding.regionRadioGroup.checkedRadioButtonId

            getSelectedInfoFromId(selectedId, binding)?.let { (radioButton, region) ->
                if (radioButton.isChecked) {
                    // The permission flag is worked out at tap time, so a subscription that
                    // changes while the dialog is open is taken into account.
                    callback?.onRegionSelected(region, canChangeRegion || isPremium())
                }
            }

            dismiss()
        }

        // The listener is attached before setSelected runs, so checking the starting button also
        // triggers it and sends onRegionOptionSelected for the initial region.
        binding.regionRadioGroup.setOnCheckedChangeListener { _, id ->
            val (radioButton, region) = getSelectedInfoFromId(id, binding) ?: return@setOnCheckedChangeListener

            // Checking a button also hides an open hint before the option is reported.
            if (radioButton.isChecked) {
                dismissHint()

                callback?.onRegionOptionSelected(region, canChangeRegion || isPremium())
            }
        }

        setSelected(startRegion)
    }

    /**
     * Maps a checked id back to its button and Region; for example, radioItaly's id yields the
     * pair (radioItaly, ITALY), and any other id, including -1, yields null.
     */
    private fun getSelectedInfoFromId(id: Int, binding: FragmentRegionSelectionBinding): Pair<RadioButton, Region>? =
        when (id) {
            binding.radioRandom.id -> Pair(binding.radioRandom, Region.RANDOM)
            binding.radioCe.id -> Pair(binding.radioCe, Region.CENTRAL_EUROPE)
            binding.radioWu.id -> Pair(binding.radioWu, Region.WESTERN_EUROPE)
            binding.radioEu.id -> Pair(binding.radioEu, Region.EASTERN_EUROPE)
            binding.radioSe.id -> Pair(binding.radioSe, Region.SOUTH_EUROPE)
            binding.radioSee.id -> Pair(binding.radioSee, Region.SOUTH_EAST_EUROPE)
            binding.radioItaly.id -> Pair(binding.radioItaly, Region.ITALY)
            binding.radioFrance.id -> Pair(binding.radioFrance, Region.FRANCE)
            binding.radioSpain.id -> Pair(binding.radioSpain, Region.SPAIN)
            binding.radioTurkey.id -> Pair(binding.radioTurkey, Region.TURKEY)
            binding.radioMexico.id -> Pair(binding.radioMexico, Region.MEXICO)
            binding.radioBrazil.id -> Pair(binding.radioBrazil, Region.BRAZIL)
            binding.radioLatinAmerica.id -> Pair(binding.radioLatinAmerica, Region.LATIN_AMERICA)
            binding.radioUnitedStates.id -> Pair(binding.radioUnitedStates, Region.USA)
            binding.radioCanada.id -> Pair(binding.radioCanada, Region.CANADA)
            binding.radioLebanon.id -> Pair(binding.radioLebanon, Region.LEBANON)
            binding.radioUnitedEmirates.id -> Pair(binding.radioUnitedEmirates, Region.UNITED_EMIRATES)
            binding.radioKuwait.id -> Pair(binding.radioKuwait, Region.KUWAIT)
            binding.radioSaudiArabia.id -> Pair(binding.radioSaudiArabia, Region.SAUDI_ARABIA)
            binding.radioIndia.id -> Pair(binding.radioIndia, Region.INDIA)
            binding.radioTaiwan.id -> Pair(binding.radioTaiwan, Region.TAIWAN)
            binding.radioHongKong.id -> Pair(binding.radioHongKong, Region.HONG_KONG)
            binding.radioSouthKorea.id -> Pair(binding.radioSouthKorea, Region.SOUTH_KOREA)
            binding.radioJapan.id -> Pair(binding.radioJapan, Region.JAPAN)
            binding.radioThailand.id -> Pair(binding.radioThailand, Region.THAILAND)
            binding.radioIndonesia.id -> Pair(binding.radioIndonesia, Region.INDONESIA)
            binding.radioPhilippines.id -> Pair(binding.radioPhilippines, Region.PHILIPPINES)
            binding.radioVietnam.id -> Pair(binding.radioVietnam, Region.VIETNAM)
            binding.radioSingapore.id -> Pair(binding.radioSingapore, Region.SINGAPORE)
            binding.radioMalaysia.id -> Pair(binding.radioMalaysia, Region.MALAYSIA)
            else -> null
        }

    /**
     * Reverses getSelectedInfoFromId; checking one button inside the RadioGroup unchecks the
     * others.
     */
    private fun setSelected(region: Region) {
        when (region) {
            Region.RANDOM -> binding.radioRandom.isChecked = true
            Region.EASTERN_EUROPE -> binding.radioEu.isChecked = true
            Region.WESTERN_EUROPE -> binding.radioWu.isChecked = true
            Region.CENTRAL_EUROPE -> binding.radioCe.isChecked = true
            Region.SOUTH_EUROPE -> binding.radioSe.isChecked = true
            Region.SOUTH_EAST_EUROPE -> binding.radioSee.isChecked = true
            Region.ITALY -> binding.radioItaly.isChecked = true
            Region.FRANCE -> binding.radioFrance.isChecked = true
            Region.SPAIN -> binding.radioSpain.isChecked = true
            Region.TURKEY -> binding.radioTurkey.isChecked = true
            Region.MEXICO -> binding.radioMexico.isChecked = true
            Region.BRAZIL -> binding.radioBrazil.isChecked = true
            Region.LATIN_AMERICA -> binding.radioLatinAmerica.isChecked = true
            Region.USA -> binding.radioUnitedStates.isChecked = true
            Region.CANADA -> binding.radioCanada.isChecked = true
            Region.LEBANON -> binding.radioLebanon.isChecked = true
            Region.UNITED_EMIRATES -> binding.radioUnitedEmirates.isChecked = true
            Region.KUWAIT -> binding.radioKuwait.isChecked = true
            Region.SAUDI_ARABIA -> binding.radioSaudiArabia.isChecked = true
            Region.INDIA -> binding.radioIndia.isChecked = true
            Region.TAIWAN -> binding.radioTaiwan.isChecked = true
            Region.HONG_KONG -> binding.radioHongKong.isChecked = true
            Region.SOUTH_KOREA -> binding.radioSouthKorea.isChecked = true
            Region.JAPAN -> binding.radioJapan.isChecked = true
            Region.THAILAND -> binding.radioThailand.isChecked = true
            Region.INDONESIA -> binding.radioIndonesia.isChecked = true
            Region.PHILIPPINES -> binding.radioPhilippines.isChecked = true
            Region.VIETNAM -> binding.radioVietnam.isChecked = true
            Region.SINGAPORE -> binding.radioSingapore.isChecked = true
            Region.MALAYSIA -> binding.radioMalaysia.isChecked = true
            else -> {}
        }
    }

    private fun showRegionHint() {
        // The early return keeps repeated taps from starting another transition and posting
        // another auto-hide timer.
        if (binding.hintContainer.visibility == View.VISIBLE) return

        // Animates the visibility change that follows on the container's layout.
        TransitionManager.beginDelayedTransition(binding.container)

        binding.hintContainer.visibility = View.VISIBLE

        // Hides the hint automatically after 7000 ms through the same path that a container tap
        // uses.
        binding.hintContainer.postDelayed({
            dismissHint()
        }, 7000)
    }

    private fun dismissHint() {
        // The visibility check makes this a no-op when the hint is already hidden, so the timer
        // and a tap can both call it.
        if (binding.hintContainer.visibility == View.VISIBLE) {
            TransitionManager.beginDelayedTransition(binding.container)

            binding.hintContainer.visibility = View.GONE
        }
    }

    /**
     * Combined with canChangeRegion at each report, so a premium user gets true even when the
     * caller passed false.
     */
    private fun isPremium() = subscriptionManager.hasValidPremiumSubscription()

    /**
     * Argument keys shared by newInstance, which writes them, and the lazy properties, which read
     * them.
     */
    private object EXTRA {
        val SELECTED_REGION = "selected_region"

        val CAN_CHANGE_REGION = "can_change_region"
    }

    companion object {

        val TAG: String = RegionSelectionFragment::class.java.canonicalName

        fun newInstance(
            region: Region,
            canChangeRegion: Boolean
        ): RegionSelectionFragment {

            val fragment = RegionSelectionFragment()

            val args = Bundle()
            // Stores the enum name, which startRegion later converts back through Region.from.
            args.putString(EXTRA.SELECTED_REGION, region.name)

            args.putBoolean(EXTRA.CAN_CHANGE_REGION, canChangeRegion)

            fragment.arguments = args

            return fragment
        }
    }
}
