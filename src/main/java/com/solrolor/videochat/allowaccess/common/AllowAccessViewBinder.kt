/*
 * Connects the allow-access layout to its view model. A tap on the allow-all button goes to the
 * view model as an interaction. Each rendered view state switches a tick icon and a highlighted
 * background for camera, microphone and location.
 */
package com.solrolor.videochat.allowaccess.common

import android.view.View

import com.solrolor.R
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentVideoChatAllowAccessBinding
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel

import timber.log.Timber

class AllowAccessViewBinder(
    private val viewModel: AllowAccessViewModel
) : SolrolorArchitecture.Impl.ViewBinder<FragmentVideoChatAllowAccessBinding, AllowAccess.ViewState>() {

    override fun bind(view: FragmentVideoChatAllowAccessBinding) {
        view.allowAllButton.setOnClickListener { viewModel.interaction(AllowAccess.Interaction.AllowAllClick) }
    }

    /**
     * Each permission drives two views the same way. A granted permission shows its tick icon and
     * selection background. A missing one hides the icon with GONE, which frees its space, and
     * clears the background.
     */
    override fun render(view: FragmentVideoChatAllowAccessBinding, viewState: AllowAccess.ViewState) {
        Timber.e("gei, vc state allowAccess: %s", viewState)
        with(view) {
            cameraTickImageView.show(viewState.cameraPermissionEnabled)
            cameraTick.showBackground(viewState.cameraPermissionEnabled, R.drawable.video_chat_allow_access_selection_background)
            microphoneTickImageView.show(viewState.microphonePermissionEnabled)
            microphoneTick.showBackground(viewState.microphonePermissionEnabled, R.drawable.video_chat_allow_access_selection_background)
            locationTickImageView.show(viewState.locationPermissionEnabled)
            locationTick.showBackground(viewState.locationPermissionEnabled, R.drawable.video_chat_allow_access_selection_background)
        }
    }

    /**
     * Visibility is assigned only when it differs from the current value, so repeated renders of
     * the same state leave the view untouched.
     */
    private fun View.show(shouldShow: Boolean) {
        val visibleOrGone = if (shouldShow) View.VISIBLE else View.GONE
        if (visibility != visibleOrGone) {
            visibility = visibleOrGone
        }
    }

    /**
     * Setting the background to null removes any background, including one set in the layout, not
     * only the selection drawable.
     */
    private fun View.showBackground(shouldShow: Boolean, resourceId: Int) {
        if (shouldShow) {
            setBackgroundResource(resourceId)
        } else if (!shouldShow) {
            background = null
        }
    }
}
