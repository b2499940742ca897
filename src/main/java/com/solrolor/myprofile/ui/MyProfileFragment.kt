/*
 * Runs the user's own profile screen: it builds a profile subcomponent to inject itself, inflates
 * a data-bound layout, sends every click to MyProfileViewModel, and draws each ViewState the model
 * emits. One-shot MyProfileUIEvent values become navigation, clipboard, toast and child-fragment
 * calls. Two child fragments, EditMyProfileFragment and EditMyPhotosFragment, are placed in
 * containers under their TAGs, and later methods find them again by those tags. Order matters:
 * injection comes first in onCreate, views and observers are set up in onActivityCreated once the
 * binding exists, the bus only delivers events between onStart and onStop, and onPause disposes
 * the Instagram result subscription.
 */
package com.solrolor.myprofile.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.EditRemoteConfigActivity
import com.solrolor.activity.FBVerificationActivity
import com.solrolor.activity.StoreActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.bus.MeScreenTabSelectedEvent
import com.solrolor.controller.ConnectPhoneAccountToFbAccount
import com.solrolor.data.managers.ConfigManager
import com.solrolor.databinding.FragmentMyProfileBinding
import com.solrolor.editmyprofile.ui.EditMyProfileFragment
import com.solrolor.fragments.BaseFragment
import com.solrolor.fragments.EditMyPhotosFragment
import com.solrolor.guess.QuestionnaireActivity
import com.solrolor.instagram.InstagramAuthenticatorActivity
import com.solrolor.instagram.InstagramAuthenticatorResultHandler
import com.solrolor.myprofile.MyProfileUIEvent
import com.solrolor.myprofile.di.MyProfileComponent
import com.solrolor.myprofile.di.MyProfileModule
import com.solrolor.myprofile.viewmodel.MyProfileViewModel
import com.solrolor.myprofile.viewmodel.MyProfileViewModel.ViewState
import com.solrolor.photogallery.PhotoGalleryActivity
import com.solrolor.regionrating.RegionRatingListActivity
import com.solrolor.sdk.v2.FullUserProfile
import com.solrolor.tooltip.ToolTipManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.ShowPopupManager
import com.solrolor.utils.Utils
import com.solrolor.utils.VersionUtils
import com.solrolor.view.newswipe.R.drawable
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout
import com.squareup.otto.Subscribe
import com.toast.ToastMaker
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MyProfileFragment : BaseFragment() {

    /**
     * The host that receives the profile to preview. onAttach requires either the context or the
     * parent fragment to implement it.
     */
    interface Callback {
        fun showFullProfile(fullUserProfile: FullUserProfile)
    }

    @Inject
    lateinit var myProfileViewModel: MyProfileViewModel

    @Inject
    lateinit var instagramAuthenticatorResultHandler: InstagramAuthenticatorResultHandler

    @Inject
    lateinit var busProvider: BusProvider

    @Inject
    lateinit var connectPhoneAccountToFbAccount: ConnectPhoneAccountToFbAccount

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var toolTipManager: ToolTipManager

    /**
     * Built lazily on first access, which happens in inject(). MyProfileModule is given this
     * fragment.
     */
    private val myProfileComponent: MyProfileComponent by lazy {
        Application.getUserComponent().plusMyProfileModule(
            MyProfileModule(this)
        )
    }

    /**
     * Assigned in onCreateView. initUI, renderViewState and the focus helpers read it, so they
     * must not run before the view is created.
     */
    private lateinit var binding: FragmentMyProfileBinding
    private var callback: Callback? = null
    /**
     * Holds the subscription made in handleInstagramAuthenticatorResult so that onPause can
     * dispose it.
     */
    private var disposable: Disposable? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context is checked before the parent fragment, so a host activity that implements
        // Callback wins. If neither implements it, attaching fails right away instead of a later
        // preview doing nothing.
        when {
            context is Callback -> callback = context
            parentFragment != null && parentFragment is Callback -> callback = parentFragment as Callback
            else -> throw IllegalArgumentException("$context or $parentFragment needs to implement ${Callback::class.java.canonicalName}")
        }
    }

    override fun onDetach() {
        // Cleared on detach, so previewMyProfile becomes a no-op through its safe call instead of
        // reaching a detached host.
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first because initConnectPhoneToFb below reads the injected
        // connectPhoneAccountToFbAccount.
        inject()
        super.onCreate(savedInstanceState)
        initConnectPhoneToFb()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_profile, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initUI runs before initViewModel because the observers render into views and trigger
        // flows whose listeners must already be wired.
        initUI()
        initViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so the @Subscribe methods receive bus
        // events only while the fragment is started.
        busProvider.register(this)
    }

    override fun onPause() {
        // The subscription is disposed only if still active, then dropped. A later Instagram
        // result creates a new one.
        disposable?.let {
            if (!it.isDisposed) it.dispose()
        }

        disposable = null

        super.onPause()
    }

    override fun onStop() {
        busProvider.unregister(this)
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The Facebook connector sees every result first. Each non-null child fragment then gets
        // the same result, so requests started by the children can be handled there.
        connectPhoneAccountToFbAccount.onFbConnectActivityResult(requestCode, resultCode, data)
        childFragmentManager.fragments.forEach { it?.onActivityResult(requestCode, resultCode, data) }

        when (requestCode) {
            // Request code 100 is handled the same as REQUEST_QUESTIONNAIRE (101). A result other
            // than RESULT_OK is ignored for both.
            100, REQUEST_QUESTIONNAIRE -> if (resultCode == Activity.RESULT_OK) {
                handleQuestionnaireResult(data)
            }

            // Matches the code that connectToInstagram passes to startActivityForResult.
            InstagramAuthenticatorActivity.REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
                handleInstagramAuthenticatorResult(data)
            }
        }
    }

    private fun inject() {
        // BaseFragment's doNotInject() is called before the subcomponent injects this fragment's
        // @Inject fields.
        doNotInject()
        myProfileComponent.inject(this)
    }

    private fun initConnectPhoneToFb() {
        // When the connector fires this listener, it shows a 3000 ms toast with the app name
        // filling both placeholders of the string. context!! needs the fragment to be attached at
        // that moment.
        connectPhoneAccountToFbAccount.setListener {
            Utils.showToast(context, context!!.getString(R.string.login_wo_fb_already_linked, getString(R.string.app_name), getString(R.string.app_name)), 3000)
        }
    }

    private fun initUI() {
        binding.run {
            profileCompletionButton.setOnClickListener {
                myProfileViewModel.onProfileCompletionClick()
            }

            // Besides the normal click, the completion button's own listener routes to the delete
            // action.
            profileCompletionButton.setListener {
                myProfileViewModel.onDeleteProfileCompletionClick()
            }

            subscriptionLayout.setOnClickListener {
                myProfileViewModel.onSubscriptionClick()
            }

            previewButton.setOnClickListener {
                myProfileViewModel.onPreviewClick()
            }

            facebookLayout.setOnClickListener {
                myProfileViewModel.onFacebookClick()
            }

            remoteConfigsTitledText.setOnClickListener {
                myProfileViewModel.onRemoteConfigClick()
            }

            customLocationTitledText.setOnClickListener {
                myProfileViewModel.onCustomLocationClick()
            }

            // The switch echoes the checked value back onto itself after telling the model.
            // renderViewState only writes isChecked when it differs from mockIsPremium, so
            // redrawing does not re-enter this listener.
            becomePremiumSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                myProfileViewModel.onChangeMockSubscription(isChecked)
                buttonView.isChecked = isChecked
            }

            // Returning true consumes the long press so that no click follows it.
            deviceTokenTitledTextView.setOnLongClickListener {
                myProfileViewModel.onDeviceTokenLongClick()
                true
            }

            firebaseInstanceIdTitledTextView.setOnLongClickListener {
                myProfileViewModel.onFirebaseInstanceIdLongClick()
                true
            }

            moreAboutMyselfButton.setOnClickListener {
                myProfileViewModel.onAnswerAboutMeClick()
            }

            connectToInstagramButton.setOnClickListener {
                myProfileViewModel.onConnectToInstagramClick()
            }

            instagramPhotosLayout.setOnPhotoListener(object : InstagramPhotosLayout.OnPhotoListener {
                override fun onPhotoClick(photo: String) {
                    myProfileViewModel.onInstagramPhotoClick(photo)
                }
            })

            myRankLayout.setOnClickListener {
                myProfileViewModel.onRankClick()
            }

            // The child fragments are added here, so the tag lookups elsewhere depend on initUI
            // having run.
            addEditMyProfileFragment()
            addEditMyPhotosFragment()

            // Animates the rank layout once it first scrolls into view, then stops listening
            scrollView.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    if (binding.myRankLayout.animateIfVisibleForTheFirstTime(binding.scrollView)) {
                        binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
                    }
                }
            })
        }
    }

    private fun addEditMyProfileFragment() {
        val tag = EditMyProfileFragment.TAG
        // An instance already registered under the tag is reused, so replace does not stack a
        // second copy, for example after the child manager restores its fragments.
        val fragment = childFragmentManager.findFragmentByTag(tag) ?: EditMyProfileFragment.newInstance()
        childFragmentManager
                .beginTransaction()
                .replace(binding.editMyProfileContainer.id, fragment, tag)
                .commit()
    }

    private fun addEditMyPhotosFragment() {
        val tag = EditMyPhotosFragment.TAG
        // Same reuse-by-tag rule as addEditMyProfileFragment, for the photos container.
        val fragment = childFragmentManager.findFragmentByTag(tag) ?: EditMyPhotosFragment.newInstance()
        childFragmentManager
                .beginTransaction()
                .replace(binding.editMyPhotosContainer.id, fragment, tag)
                .commit()
    }

    private fun initViewModel() {
        myProfileViewModel.run {
            // Bound to this fragment's lifecycle. Null states are skipped, so rendering always
            // gets a value.
            viewState.observe(this@MyProfileFragment, Observer {
                it?.let {
                    renderViewState(it)
                }
            })

            uiEvent.observe(this@MyProfileFragment, Observer {
                handleUIEvent(it)
            })

            // refresh is called only after both observers exist, so the first state and events it
            // produces are observed.
            refresh()
        }
    }

    private fun renderViewState(viewState: ViewState): FragmentMyProfileBinding {
        Timber.e("gei, myProfile state: %s", viewState)
        binding.run {
            profileCompletionButton.run {
                setText(viewState.profileCompletionText)
                when {
                    // The visibility only changes on a transition. If the button is hidden and the
                    // state says show, it becomes VISIBLE at once. If it is visible and the state
                    // says hide, the exit type picks the path: NO_ANIMATION sets GONE, LEFT calls
                    // slideOut(200, true, true), RIGHT calls slideOut(200, true, false). If the
                    // button is already in the wanted state, nothing changes.
                    visibility != View.VISIBLE && viewState.showProfileCompletionButton -> visibility = View.VISIBLE
                    visibility == View.VISIBLE && !viewState.showProfileCompletionButton -> when (viewState.profileCompletionExitAnimation) {
                        ViewState.ProfileExitType.NO_ANIMATION -> visibility = View.GONE
                        ViewState.ProfileExitType.LEFT -> slideOut(200, true, true)
                        ViewState.ProfileExitType.RIGHT -> slideOut(200, true, false)
                    }
                }
            }
            subscriptionPrimaryTextView.setText(if (viewState.subscriptionButtonPrimaryShowPremium) R.string.premium_member else R.string.literal_not_a_member)
            subscriptionSecondaryTextView.visibility = if (viewState.subscriptionButtonSecondaryIsVisible) View.VISIBLE else View.GONE

            moreAboutMyselfLayout.visibility = if (viewState.showMoreAboutMyself) View.VISIBLE else View.GONE
            moreAboutMyselfTextView.text = viewState.moreAboutMyselfTitleText
            moreAboutMyselfButton.setText(viewState.moreAboutMyselfButtonText)

            responsiveLayout.visibility = if (viewState.showResponsiveRate) View.VISIBLE else View.GONE
            // Both responsive views get the same text, and the three visibility flags below decide
            // which one shows.
            chatResponsiveTextView.text = viewState.responsiveText
            chatNotResponsiveTextView.text = viewState.responsiveText
            chatResponsiveSecondaryTextView.text = viewState.responsiveSecondaryText
            chatResponsiveNotReadyTextView.visibility = if (viewState.showResponsiveNotReady) View.VISIBLE else View.GONE
            chatResponsiveTextView.visibility = if (viewState.showResponsiveText) View.VISIBLE else View.GONE
            chatNotResponsiveTextView.visibility = if (viewState.showNotResponsiveText) View.VISIBLE else View.GONE

            // Once verified, the layout stops taking clicks, so onFacebookClick is no longer sent.
            facebookLayout.isClickable = !viewState.isFacebookVerified
            facebookVerifiedImageView.setImageResource(if (viewState.isFacebookVerified) drawable.facebook else drawable.facebook_gray)
            facebookVerifiedTextView.setText(if (viewState.isFacebookVerified) R.string.facebook_verified else R.string.facebook_unverified)

            // These Instagram views are hidden on every render, whatever the state holds.
            instagramLayout.visibility = View.GONE
            connectToInstagramButton.visibility = View.GONE
            connectToInstagramTextView.visibility = View.GONE
            instagramPhotosLayout.visibility = View.GONE

            myRankLayout.run {
                if (viewState.showRanking) {
                    // Badge, rank, region and name are set only when the layout turns visible.
                    // While it stays visible, later changes to these fields are not applied until
                    // it has been hidden again. The photos fragment gets the same ratingPlace if
                    // it is present.
                    if (visibility != View.VISIBLE) {
                        setRatingBadge(viewState.ratingBadge)
                        setRank(viewState.ratingPlace)
                        setRegion(viewState.ratingLocation)
                        setName(viewState.ratingName)
                        show()

                        val editMyPhotos = childFragmentManager.findFragmentByTag(EditMyPhotosFragment.TAG) as EditMyPhotosFragment?
                        editMyPhotos?.setProfileRating(viewState.ratingPlace)
                    }
                } else {
                    visibility = View.GONE
                }
            }

            developerOptionsContainer.visibility = if (viewState.showDeveloperOptions) View.VISIBLE else View.GONE
            userIdTitledTextView.text = viewState.userId
            emailTitledTextView.text = viewState.email
            // Writing only on a mismatch keeps the switch listener from sending
            // onChangeMockSubscription again with a value the model already holds.
            if (becomePremiumSwitch.isChecked != viewState.mockIsPremium) {
                becomePremiumSwitch.isChecked = viewState.mockIsPremium
            }
            deviceTokenTitledTextView.text = viewState.deviceToken
            firebaseInstanceIdTitledTextView.text = viewState.firebaseInstanceId
            // The version text is read again from VersionUtils on every render rather than taken
            // from the state.
            appVersionTitledText.text = VersionUtils.getVersionCodeApplication(context)
            customLocationTitledText.text = viewState.mockedLocation
        }

        return binding
    }

    private fun handleUIEvent(myProfileUiEvent: MyProfileUIEvent) {
        // Each event type maps to one helper, and events carry their own arguments, such as
        // showPoints or the clipboard text and label.
        when (myProfileUiEvent) {
            is MyProfileUIEvent.OpenStore -> openStoreEvent(myProfileUiEvent.showPoints)
            is MyProfileUIEvent.OpenRemoteConfigOptions -> openRemoteConfig()
            is MyProfileUIEvent.CopyTextToClipboard -> copyTextToClipboard(myProfileUiEvent.text, myProfileUiEvent.label)
            is MyProfileUIEvent.PreviewMyProfile -> previewMyProfile(myProfileUiEvent.fullUserProfile)
            is MyProfileUIEvent.ShowToast -> showToast(myProfileUiEvent.text)
            is MyProfileUIEvent.ShowChangeCountryDialog -> showCustomCountryLocation(myProfileUiEvent.countries)
            is MyProfileUIEvent.OpenFacebookLogin -> openFacebookLogin()
            is MyProfileUIEvent.ConnectToInstagram -> connectToInstagram()
            is MyProfileUIEvent.OpenInstagramGallery -> openInstagramGallery(myProfileUiEvent.urls, myProfileUiEvent.startingUrl)
            is MyProfileUIEvent.FocusTagline -> focusTagline()
            is MyProfileUIEvent.FocusAndShowHeightPopup -> focusHeightAndShowPopup()
            is MyProfileUIEvent.ShowAddMorePhotosDialog -> showAddMorePhotoDialog()
            is MyProfileUIEvent.StartAskingQuestion -> startAskingQuestion(
                myProfileUiEvent.userId, myProfileUiEvent.firstName, myProfileUiEvent.avatar,
                myProfileUiEvent.pointsToBeAwarded
            )
            is MyProfileUIEvent.ShowDailyRankingList -> showDailyRankingList()
        }
    }

    private fun openStoreEvent(showPoints: Boolean) {
        // If the fragment has no context, the event is dropped. "me_upgrade" is passed as the
        // third argument to StoreActivity.getIntent.
        context?.let {
            startActivity(StoreActivity.getIntent(it, showPoints, "me_upgrade"))
        }
    }

    private fun openRemoteConfig() {
        context?.let {
            startActivity(EditRemoteConfigActivity.startIntent(it))
        }
    }

    private fun copyTextToClipboard(text: String, label: String) {
        // requireActivity throws if the fragment is not attached to an activity.
        val service = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, text)
        service.setPrimaryClip(clip)
        Toast.makeText(activity, "Copied!", Toast.LENGTH_SHORT).show()
    }

    private fun previewMyProfile(fullUserProfile: FullUserProfile) {
        callback?.showFullProfile(fullUserProfile)
    }

    private fun openFacebookLogin() {
        FBVerificationActivity.startActivity(activity)
    }

    private fun connectToInstagram() {
        context?.let {
            // The result returns through onActivityResult under
            // InstagramAuthenticatorActivity.REQUEST_CODE and ends in
            // handleInstagramAuthenticatorResult.
            startActivityForResult(InstagramAuthenticatorActivity.startIntent(it), InstagramAuthenticatorActivity.REQUEST_CODE)
        }
    }

    private fun openInstagramGallery(urls: List<String>, startingUrl: String) {
        context?.let {
            it.startActivity(PhotoGalleryActivity.startIntent(it, urls, startingUrl))
        }
    }

    private fun focusTagline() {
        binding.run {
            // The scroll view is first brought to the edit container, then the child is asked to
            // focus. The non-null cast means EditMyProfileFragment must already be registered
            // under its tag.
            scrollView.requestChildFocus(editMyProfileContainer, editMyProfileContainer)
            val editMyProfileFragment = childFragmentManager.findFragmentByTag(EditMyProfileFragment.TAG) as EditMyProfileFragment
            editMyProfileFragment.requestFocusTagline()
        }
    }

    private fun focusHeightAndShowPopup() {
        binding.run {
            scrollView.requestChildFocus(editMyProfileContainer, editMyProfileContainer)
            // Same scroll-then-delegate steps as focusTagline, but the child is asked to show its
            // height popup instead.
            val editMyProfileFragment = childFragmentManager.findFragmentByTag(EditMyProfileFragment.TAG) as EditMyProfileFragment
            editMyProfileFragment.requestShowHeightPopup()
        }
    }

    private fun showAddMorePhotoDialog() {
        // Needs the photos fragment to exist under its tag. openPhotoPicks, by contrast, skips
        // silently when it is missing.
        val fragment = childFragmentManager.findFragmentByTag(EditMyPhotosFragment.TAG) as EditMyPhotosFragment
        fragment.showUploadPhotoDialog(false)
    }

    private fun showToast(message: String) {
        // The toast shows the R.string.mock_success text through ToastMaker with MEDIUM duration.
        ToastMaker.makeToast(activity, getString(R.string.mock_success), true, ToastMaker.DURATION.MEDIUM)
    }

    private fun showCustomCountryLocation(countries: Array<String>) {
        activity?.let {
            // The dialog reports the chosen index i, which is mapped back into countries to hand
            // the model the selected string.
            ShowPopupManager.showCountryChooserDialog(it, countries) { _, i ->
                myProfileViewModel.onCustomLocationSelected(countries[i])
            }
        }
    }

    private fun startAskingQuestion(userId: String, firstName: String, avatar: String, pointsToBeAwarded: Int) {
        context?.let {
            val intent = QuestionnaireActivity.getStartIntentGuessAboutMe(it, userId, firstName, avatar, pointsToBeAwarded)
            // Started under REQUEST_QUESTIONNAIRE (101), so the answer returns through
            // handleQuestionnaireResult.
            startActivityForResult(intent, REQUEST_QUESTIONNAIRE)
        }
    }

    private fun handleQuestionnaireResult(data: Intent?) {
        data?.let {
            val resultHandler = QuestionnaireActivity.ResultHandler(it)
            // The model is told only when the result says the self questionnaire was completed. A
            // null intent does nothing.
            if (resultHandler.selfQuestionnaireCompleted()) {
                myProfileViewModel.onSelfQuestionnaireCompleted()
            }
        }
    }

    private fun handleInstagramAuthenticatorResult(data: Intent?) {
        data?.let {
            // The handler's callback calls onConnectToInstagramClick on the model. The
            // subscription is kept in disposable so that onPause can end it.
            disposable = instagramAuthenticatorResultHandler.handleInstagramAuthenticatorResult(it) {
                myProfileViewModel.onConnectToInstagramClick()
            }.subscribe()
        }
    }

    fun showProfileCompletionToolTip() {
        // The tooltip is shown only while an activity is attached and not finishing, anchored to
        // the completion button.
        activity?.takeIf { ActivityUtils.isNotFinishing(it) }?.let {
            toolTipManager.showProfileCompletionToolTip(it, binding.profileCompletionButton)
        }
    }

    fun openPhotoPicks() {
        childFragmentManager.findFragmentByTag(EditMyPhotosFragment.TAG)?.let {
            (it as EditMyPhotosFragment).showUploadPhotoDialog(false)
        }
    }

    /**
     * Opens the regional rating list. It is also reached from the ShowDailyRankingList UI event.
     */
    fun showDailyRankingList() = context?.let { it.startActivity(Intent(it, RegionRatingListActivity::class.java)) }

    @Subscribe
    fun onMeScreenTabSelectedEvent(event: MeScreenTabSelectedEvent) {
        // Only tab 0 triggers these calls. The safe casts skip any child fragment that is not
        // present.
        if (event.currentTab == 0) {
            (childFragmentManager.findFragmentByTag(EditMyPhotosFragment.TAG) as EditMyPhotosFragment?)?.animateProfileRating()
            (childFragmentManager.findFragmentByTag(EditMyProfileFragment.TAG) as? EditMyProfileFragment)?.onHiddenChanged(false)
        }
    }

    @Subscribe
    fun onAddAuthenticationResponse(response: ThriftConnector.AddAuthenticationResponse) {
        // Passed to the same connector that gets activity results in onActivityResult, so it can
        // finish linking the account.
        connectPhoneAccountToFbAccount.onAddAuthenticationResponse(response)
    }

    companion object {
        @JvmField
        val TAG = MyProfileFragment::class.java.canonicalName

        /**
         * Request code for the questionnaire. onActivityResult treats 100 the same way.
         */
        private const val REQUEST_QUESTIONNAIRE = 101
    }

}
