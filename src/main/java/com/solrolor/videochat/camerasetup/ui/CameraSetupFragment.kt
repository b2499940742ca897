/*
 * Hosts the camera setup screen by plugging this screen's view model, view binder, disposable
 * container and reporter into the generic VideoChatFragment base through its override hooks. The
 * injected fields are filled by inject(), which builds a camera setup subcomponent from params()
 * and this fragment. After that, initUI() attaches the reporter to the fragment lifecycle. Back
 * presses become a BackClick interaction handled by the view model.
 */
package com.solrolor.videochat.camerasetup.ui

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatCameraSetupBinding
import com.solrolor.videochat.base.VideoChatFragment
import com.solrolor.videochat.camerasetup.CameraSetup
import com.solrolor.videochat.camerasetup.common.CameraSetupReporter
import com.solrolor.videochat.camerasetup.common.CameraSetupViewBinder
import com.solrolor.videochat.camerasetup.di.CameraSetupModule
import com.solrolor.videochat.camerasetup.viewmodel.CameraSetupViewModel

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CameraSetupFragment : VideoChatFragment<CameraSetup.Params,
                                              FragmentVideoChatCameraSetupBinding,
                                              CameraSetup.ViewState,
                                              CameraSetup.Interaction,
                                              CameraSetupViewModel,
                                              CameraSetupViewBinder,
                                              FragmentVideoChatCameraSetupBinding>() {

    @Inject
    lateinit var viewModel: CameraSetupViewModel

    @Inject
    lateinit var viewBinder: CameraSetupViewBinder

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var cameraSetupReporter: CameraSetupReporter

    /**
     * Returns the Params object itself, so every module built here receives the same instance.
     */
    fun params() = CameraSetup.Params

    override fun viewModel() = viewModel

    override fun viewBinder() = viewBinder

    override fun view() = binding

    override fun layoutResId() = R.layout.fragment_video_chat_camera_setup

    override fun disposable() = disposable

    override fun inject() {
        // Each step is a safe call, so a null provider or component skips injection quietly and
        // leaves the lateinit fields unset.
        mainComponentProvider()
                ?.provideMainComponent()
                ?.plusCameraSetupComponent(CameraSetupModule(params(), this))
                ?.inject(this)
    }

    override fun initUI() {
        super.initUI()
        // The reporter gets this fragment's lifecycle events only after the base setup in
        // super.initUI() has run.
        lifecycle.addObserver(cameraSetupReporter)
    }

    override fun handleOnBackPressed() = viewModel.interaction(CameraSetup.Interaction.BackClick)

    companion object {
        // @JvmField makes TAG a plain static field for Java callers, holding the fully qualified
        // class name.
        @JvmField
        val TAG: String = CameraSetupFragment::class.java.canonicalName

        fun newInstance(): CameraSetupFragment {
            return CameraSetupFragment()
        }
    }

}
