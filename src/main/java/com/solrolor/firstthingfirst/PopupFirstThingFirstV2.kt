/*
 * Bottom sheet that asks the user to enable location and notifications. A module is built in
 * onAttach and used for injection in onCreate, so the host activity must be both an
 * ActivityManagePermission and a Callback. The injected view model drives the sheet: its view
 * state sets each tick icon and click action or closes the sheet, and its GPS event is sent on to
 * the target fragment. Settings results are offered to the view model first.
 */
package com.solrolor.firstthingfirst

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.firstthingfirst.di.FirstThingFirstModule
import com.solrolor.firstthingfirst.viewmodel.FirstThingFirstViewModel
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.views.RippleButton
import javax.inject.Inject
import permission.auron.com.marshmallowpermissionhelper.ActivityManagePermission

class PopupFirstThingFirstV2 : BaseBottomSheetFragment() {

    /**
     * Holds the host activity as a Callback; set in onAttach and cleared in onDetach.
     */
    private var callback: Callback? = null
    /**
     * Created in onAttach and passed to the injector in onCreate, so it exists before injection;
     * cleared on detach.
     */
    private var firstThingFirstModule: FirstThingFirstModule? = null

    private lateinit var parentView: View

    @Inject
    lateinit var firstThingFirstViewModel: FirstThingFirstViewModel
    @Inject
    lateinit var firstThingFirstReporter: FirstThingFirstReporter

    /**
     * These lazy lookups read parentView, so they must not be touched before setupView assigns it;
     * each one caches its first result.
     */
    private val requestLocationImageView by lazy{
        parentView.findViewById<ImageView>(R.id.request_location_image_view)
    }
    private val requestNotificationsImageView by lazy{
        parentView.findViewById<ImageView>(R.id.request_notifications_image_view)
    }
    private val givePermissionsButtons by lazy{
        parentView.findViewById<RippleButton>(R.id.give_permissions_button)
    }
    interface Callback {
        fun onUserDismissed()
    }

    object RESULT {
        /**
         * Extra key, set to true, in the result sent to the target fragment when location
         * permission is granted.
         */
        val GPS_PERMISSION_GRANTED = "gps_permission_granted"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that is not an ActivityManagePermission fails here with a plain
        // ClassCastException, before the Callback check runs.
        firstThingFirstModule = FirstThingFirstModule(this, context as ActivityManagePermission)

        try {
            // A failed cast is rethrown with a message naming this class and the required
            // interface.
            callback = context as Callback
        } catch (e: Exception) {
            throw ClassCastException("$TAG needs to implement: ${Callback::class.java.canonicalName}")
        }

    }

    override fun onDetach() {
        firstThingFirstModule = null

        callback = null

        super.onDetach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The view model sees the request code first; only codes it does not handle reach the
        // default handling.
        val handled = firstThingFirstViewModel.handleSettingsResult(requestCode)
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.popup_first_thing_first_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject()
    }

    override fun setupView(contentView: View) {
        parentView = contentView

        givePermissionsButtons.setOnClickListener {
            firstThingFirstViewModel.givePermissionsOnClick()
        }

        initViewModel()
        // Until the first view state arrives, location shows the selected tick and has no click
        // listener.
        showLocation(false)
    }

    override fun onStart() {
        super.onStart()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; callback is still set here because onDetach, which clears
        // it, comes later in the fragment lifecycle.
        callback?.onUserDismissed()
    }

    private fun inject() {
        Application.getUserComponent()
                .plusFirstThingFirstModule(firstThingFirstModule)
                .inject(this)
    }

    private fun initViewModel() {
        // The emitted value is ignored; each emission sends a grant result.
        firstThingFirstViewModel.gpsPermissionGranted.observe(this) { _ ->
            this.gpsPermissionGranted()
        }

        firstThingFirstViewModel.viewState.observe(this) { state ->
            state?.let {
                this.renderViewState(it)
            }
        }
    }

    private fun renderViewState(viewState: FirstThingFirstViewModel.ViewState) {
        // A closing state dismisses the sheet and skips the icon updates.
        if (viewState.close()) {
            dismiss()
            return
        }

        showLocation(viewState.showLocationsToEnable)
        showNotifications(viewState.showNotificationsToEnable)
    }

    private fun showLocation(showToEnable: Boolean) {
        // A not-selected tick means the item still needs enabling and makes it tappable. The
        // selected tick removes the listener, so a granted item cannot request again.
        requestLocationImageView.setImageResource(if (showToEnable)
            R.drawable.ic_tick_not_selected else R.drawable.ic_tick_selected)

        if (showToEnable) {
            requestLocationImageView.setOnClickListener {
                firstThingFirstViewModel.requestLocationPermissions()
            }
        }
        else {
            requestLocationImageView.setOnClickListener(null)
        }
    }

    private fun showNotifications(showToEnable: Boolean) {
        // Same rule as showLocation, with the notification request as the tap action.
        requestNotificationsImageView.setImageResource(if (showToEnable)
            R.drawable.ic_tick_not_selected else R.drawable.ic_tick_selected)

        if (showToEnable) {
            requestNotificationsImageView.setOnClickListener {
                firstThingFirstViewModel.requestNotificationPermission()
            }
        }
        else {
            requestNotificationsImageView.setOnClickListener(null)
        }
    }

    private fun gpsPermissionGranted() {
        val intent = Intent()
        intent.putExtra(RESULT.GPS_PERMISSION_GRANTED, true)
        // With no target fragment set, the result is silently dropped.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
    }

    companion object {
        /**
         * Used in the exception message when the host does not implement Callback.
         */
        private val TAG = PopupFirstThingFirstV2::class.java.canonicalName
    }

}
