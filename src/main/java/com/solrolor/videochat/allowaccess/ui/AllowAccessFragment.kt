/*
 * Hosts the video-chat allow-access screen on top of VideoChatFragment, which receives this
 * screen's view model, view binder, binding, disposable container and layout through the overrides
 * below. inject() fills the @Inject fields from an allow-access component that is built with this
 * fragment and its params, so those fields can be read only after it has run. initUI() adds the
 * reporter and the navigation handler as lifecycle observers, and the back button sends a
 * BackClick interaction to the view model instead of using default handling.
 */
package com.solrolor.videochat.allowaccess.ui

import android.os.Bundle

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatAllowAccessBinding
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.allowaccess.common.AllowAccessReporter
import com.solrolor.videochat.allowaccess.common.AllowAccessViewBinder
import com.solrolor.videochat.allowaccess.di.AllowAccessModule
import com.solrolor.videochat.allowaccess.event.NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel
import com.solrolor.videochat.base.VideoChatFragment

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AllowAccessFragment : VideoChatFragment<AllowAccess.Params, FragmentVideoChatAllowAccessBinding,
    AllowAccess.ViewState, AllowAccess.Interaction, AllowAccessViewModel, AllowAccessViewBinder, FragmentVideoChatAllowAccessBinding>() {

    @Inject
    lateinit var viewModel: AllowAccessViewModel
    @Inject
    lateinit var viewBinder: AllowAccessViewBinder
    @Inject
    lateinit var navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler: NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler
    @Inject
    lateinit var allowAccessReporter: AllowAccessReporter
    @Inject
    lateinit var disposable: CompositeDisposable

    fun params(): AllowAccess.Params {
        return AllowAccess.Params
    }

    override fun viewModel() = viewModel

    override fun viewBinder() = viewBinder

    override fun view(): FragmentVideoChatAllowAccessBinding {
        return binding
    }

    override fun disposable() = disposable

    override fun layoutResId() = R.layout.fragment_video_chat_allow_access

    /**
     * Each call in the chain is null-safe, so if any step returns null, injection is skipped and
     * reading a lateinit field later throws UninitializedPropertyAccessException.
     */
    override fun inject() {
        mainComponentProvider()
            ?.provideMainComponent()
            ?.plusAllowAccessComponent(AllowAccessModule(allowAccessFragment = this, params = params()))
            ?.inject(this)
    }

    override fun initUI() {
        super.initUI()

        // The two observers are added here rather than in the constructor, so they start following
        // the fragment's lifecycle once the UI is set up.
        with(lifecycle) {
            addObserver(allowAccessReporter)
            addObserver(navigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("gei, vc allow onCreate")
    }

    override fun onResume() {
        super.onResume()
        Timber.e("gei, vc allow onResume")
    }

    override fun onPause() {
        Timber.e("gei, vc allow onPause")
        super.onPause()
    }

    /**
     * Back presses go to the view model as an interaction, so BackClickInteractor decides what
     * happens.
     */
    override fun handleOnBackPressed() {
        viewModel.interaction(AllowAccess.Interaction.BackClick)
    }

    companion object {
        /**
         * The class's canonical name, used as a stable string key for this fragment.
         */
        val TAG = AllowAccessFragment::class.java.canonicalName

        fun newInstance(): AllowAccessFragment {
            return AllowAccessFragment()
        }
    }
}
