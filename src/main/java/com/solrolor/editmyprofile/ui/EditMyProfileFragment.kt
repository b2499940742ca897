/*
 * Lets the signed-in user edit their profile. The fragment sends taps and tagline edits to an
 * injected view model as interaction events. It draws the view state and the one-off UI events
 * that the view model publishes through LiveData. Injection runs in onCreate, listeners are wired
 * in initUI, and observers are attached in initViewModel. Each view state rewrites the fixed
 * fields and either rebuilds or rebinds the tagged profile-info rows, while dialogs report their
 * outcomes back as further events. A separate questions section is shown or hidden on resume, on a
 * bus event and after questionnaire results, and the host must implement Callback.
 */
package com.solrolor.editmyprofile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.bus.SelfQuestionnaireCompleted
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.QuestionsAndGuessesManager
import com.solrolor.databinding.FragmentEditMyProfileBinding
import com.solrolor.editmyprofile.EditTextTypingHelper
import com.solrolor.editmyprofile.di.EditMyProfileModule
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent
import com.solrolor.editmyprofile.model.EditMyProfileUiEvent
import com.solrolor.editmyprofile.model.EditMyProfileViewState
import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModel
import com.solrolor.fragments.BaseFragment
import com.solrolor.guess.QuestionnaireActivity
import com.solrolor.pickschool.ui.PickSchoolActivity
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.ShowPopupManager
import com.solrolor.views.TitledTextView
import com.solrolor.views.bottomsheet.SimpleBottomSheetDialog
import com.solrolor.voicetagline.binder.VoiceTaglineMeBinder
import com.solrolor.voicetagline.di.VoiceTaglineModule
import com.squareup.otto.Subscribe
import javax.inject.Inject
import timber.log.Timber

/**
 * Also serves as the SimpleBottomSheetDialog listener: it receives onConfirm and onCancel with the
 * request code it passed when showing the sheet.
 */
class EditMyProfileFragment : BaseFragment(), SimpleBottomSheetDialog.OnBottomSheetClickListener {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is null while detached,
     * and onConfirm uses a safe call on it.
     */
    private var callback: Callback? = null

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var questionsAndGuessesManager: QuestionsAndGuessesManager

    /**
     * Tracks typing in the tagline field; renderViewState will not overwrite the field while it
     * reports typing, and onPause disposes it.
     */
    @Inject
    lateinit var editTextTypingHelper: EditTextTypingHelper

    /**
     * Receives every user action as an EditMyProfileInteractionEvent and exposes the viewState and
     * uiEvents LiveData observed in initViewModel.
     */
    @Inject
    lateinit var editMyProfileViewModel: EditMyProfileViewModel

    @Inject
    lateinit var voiceTaglineMeBinder: VoiceTaglineMeBinder

    private lateinit var binding: FragmentEditMyProfileBinding

    /**
     * Cached from configManager.enableQuestions in initUI and read by updateMyOwnAnswersLayout on
     * every resume and questionnaire event.
     */
    private var isQuestionsEnabled: Boolean = false
    /**
     * Tags of the profile-info rows currently in infoContainer, in display order; profileChanged
     * compares incoming tags against this list to choose between a full rebuild and an in-place
     * rebind.
     */
    private val profileInfoTags: ArrayList<Any> = ArrayList()


    /**
     * Lets the host move focus to the tagline field and returns what requestFocus reports; it
     * needs binding, so it is only valid after onCreateView.
     */
    fun requestFocusTagline(): Boolean {
        return binding.taglineEditText.requestFocus()
    }

    /**
     * Goes through the view model exactly as a tap on the height row does, rather than opening the
     * dialog directly.
     */
    fun requestShowHeightPopup() {
        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.HeightClick)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the host does not implement Callback instead of attaching without one.
        if (context !is Callback) {
            throw IllegalArgumentException(context.toString() + " must implement " + Callback::class.java.canonicalName)
        }
        callback = context
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject field is set before the rest of
        // the lifecycle touches it.
        inject()
        super.onCreate(savedInstanceState)
    }

    private fun inject() {
        doNotInject()
        // Builds a subcomponent from the user component, with both modules constructed around this
        // fragment, and fills the @Inject fields.
        Application.getUserComponent()
            .plusEditMyProfileModuleAndVoiceTaglineModule(
                EditMyProfileModule(this),
                VoiceTaglineModule(this)
            )
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentEditMyProfileBinding>(inflater, R.layout.fragment_edit_my_profile, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView has assigned binding; initUI goes first so the listeners and the
     * typing helper exist before the first view state is drawn.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        initViewModel()
    }

    private fun initUI() {
        binding.heightTitledTextView.setOnClickListener { editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.HeightClick) }
        binding.ageTitledTextView.setOnClickListener { editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.AgeClick) }
        binding.genderTitledTextView.setOnClickListener { editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.GenderClick) }
        binding.nameTitledTextView.setOnClickListener { editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.NameClick) }

        binding.taglineEditText.apply {
            // Commits the final tagline to the view model only when the field loses focus, which
            // onPause forces through clearFocus.
            setOnFocusChangeListener { _, hasFocus ->
                Timber.e("gei, tagline, focus: %s", hasFocus)
                if (!hasFocus) {
                    editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.TaglineChanged(binding.taglineEditText.text.toString()))
                }
            }
            // Swallow the enter key so the tagline stays on one line
            setOnKeyListener { _, _, event ->
                return@setOnKeyListener event.keyCode == KeyEvent.KEYCODE_ENTER
            }
            // Each edit is reported at once as OnTaglineTextChanged, separately from the
            // TaglineChanged commit sent on focus loss.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                    charSequence?.let {
                        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnTaglineTextChanged(charSequence.toString()))
                    }
                }

                override fun afterTextChanged(editable: Editable?) {}
            })
        }

        // Uses the profile's first name as the format argument of the more_about_me string.
        binding.tvMoreAboutMyself.text = getString(R.string.more_about_me, profileManager.solrolorProfile.firstName)
        // Hands the tagline field to the helper that renderViewState checks before overwriting the
        // text.
        editTextTypingHelper.setEditText(binding.taglineEditText)
        isQuestionsEnabled = configManager.enableQuestions
    }

    private fun initViewModel() {
        // Null view states are skipped; both observers are tied to this fragment's lifecycle.
        editMyProfileViewModel.viewState.observe(this, Observer { viewState ->
            viewState?.let {
                renderViewState(viewState)
            }
        })
        editMyProfileViewModel.uiEvents.observe(this, Observer { viewEvent ->
            handleUiEvent(viewEvent)
        })
        voiceTaglineMeBinder.bind(binding.voiceTaglineMeLayout)
    }

    /**
     * Written as an expression, so the when must cover every event type; adding an event subtype
     * needs a branch here.
     */
    private fun handleUiEvent(uiEvent: EditMyProfileUiEvent) = when (uiEvent) {
        is EditMyProfileUiEvent.ShowChangeHeightDialog -> showChangeHeightDialog(uiEvent.height)
        is EditMyProfileUiEvent.ShowChangeGenderDialog -> showChangeGenderDialog(uiEvent.toMale)
        is EditMyProfileUiEvent.ShowChangeBirthdayDialog -> showChangeBirthdayDialog(uiEvent.birthday)
        is EditMyProfileUiEvent.ShowChangeNameDialog -> showChangeNameDialog(uiEvent.firstName, uiEvent.lastName)
        is EditMyProfileUiEvent.ShowProfileInfoOptionDialog -> showProfileInfoOptionDialog(uiEvent.title, uiEvent.subtitle, uiEvent.items, uiEvent.isMultiOptions, uiEvent.maxMultipleOptions)
        is EditMyProfileUiEvent.ContactUsToChangeInfo -> showContactUs()
        is EditMyProfileUiEvent.OpenChooseSchool -> openChooseSchool()
    }

    private fun showContactUs() {
        fragmentManager?.let {
            // Shown only while a fragment manager exists; the request code comes back in
            // onConfirm, where it triggers the support email.
            SimpleBottomSheetDialog.show(this, it, R.string.change_info_title, R.string.contact_us, R.string.cancel, REQUEST_CHANGE_INF0)
        }
    }

    private fun renderViewState(viewState: EditMyProfileViewState) {
        val taglineField = binding.taglineEditText

        // Replaces the text only when it differs and the user is not typing, so a state emitted
        // mid-edit cannot clobber input; the cursor then moves to the end, e.g. state "hey" over
        // field "he" leaves the cursor after position 3.
        if (viewState.tagline != taglineField.text.toString() && editTextTypingHelper.isNotTyping()) {
            taglineField.setText(viewState.tagline)
            taglineField.setSelection(taglineField.text.length)
        }

        // Checked before the counter's visibility changes below: the filter is set only while the
        // counter is still INVISIBLE, and once a render sets it to VISIBLE or GONE this branch no
        // longer fires; the maximum length is taglineCountMax.
        if (binding.taglineRemainingTextView.visibility == View.INVISIBLE && viewState.isTaglineLimitEnabled) {
            taglineField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(viewState.taglineCountMax))
        }

        binding.heightTitledTextView.text = viewState.height
        binding.nameTitledTextView.text = viewState.name

        binding.ageTitledTextView.text = viewState.age
        binding.ageTitledTextView.setTextEnabled(viewState.isAgeEnabled)

        binding.genderTitledTextView.text = viewState.gender
        binding.genderTitledTextView.setTextEnabled(viewState.isGenderEnabled)

        binding.taglineRemainingTextView.apply {
            // GONE rather than INVISIBLE when the limit is off, so the counter takes no space.
            visibility = if (viewState.isTaglineLimitEnabled) View.VISIBLE else View.GONE
            text = viewState.taglineCount

            // Red when the view model flags the counter, otherwise the neutral color.
            val color = when {
                viewState.isTaglineCounterRed -> ContextCompat.getColor(context, com.solrolor.view.R.color.red)
                else -> ContextCompat.getColor(context, com.solrolor.view.R.color.neutral_6)
            }
            setTextColor(color)
        }

        // When the row tags changed, every row is inflated again and its tag recorded; otherwise
        // the existing rows are found by tag and updated, keeping their views and click listeners.
        if (profileChanged(viewState.profileInfoViewStates)) {
            binding.infoContainer.removeAllViews()
            profileInfoTags.clear()

            viewState.profileInfoViewStates.forEach { profileInfoViewState ->
                val type = profileInfoViewState.type
                // Each row is cast to TitledTextView, so the item layout's root must be one.
                val titledTextView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_edit_my_profile_info_label, binding.infoContainer, false) as TitledTextView

                bindProfileInfoViewState(profileInfoViewState, titledTextView)
                titledTextView.apply {
                    tag = profileInfoViewState.tag
                    // Captures the row's type so the click reports which info item was tapped.
                    setOnClickListener { editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.ProfileInfoClick(type)) }
                }
                binding.infoContainer.addView(titledTextView)
                profileInfoTags.add(profileInfoViewState.tag)
            }
        } else {
            viewState.profileInfoViewStates.forEach { profileInfoViewState ->
                val titledTextView = binding.infoContainer.findViewWithTag<TitledTextView>(profileInfoViewState.tag)
                bindProfileInfoViewState(profileInfoViewState, titledTextView)
            }
        }
    }

    private fun bindProfileInfoViewState(profileInfoViewState: EditMyProfileViewState.ProfileInfoViewState, titledTextView: TitledTextView) {
        titledTextView.setTitle(profileInfoViewState.label)
        titledTextView.setShowArrow(profileInfoViewState.showArrow)
        titledTextView.setHint(profileInfoViewState.hint)
        // Text is only set when non-empty; an empty value keeps whatever text the row already
        // shows, while title, arrow and hint are always rewritten.
        if (profileInfoViewState.text.isNotEmpty()) {
            titledTextView.setText(profileInfoViewState.text)
        }
    }

    /**
     * The size check is a shortcut, and the list comparison is ordered: tags [a, b] against stored
     * [a, b] means rebind, while [b, a] or [a, c] means rebuild.
     */
    private fun profileChanged(viewStates: List<EditMyProfileViewState.ProfileInfoViewState>): Boolean {
        if (viewStates.size != profileInfoTags.size) return true
        return viewStates.map { it.tag } != profileInfoTags
    }

    private fun showChangeHeightDialog(height: Int) {
        activity?.let {
            // Skipped when detached or when the activity is finishing; the picked height goes back
            // as OnHeightChanged.
            if (ActivityUtils.isNotFinishing(it)) {
                ShowPopupManager.showPopupHeightSelection(
                    it, height
                ) { selectedHeight ->
                    editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnHeightChanged(selectedHeight))
                }
            }
        }
    }

    private fun showChangeBirthdayDialog(birthday: Long) {
        context?.let {
            if (ActivityUtils.isNotFinishing(it)) {
                // Both lambdas return true and report OnBirthdayChanged or
                // OnBirthdayChangedCancel, so the view model hears either outcome.
                ChangeBirthdayDialog().show(
                    it,
                    birthday,
                    { newBirthday ->
                        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnBirthdayChanged(newBirthday))
                        true
                    },
                    {
                        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnBirthdayChangedCancel)
                        true
                    }
                )
            }
        }
    }

    private fun showChangeNameDialog(firstName: String?, lastName: String?) {
        // Needs both a context and an activity; null names are shown as empty strings.
        context ?: return
        val activity = activity ?: return
        Timber.d("profile/activity=$activity")
        Timber.d("profile/firstName=$firstName")
        Timber.d("profile/lastName=$lastName")
        NameChangeDialog().show(
            activity,
            firstName ?: "",
            lastName ?: "",
            { first, last ->
                editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnNameChanged(first, last))
            },
            {
                editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnNameChangedCancel)
            }
        )
    }

    private fun showChangeGenderDialog(toMale: Boolean) {
        context?.let {
            if (ActivityUtils.isNotFinishing(it)) {
                ChangeGenderDialog().show(
                    it,
                    toMale,
                    {
                        // Confirm reports OnGenderChanged with the toMale value the UI event
                        // carried, and cancel reports OnGenderChangedCancel.
                        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnGenderChanged(toMale))
                        true
                    },
                    {
                        editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnGenderChangedCancel)
                        true
                    })
            }
        }
    }

    private fun showProfileInfoOptionDialog(title: String,
                                            subtitle: String?,
                                            items: Array<ProfileInfoModel>,
                                            isMultiOption: Boolean,
                                            maxMultipleOptions: Int) {
        val ctx = context ?: return
        // Only the multi-option dialog receives the subtitle and maxMultipleOptions; either dialog
        // sends each selection as OnProfileInfoSelected.
        if (isMultiOption) {
            ProfileInfoDialogCreator(ctx).createMultiOptionDialog(title, subtitle, maxMultipleOptions, items) { profileInfoModel ->
                editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnProfileInfoSelected(profileInfoModel))
            }
        } else {
            ProfileInfoDialogCreator(ctx).createSingleOptionDialog(title, items) { profileInfoModel ->
                editMyProfileViewModel.onInteractionEvent(EditMyProfileInteractionEvent.OnProfileInfoSelected(profileInfoModel))
            }
        }
    }

    private fun openChooseSchool() {
        val ctx = context ?: return
        // Started without a result request, so nothing here reads the picker's outcome.
        ctx.startActivity(PickSchoolActivity.startIntent(ctx))
    }

    override fun onPause() {
        // Disposes the typing helper, then clears focus, which fires the focus listener and
        // commits the tagline before the fragment pauses.
        editTextTypingHelper.dispose()
        binding.taglineEditText.clearFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Updates the layout from the manager's current state before load() is called, so it
        // reflects what was known before this reload.
        updateMyOwnAnswersLayout()
        loadAnswers()
    }

    /**
     * Otto calls this when a SelfQuestionnaireCompleted event is posted while this fragment is
     * registered; it re-runs the same visibility logic as onResume.
     */
    @Subscribe
    fun onSelfQuestionnaireCompleted(event: SelfQuestionnaireCompleted) {
        updateMyOwnAnswersLayout()
    }

    private fun loadAnswers() {
        questionsAndGuessesManager.load()
    }

    private fun updateMyOwnAnswersLayout() {
        // Questions disabled hides the section. Questions enabled with unanswered ones shows it
        // with the answer button, labelled answer_more if some answers exist. Questions enabled
        // with none unanswered hides it.
        if (isQuestionsEnabled) {
            binding.layoutQuestions.visibility = View.VISIBLE

            if (questionsAndGuessesManager.userHaveUnAnsweredQuestions()) {
                binding.btnAnswer.visibility = View.VISIBLE

                if (questionsAndGuessesManager.hasUserAnsweredQuestions()) {
                    binding.btnAnswer.setText(R.string.answer_more)
                }

                binding.btnAnswer.setOnClickListener { startAnsweringQuestions() }
            } else {
                binding.layoutQuestions.visibility = View.GONE
            }
        } else {
            binding.layoutQuestions.visibility = View.GONE
        }
    }

    private fun startAnsweringQuestions() {
        val ctx = context ?: return
        // Passes the profile's user id as a string, its first name, its avatar and 5 as the last
        // argument; the result comes back in onActivityResult under request code 101.
        val intent = QuestionnaireActivity.getStartIntentGuessAboutMe(
            ctx,
            "${profileManager.solrolorProfile.userId}",
            profileManager.solrolorProfile.firstName,
            profileManager.solrolorProfile.avatar,
            5
        )
        startActivityForResult(intent, 101)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts request code 100 as well as 101; only RESULT_OK results are handled.
        if (requestCode == 100 || requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                handleQuestionnaireActivityResult(data)
            }
        }
    }

    override fun onConfirm(requestAction: Int) {
        // Only the contact-us sheet's request code triggers the host's support email; the safe
        // call skips it while detached.
        if (requestAction == REQUEST_CHANGE_INF0) {
            callback?.sendSupportEmail()
        }
    }

    override fun onCancel(requestAction: Int) {
        // do nothing
    }

    private fun handleQuestionnaireActivityResult(data: Intent?) {
        // Null data leaves nothing to read, so the result is ignored.
        if (data == null) {
            return
        }

        val resultHandler = QuestionnaireActivity.ResultHandler(data)

        if (resultHandler.selfQuestionnaireCompleted()) {
            // Posted on the questions layout with a 200 ms delay; it then hides the section and
            // clears the manager's unanswered flag, so the next updateMyOwnAnswersLayout keeps it
            // hidden.
            binding.layoutQuestions.postDelayed({
                binding.layoutQuestions.visibility = View.GONE
                questionsAndGuessesManager.setUserHaveUnAnsweredQuestions(false)
            }, 200)
        }
    }

    /**
     * Runs only when show or hide changes this fragment's hidden state, not on the first display;
     * each time it becomes visible, a new user-data download completable goes to the view model.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val fetchUserDataCompletable = profileManager.downloadUserDataRx()
            editMyProfileViewModel.fetchUserData(fetchUserDataCompletable)
        }
    }

    /**
     * Host contract checked in onAttach; sendSupportEmail is reached only through onConfirm.
     */
    interface Callback {
        fun sendSupportEmail()
    }

    companion object {
        /**
         * Request code passed to the contact-us bottom sheet and matched in onConfirm.
         */
        private const val REQUEST_CHANGE_INF0 = 111

        /**
         * The class's canonical name, available to callers as a tag for this fragment.
         */
        val TAG = EditMyProfileFragment::class.java.canonicalName

        fun newInstance(): EditMyProfileFragment = EditMyProfileFragment()
    }

}
