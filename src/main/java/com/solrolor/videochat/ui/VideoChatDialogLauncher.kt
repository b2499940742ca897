/*
 * Builds and shows the video chat's gender, region, report and filter dialogs for a given
 * fragment. The first three are dialog fragments made through their newInstance factories and
 * added to the activity's fragment manager under their own TAG. The filter dialog is a plain
 * Dialog built from an inflated binding whose option views close it. The class holds no state, so
 * one instance can serve any number of calls.
 */
package com.solrolor.videochat.ui

import android.app.Dialog
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solrolor.R
import com.solrolor.databinding.FragmentVideoFiilterBinding
import com.solrolor.videochat.model.VideoChatPreference
import com.solrolor.videochat.report.ReportVideoChatFragment

/**
 * Opens the video chat dialogs on the host activity, so they outlive the fragment that asked for
 * them. A detached fragment has no activity, and then nothing is shown.
 */
class VideoChatDialogLauncher {

    fun launchGenderDialog(fragment: Fragment, selectedGender: VideoChatPreference.Gender, isPremium: Boolean) {
        // The TAG names the added dialog in the fragment manager, so it can be looked up by that
        // tag later.
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            GenderSelectionFragment.newInstance(selectedGender, isPremium)
                .show(fragmentManager, GenderSelectionFragment.TAG)
        }
    }

    fun launchRegionDialog(fragment: Fragment, selectedRegion: VideoChatPreference.Region, isPremium: Boolean) {
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            RegionSelectionFragment.newInstance(selectedRegion, isPremium)
                .show(fragmentManager, RegionSelectionFragment.TAG)
        }
    }

    fun launchReportDialog(fragment: Fragment, matchId: String, screenshotPath: String) {
        fragment.activity?.supportFragmentManager?.let { fragmentManager ->
            ReportVideoChatFragment.newInstance(matchId, screenshotPath)
                .show(fragmentManager, ReportVideoChatFragment.TAG)
        }
    }

    /**
     * Any of the three filter options closes the dialog.
     */
    fun launchFilterDialog(fragment: Fragment) {
        val activity = fragment.activity ?: return
        // Inflated with no parent and attachToRoot false, because setContentView below places the
        // root in the dialog's own window.
        val binding = DataBindingUtil.inflate<FragmentVideoFiilterBinding>(
            LayoutInflater.from(activity), R.layout.fragment_video_fiilter, null, false
        )
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.noFilter.setOnClickListener { dialog.dismiss() }
        binding.filter1.setOnClickListener { dialog.dismiss() }
        binding.filter2.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
