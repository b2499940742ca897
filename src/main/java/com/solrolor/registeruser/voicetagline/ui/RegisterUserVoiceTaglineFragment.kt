/*
 * Runs the voice-tagline step of user registration inside a host activity that must implement
 * Callback, which onAttach checks. onCreate injects the fields. onActivityCreated wires the skip
 * button and binds a lazily built VoiceTaglineRegisterBinder. The binder feeds view states to
 * renderViewState and UI events to handleUiEvent. A Close event advances the host through
 * Callback, and onResume and onPause report the screen being shown and left.
 */
package com.solrolor.registeruser.voicetagline.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager
import com.solrolor.databinding.FragmentRegisterUserVoiceTaglineBinding
import com.solrolor.localexperiment.LocalExperimentManager
import com.solrolor.profileinfolabel.ProfileInfoLabelManager
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.tooltip.ToolTipManager
import com.solrolor.userlabels.ThriftUserLabelsRepository
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder
import com.solrolor.voicetagline.VoiceTaglineHelper
import com.solrolor.voicetagline.binder.VoiceTaglineRegisterBinder
import com.solrolor.voicetagline.di.VoiceTaglineBinderInjector
import com.solrolor.voicetagline.model.VoiceTaglineInteractionEvent
import com.solrolor.voicetagline.model.VoiceTaglineStatus
import com.solrolor.voicetagline.model.VoiceTaglineUiEvent
import com.solrolor.voicetagline.model.VoiceTaglineViewState
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository

import javax.inject.Inject

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission

class RegisterUserVoiceTaglineFragment : FragmentManagePermission() {

    /**
     * The host activity must implement this, or onAttach throws.
     */
    interface Callback {
        fun proceedsToNextStep()
    }

    /**
     * Set in onCreateView; initUI, renderViewState and the tooltip read it, so reading it before
     * the view exists throws.
     */
    private lateinit var binding: FragmentRegisterUserVoiceTaglineBinding

    /**
     * Stays null until onAttach, which is why closeScreen uses a safe call.
     */
    private var callback: Callback? = null

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var thriftConnector: ThriftConnector

    @Inject
    lateinit var localExperimentManager: LocalExperimentManager

    @Inject
    lateinit var metricsReporter: MetricsReporter

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var profileInfoLabelManager: ProfileInfoLabelManager

    @Inject
    lateinit var firebaseStorageManager: FirebaseStorageManager

    @Inject
    lateinit var thriftUserLabelsRepository: ThriftUserLabelsRepository

    @Inject
    lateinit var voiceTaglineHelper: VoiceTaglineHelper

    @Inject
    lateinit var voiceTaglineAudioRecorder: VoiceTaglineAudioRecorder

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var matchListManager: MatchListManager

    /**
     * Built on first access, which must come after inject() has filled the lateinit fields and
     * while the fragment is attached, because context!! throws otherwise.
     */
    private val voiceTaglineRegisterBinder: VoiceTaglineRegisterBinder by lazy {
        val firebaseRemoteVoiceTaglineRepository = FirebaseVoiceTaglineRepository(firebaseStorageManager)
        val localVoiceTaglineRepository = LocalVoiceTaglineRepository(context!!)
        val userLabelsRepository = ThriftUserLabelsRepository(profileManager, thriftConnector)

        VoiceTaglineBinderInjector.injectVoiceTaglineRegisterBinder(context!!,
            this,
            localExperimentManager,
            profileManager,
            contactsManager,
            metricsReporter,
            matchListManager,
            profileInfoLabelManager,
            voiceTaglineAudioRecorder,
            localVoiceTaglineRepository,
            firebaseRemoteVoiceTaglineRepository,
            userLabelsRepository,
            schedulerProvider)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without Callback fails here at attach time instead of silently skipping
        // proceedsToNextStep later.
        if (context is Callback) {
            callback = context
        } else {
            throw ClassCastException(context.toString() + " needs to implement " + Callback::class.java.canonicalName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate so every lateinit field is set before onActivityCreated
        // first touches the binder.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_user_voice_tagline, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initUI needs binding from onCreateView; its listener reaches the binder only when
        // clicked.
        initUI()
        initViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Paired with reportLeaveScreen in onPause, so each visible period reports one show and
        // one leave.
        metricsReporter.reportShowScreen(Event.EventScreen.INPUT_USER_INFO_VOICE_TAGLINE)
    }

    override fun onPause() {
        // The leave is reported before super.onPause.
        metricsReporter.reportLeaveScreen(Event.EventScreen.INPUT_USER_INFO_VOICE_TAGLINE)

        super.onPause()
    }

    private fun inject() {
        Application.get(Application.getContext()).inject(this)
    }

    private fun initUI() {
        binding.skipTextView.setOnClickListener {
            // Skip is forwarded as SkipClick; any resulting Close comes back through
            // handleUiEvent.
            voiceTaglineRegisterBinder.voiceTaglineViewModel2.onInteractionEvent(VoiceTaglineInteractionEvent.SkipClick)
        }
    }

    private fun initViewModel() {
        // The result is discarded; the read builds the lazy binder if it is not built yet.
        voiceTaglineRegisterBinder.voiceTaglineViewModel2

        // userId is passed as the string form of profileManager.userId.
        voiceTaglineRegisterBinder.bind(voiceTaglineLayout = binding.voiceTaglineLayout,
            userId = profileManager.userId.toString(),
            viewState = { viewState ->
                renderViewState(viewState)
            },
            uiEvent = { uiEvent ->
                handleUiEvent(uiEvent)
            })
    }

    private fun renderViewState(viewState: VoiceTaglineViewState) {
        // EMPTY shows the step 1 message; every other status shows step 2.
        if (viewState.status == VoiceTaglineStatus.EMPTY) {
            binding.messageTextView.setText(R.string.register_user_voice_tagline_message_step_1)
        } else {
            binding.messageTextView.setText(R.string.register_user_voice_tagline_message_step_2)
        }
    }

    private fun handleUiEvent(uiEvent: VoiceTaglineUiEvent) {
        // Only Close and ShowVoiceTaglineTooltip act; every other event falls into the empty else.
        when (uiEvent) {
            is VoiceTaglineUiEvent.Close -> {
                closeScreen()
            }
            is VoiceTaglineUiEvent.ShowVoiceTaglineTooltip -> {
                showVoiceTaglineTooltip()
            }
            else -> {}
        }
    }

    private fun showVoiceTaglineTooltip() {
        // When the fragment is detached, activity is null and no tooltip is shown.
        val activity = activity ?: return
        val tooltip = ToolTipManager()
        tooltip.showVoiceTaglineToolTip(activity, binding.voiceTaglineLayout)
    }

    private fun closeScreen() {
        // Does nothing if called before onAttach set the callback.
        callback?.proceedsToNextStep()
    }

    companion object {

        /**
         * Holds the Class object, not a string name.
         */
        private val TAG = RegisterUserVoiceTaglineFragment::class.java

        /**
         * JvmStatic lets Java call newInstance statically; no arguments Bundle is set.
         */
        @JvmStatic
        fun newInstance() = RegisterUserVoiceTaglineFragment()
    }
}
