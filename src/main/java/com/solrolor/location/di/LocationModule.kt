/*
 * Supplies the location dialog's dependencies. These are the fragment given at construction, a
 * Settings and a PermissionManager built from PermissionGranted and RequestPermission, both made
 * from the Context passed in, and the LocationViewModel tied to that same fragment.
 */
package com.solrolor.location.di

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.solrolor.common.Settings
import com.solrolor.location.ui.LocationDialogFragment
import com.solrolor.location.viewmodel.LocationViewModel
import com.solrolor.location.viewmodel.LocationViewModelFactory
import com.solrolor.permission.PermissionManager
import com.solrolor.permission.action.PermissionGranted
import com.solrolor.permission.action.RequestPermission

class LocationModule(
    private val locationDialogFragment: LocationDialogFragment
) {
    fun providesLocationDialogFragment(): LocationDialogFragment = locationDialogFragment

    fun providesSettings(context: Context): Settings {
        return Settings(context)
    }

    fun providesPermissionManager(context: Context): PermissionManager {
        return PermissionManager(
            PermissionGranted(context),
            RequestPermission()
        )
    }

    /**
     * The view model is scoped to the held dialog fragment through the given factory. Repeated
     * calls while that fragment lives return the same instance instead of creating a new one.
     */
    fun providesLocationViewModel(locationViewModelFactory: LocationViewModelFactory): LocationViewModel {
        return ViewModelProviders.of(locationDialogFragment, locationViewModelFactory)[LocationViewModel::class.java]
    }
}
