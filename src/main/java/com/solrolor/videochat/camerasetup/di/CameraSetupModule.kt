/*
 * Supplies the Dagger bindings for one camera setup screen from the params and fragment given to
 * the constructor. The fragment is bound both as itself and as a LifecycleOwner. The view model
 * and the permission objects are built on demand from that fragment and from the injected Context.
 */
package com.solrolor.videochat.camerasetup.di

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.solrolor.permission.PermissionManager
import com.solrolor.permission.action.PermissionGranted
import com.solrolor.permission.action.RequestPermission
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.ui.CameraSetupFragment
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModelFactory
import com.solrolor.videochat.main.repository.PermissionRepository

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class CameraSetupModule(
    private val params: CameraSetup.Params,
    private val cameraSetupFragment: CameraSetupFragment
) {

    @Provides
    fun providesParams() = params

    @Provides
    fun providesDisposable() = CompositeDisposable()

    @Provides
    fun providesVideoChatStartFragment() = cameraSetupFragment

    @Provides
    fun providesLifecycleOwner(): LifecycleOwner = cameraSetupFragment

    @Provides
    fun providesVideoChatStartViewModel(cameraSetupViewModelFactory: CameraSetupViewModelFactory): CameraSetupViewModel {
        // ViewModelProviders keys the view model to the fragment's store, so repeated provisions
        // return the same instance and the factory is used only on first creation.
        return ViewModelProviders.of(cameraSetupFragment, cameraSetupViewModelFactory)
            .get(CameraSetupViewModel::class.java)
    }

    @Provides
    fun providesPermissionManager(context: Context) = PermissionManager(
        PermissionGranted(context),
        RequestPermission()
    )

    @Provides
    fun providesPermissionRepository(permissionManager: PermissionManager) = PermissionRepository(permissionManager)
}
