/*
 * Bottom sheet that shows a location permission message and two buttons whose visibility follows
 * the view model's state. Injection in onCreate must supply viewModel before setupView runs.
 * setupView then stores the content view, wires button clicks to interaction events and starts
 * observing view states. The text view and buttons are resolved lazily from parentView, so none of
 * them may be touched before setupView assigns it.
 */
package com.solrolor.location.ui

import android.os.Bundle
import android.view.View
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.location.di.LocationModule
import com.solrolor.location.model.LocationEventInteraction
import com.solrolor.location.model.LocationViewState
import com.solrolor.location.viewmodel.LocationViewModel
import com.solrolor.views.MyTextView
import com.solrolor.views.RippleButton

class LocationDialogFragment : BaseBottomSheetFragment() {

    private lateinit var parentView: View

    lateinit var viewModel: LocationViewModel

    /**
     * The lazy lookup caches the first findViewById result. Reading it before setupView throws,
     * because parentView is lateinit.
     */
    private val messageTextView: MyTextView by lazy { parentView.findViewById(R.id.message_text_view) }

    private val enableLocationPermissionButton: RippleButton by lazy { parentView.findViewById(R.id.enable_location_permission_button) }

    private val updateLocationSettingButton: RippleButton by lazy { parentView.findViewById(R.id.update_location_settings_button) }

    companion object {
        val TAG: String? = LocationDialogFragment::class.java.canonicalName

        fun newInstance() = LocationDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_location

    override fun setupView(contentView: View) {
        // This must come first, because iniUI and renderViewState read the lazy views, which
        // resolve through parentView.
        parentView = contentView
        iniUI()
        initViewModel()
    }

    private fun inject() {
        Application.getUserComponent().plusLocationComponent(LocationModule(this)).inject(this)
    }

    private fun iniUI() {
        enableLocationPermissionButton.setOnClickListener {
            viewModel.onInteractionEvent(LocationEventInteraction.EnableLocationClick)
        }

        updateLocationSettingButton.setOnClickListener {
            viewModel.onInteractionEvent(LocationEventInteraction.UpdateLocationSettings)
        }

    }

    private fun initViewModel() {
        // The fragment itself is the lifecycle owner, and null states are skipped rather than
        // rendered.
        viewModel.viewState.observe(this) { it?.let { renderViewState(it) } }
    }

    private fun renderViewState(viewState: LocationViewState) {
        messageTextView.setText(viewState.messageText)
        // GONE also removes the button from the layout, unlike INVISIBLE.
        enableLocationPermissionButton.visibility =
                if (viewState.showEnablePermissionButton) View.VISIBLE else View.GONE
        updateLocationSettingButton.visibility =
                if (viewState.showUpdateLocationSettingsButton) View.VISIBLE else View.GONE
    }

}
