/*
 * Wires the camera setup layout to the view model. bind turns a left swipe and the three button
 * clicks into matching Interaction objects, and render only logs each state because ViewState
 * carries no data.
 */
package com.solrolor.videochat.camerasetup.common

import android.view.View
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentVideoChatCameraSetupBinding
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel
import com.solrolor.videochat.common.OnSwipeTouchListener
import timber.log.Timber

class CameraSetupViewBinder(
    internal val viewModel: CameraSetupViewModel
) : SolrolorArchitecture.Impl.ViewBinder<FragmentVideoChatCameraSetupBinding, CameraSetup.ViewState>() {

    override fun bind(view: FragmentVideoChatCameraSetupBinding) {
        // Only a left swipe on the enabled container sends an interaction. Other swipe directions
        // keep the base listener's behaviour.
        view.enabledContainer.setOnTouchListener(object : OnSwipeTouchListener(view.enabledContainer.context) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                viewModel.interaction(CameraSetup.Interaction.SwipeToStartClick)
            }
        })

        view.genderButton.setOnClickListener {
            viewModel.interaction(CameraSetup.Interaction.GenderClick)
        }

        view.regionButton.setOnClickListener {
            viewModel.interaction(CameraSetup.Interaction.RegionClick)
        }

        view.filterButton.setOnClickListener {
            viewModel.interaction(CameraSetup.Interaction.FilterClick)
        }

        // Filter button stays hidden
        view.filterButton.visibility = View.INVISIBLE
    }

    override fun render(view: FragmentVideoChatCameraSetupBinding, viewState: CameraSetup.ViewState) {
        // Logs each state and does not change anything on screen.
        Timber.e("dev, videoChat state cameraSetup render: %s", viewState)
    }
}
