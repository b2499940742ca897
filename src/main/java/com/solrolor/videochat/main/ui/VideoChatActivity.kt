/*
 * Hosts the video chat main screen. It builds a dependency subcomponent on first use, injects the
 * view model, binder, navigator and three lifecycle-aware event handlers, and during UI setup
 * registers those handlers and opens the background and camera setup screens. It also receives
 * callbacks from the region and gender selection fragments. A confirmed choice becomes an
 * interaction on the view model, while tapping a locked, non-default option opens the subscription
 * store. Back presses go to the visible foreground fragment rather than the default handling.
 */
package com.solrolor.videochat.main.ui

import android.content.Context
import android.content.Intent
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.ActivityVideoChatBinding
import com.solrolor.report.model.Event
import com.solrolor.store.SubscriptionStoreActivity2023
import com.solrolor.videochat.background.ui.BackgroundFragment
import com.solrolor.videochat.base.VideoChatFragment
import com.solrolor.videochat.base.VideoChatMainComponentProvider
import com.solrolor.videochat.main.Main
import com.solrolor.videochat.main.common.MainNavigator
import com.solrolor.videochat.main.common.MainViewBinder
import com.solrolor.videochat.main.di.MainComponent
import com.solrolor.videochat.main.di.MainModule
import com.solrolor.videochat.main.event.LoadGrantedPermissionsEventHandler
import com.solrolor.videochat.main.event.LoadSubscriptionEventHandler
import com.solrolor.videochat.main.event.ShowAllowPermissionIfPermissionsAreMissingEventHandler
import com.solrolor.videochat.main.viewmodel.MainViewModel
import com.solrolor.videochat.model.VideoChatPreference
import com.solrolor.videochat.ui.GenderSelectionFragment
import com.solrolor.videochat.ui.RegionSelectionFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class VideoChatActivity : SolrolorArchitecture.Impl.Activity(),
    RegionSelectionFragment.RegionSelectedCallback, GenderSelectionFragment.GenderSelectedCallback,
    VideoChatMainComponentProvider {

    companion object {
        val CONTAINER_ID = R.id.container
        val CONTAINER_ID_BACKGROUND = R.id.background_container
        fun startIntent(context: Context) = Intent(context, VideoChatActivity::class.java)
    }

    /**
     * Created lazily on first access, normally from inject(). provideMainComponent hands out this
     * same instance afterwards.
     */
    private val mainComponent: MainComponent by lazy {
        Application.getUserComponent().plusMainComponent(MainModule(this, params()))
    }

    fun params(): Main.Params = Main.Params

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var viewBinder: MainViewBinder

    override fun viewModel(): MainViewModel = viewModel
    override fun viewBinder(): MainViewBinder = viewBinder

    override fun layoutResId(): Int = R.layout.activity_video_chat

    @Inject
    lateinit var disposable: CompositeDisposable

    override fun disposable(): CompositeDisposable = disposable

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var loadGrantedPermissionsEventHandler: LoadGrantedPermissionsEventHandler

    @Inject
    lateinit var showAllowPermissionIfPermissionsAreMissingEventHandler: ShowAllowPermissionIfPermissionsAreMissingEventHandler

    @Inject
    lateinit var loadSubscriptionEventHandler: LoadSubscriptionEventHandler

    override fun inject() = mainComponent.inject(this)

    /**
     * The cast succeeds only if the base class inflated binding from the layout given by
     * layoutResId.
     */
    override fun view(): ActivityVideoChatBinding = binding as ActivityVideoChatBinding

    override fun initUI() {
        super.initUI()
        // Each handler is added as a lifecycle observer, so it is brought up to the activity's
        // current state and then follows later lifecycle events.
        lifecycle.addObserver(loadGrantedPermissionsEventHandler)
        lifecycle.addObserver(showAllowPermissionIfPermissionsAreMissingEventHandler)
        lifecycle.addObserver(loadSubscriptionEventHandler)
        // The background is shown before the camera setup screen is navigated to.
        mainNavigator.showBackground()
        mainNavigator.navigateToCameraSetup()
    }

    // Forwards the back press to the first visible foreground fragment, ignoring the background one.
    override fun onBackPressed() {
        Timber.e("gei, videoChat back, onBackPressed")
        // Fragments are scanned in the fragment manager's order and the first match wins. If none
        // matches, the press is consumed silently, since super.onBackPressed is never called.
        supportFragmentManager.fragments.firstOrNull {
            it.tag != BackgroundFragment.TAG && it.isAdded && it.isVisible
        }.also {
            Timber.e("gei, videoChat back, onBackPressed tag: %s", it?.tag)
            (
                it as? VideoChatFragment<*, *, *, *, *, *, *>
                )?.handleOnBackPressed()
        }
    }

    override fun provideMainComponent() = mainComponent

    override fun onGenderSelected(gender: VideoChatPreference.Gender, canChangeGender: Boolean) {
        Timber.e("gei, videoState genderSelected: %s", gender.name)
        viewModel.interaction(Main.Interaction.GenderPreferenceSelected(gender, canChangeGender))
    }

    override fun onGenderOptionSelected(gender: VideoChatPreference.Gender, canChangeGender: Boolean) {

        // BOTH is always free. Any other gender with canChangeGender false opens the store; with
        // true, nothing happens here.
        if (!canChangeGender && gender != VideoChatPreference.Gender.BOTH) {
            showPurchaseFilter()
        }
    }

    override fun onRegionSelected(region: VideoChatPreference.Region, canChangeRegion: Boolean) {
        Timber.e("gei, videoState regionSelected: %s", region.name)
        viewModel.interaction(Main.Interaction.RegionPreferenceSelected(region, canChangeRegion))
    }

    override fun onRegionOptionSelected(region: VideoChatPreference.Region, canChangeRegion: Boolean) {

        // RANDOM is always free. Any other region with canChangeRegion false opens the store;
        // otherwise this method does nothing.
        if (!canChangeRegion && region != VideoChatPreference.Region.RANDOM) {
            showPurchaseFilter()
        }
    }

    private fun showPurchaseFilter() {
        // The store receives the PAYMENT screen name as a plain string.
        startActivity(SubscriptionStoreActivity2023.getIntent(this, Event.EventScreen.PAYMENT.name))
    }
}
