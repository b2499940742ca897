/*
 * Shows a full-screen match popup for one contact taken from the fragment arguments. The popup
 * slides up from the bottom, plays two heart animations, and slides down again before closing,
 * optionally opening a chat with the contact. onCreate injects the managers and reads the contact,
 * and onCreateDialog inflates and fills the layout. onResume and onPause pair the bus
 * registration, the screen metrics and the remote background subscription. Both slide animations
 * hand off through listeners: the entry slide leads to the hearts, and the exit slide leads to
 * dismiss(sendMessage, url).
 */
package com.solrolor.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatLauncher
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.databinding.PopupJustMatchV2Binding
import com.solrolor.objects.TypeNotification
import com.solrolor.remotebackground.RemoteBackground
import com.solrolor.remotebackground.RemoteBackgroundManager
import com.solrolor.remotebackground.ScreenType
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.FullScreenBackgroundLoader
import com.solrolor.utils.PushUtil
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.views.stackview.ScreenUtil
import com.squareup.otto.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DialogJustMatchV2 : DialogFragment() {

    /**
     * This is set only in onCreate; code that reads it is guarded by ::contact.isInitialized or
     * runs only after setupView.
     */
    lateinit var contact: SolrolorContact
        private set
    /**
     * These lateinit fields are filled by the inject call in onCreate, which must run before
     * onResume uses bus and metricsReporter.
     */
    lateinit var metricsReporter: MetricsReporter
    lateinit var bus: BusProvider
    lateinit var profileManager: ProfileManager
    lateinit var giftsManager: GiftsManager
    lateinit var remoteBackgroundManager: RemoteBackgroundManager

    /**
     * onPause uses clear rather than dispose, so this container still accepts the new subscription
     * added on the next onResume.
     */
    private val disposables = CompositeDisposable()

    /**
     * This is assigned in onCreateDialog; the bus handler and the animations read it afterwards.
     */
    private lateinit var binding: PopupJustMatchV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Application.get(activity).inject(this)

        // Callers must put a SolrolorContact under "Contact". Without one the dialog is dismissed,
        // and setupView and observeMatchedBackground, which read contact, do not run.
        arguments?.let {
            // When arguments is null the let block is skipped and contact stays uninitialized, so
            // the dismissal happens in onCreateDialog instead.
            val c = it.getSerializable("Contact")
            if (c != null && c is SolrolorContact) {
                contact = c
            } else {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reading an uninitialized lateinit contact would throw, so the background is only
        // requested when a contact was supplied.
        if (::contact.isInitialized) observeMatchedBackground()

        // onProfileUpdated receives ProfileUpdated events only between this call and the
        // unregister in onPause.
        bus.register(this)
        metricsReporter.reportShowScreen(Event.EventScreen.JUST_GOT_MATCH)
    }

    override fun onPause() {
        // The subscription is cleared first, so a late background result cannot update the views
        // while the fragment is paused.
        disposables.clear()

        super.onPause()
        bus.unregister(this)
        metricsReporter.reportLeaveScreen(Event.EventScreen.JUST_GOT_MATCH)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back is routed to the same slide-out as the cancel button instead of closing at once.
        val dialog = object : Dialog(requireActivity(), R.style.SolrolorTheme_Dialog_Default) {
            override fun onBackPressed() {
                dismissByAnimating(false)
            }
        }
        binding = PopupJustMatchV2Binding.inflate(LayoutInflater.from(activity))
        // The layout is still set as content when the contact is missing, so the dialog has a view
        // while it is dismissed.
        if (::contact.isInitialized) setupView() else dismiss()
        dialog.setContentView(binding.root)
        return dialog
    }

    private fun setupView() {
        binding.mainLayout.setPadding(0, 0, 0, 0)

        val widthDialog: Int = ScreenUtil.getWidthScreen(activity)
        val heightDialog: Int = ScreenUtil.getScreenHeight(activity)

        // The minimum size is set to the full screen size, so the layout covers the screen even
        // when its content is smaller.
        binding.mainLayout.minimumWidth = widthDialog
        binding.mainLayout.minimumHeight = heightDialog

        // The bundled drawable shows until handleMatchedBackgroundResult receives a remote URL.
        FullScreenBackgroundLoader.loadFullScreenBackground(
            binding.mainLayout,
            resources,
            DEFAULT_BACKGROUND
        )

        // A new layout pass is requested, so the changed padding, minimum size and background take
        // effect.
        binding.mainLayout.requestLayout()
        binding.mainLayout.invalidate()

        binding.btnCancel.setOnClickListener {
            dismissByAnimating(false)
        }

        binding.sendMessageButton.setOnClickListener {
            dismissByAnimating(true)
        }

        // The contact's first name fills the placeholder in the string resource.
        binding.textDesc.text = getString(R.string.like_each_other_v2, contact.firstName)

        binding.avatarFriend.setUrl(contact.avatar, false)

        profileManager.solrolorProfile?.let { currentProfile ->
            binding.avatarSelf.setUrl(currentProfile.avatar)
        }

        // The pending new-match notification is removed, since this dialog already shows the
        // match.
        PushUtil.cancelNotification(activity, TypeNotification.NEW_MATCH)

        if (contact.userId != 1L) {
            SharedPreferenceUtils.saveBooleanValue(
                activity,
                "got_first_match",
                true
            )
        }

        showByAnimating()
    }

    @Subscribe
    fun onProfileUpdated(event: ProfileManager.ProfileUpdated) {
        // The avatar is updated only when both the profile and its avatar are non-null; otherwise
        // the current image stays.
        profileManager.solrolorProfile?.avatar?.let {
            binding.avatarSelf.setUrl(it)
        }
    }

    /**
     * The layout's y animates from the screen height down to 0 over 400 ms, so a 1920-pixel-tall
     * screen starts the layout 1920 pixels lower, just out of view.
     */
    private fun showByAnimating() {
        if (ActivityUtils.isFinishing(activity)) {
            return
        }
        val animation = ObjectAnimator.ofFloat(
            binding.mainLayout,
            "y",
            ScreenUtil.getScreenHeight(activity).toFloat(),
            0f
        ).setDuration(400L)
        // The hearts start from both onAnimationEnd and onAnimationCancel, so they also play when
        // the slide is interrupted.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                startHeartsAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
                startHeartsAnimation()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animation.start()
    }

    /**
     * This method is private and both callers pass only sendMessage, so url is always null here.
     */
    private fun dismissByAnimating(sendMessage: Boolean, url: String? = null) {
        if (ActivityUtils.isFinishing(activity)) {
            return
        }

        // This is the reverse of showByAnimating: y moves from 0 to the screen height, and the
        // fragment is dismissed when the slide ends or is cancelled.
        val animation = ObjectAnimator.ofFloat(
            binding.mainLayout, "y", 0f, ScreenUtil.getScreenHeight(activity).toFloat()
        ).setDuration(400L)
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss(sendMessage, url)
            }

            override fun onAnimationCancel(animation: Animator) {
                dismiss(sendMessage, url)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animation.start()
    }

    private fun startHeartsAnimation() {
        if (ActivityUtils.isFinishing(activity)) {
            return
        }
        binding.leftLottieAnimationView.playAnimation()
        binding.rightLottieAnimationView.playAnimation()
    }

    /**
     * This overload takes arguments; the bare dismiss() inside it calls DialogFragment's own
     * method. With no attached activity, nothing happens.
     */
    private fun dismiss(sendMessage: Boolean, url: String?) {
        activity?.let { activity ->
            if (ActivityUtils.isFinishing(activity)) {
                return@dismiss
            }

            // The chat is launched before the dialog closes. Any exception is caught, and after a
            // failed launch the dismiss() call is skipped.
            try {
                if (sendMessage) {
                    val launcher = ChatLauncher(activity)
                    launcher.launchChat(activity, contact.userId.toString(), url, null, true)
                }
                dismiss()
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    private fun observeMatchedBackground() {
        // The lookup runs on the io scheduler and results arrive on the main thread, so
        // handleMatchedBackgroundResult can safely touch views; each emission applies a new
        // background.
        disposables.add(
            remoteBackgroundManager
                .backgroundForUserIdRx(ScreenType.MATCHED, contact.userId.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { handleMatchedBackgroundResult(it) }
                .subscribe()
        )
    }

    private fun handleMatchedBackgroundResult(remoteBackground: RemoteBackground) {
        // A null url keeps the default drawable. A non-null url removes the layout's own
        // background, so the image view loaded with the URL becomes visible behind the content.
        remoteBackground.url?.also {
            binding.mainLayout.background = null
            binding.backgroundLoadingImageView.setUrl(it)
        }
    }

    companion object {
        private const val DEFAULT_BACKGROUND = R.drawable.just_matched_new_bg
    }
}
