/*
 * Turns edit-profile screen events into dialogs, analytics reports and profile-change use cases,
 * and publishes the resulting view state to the UI. Reducer output is combined with the debounced
 * tagline the user is typing. Each combined state is cached in `state` and then turned into a view
 * state for `viewState`. Dialog handlers read profile values from that cached `state`. Edits are
 * sent to their use case, and height and profile-info edits are also written into the cached
 * objects and handed back to the state reducer. Every subscription goes into one
 * CompositeDisposable, which is cleared in onCleared.
 */
package com.solrolor.editmyprofile.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solrolor.data.managers.model.SolrolorProfile.Gender
import com.solrolor.editmyprofile.EditMyProfileReporter
import com.solrolor.editmyprofile.mapper.ShowProfileInfoDialogMapper
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.AgeClick
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.GenderClick
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.HeightClick
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.NameClick
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnBirthdayChanged
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnBirthdayChangedCancel
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnGenderChanged
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnGenderChangedCancel
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnHeightChanged
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnNameChanged
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnNameChangedCancel
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnProfileInfoSelected
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.OnTaglineTextChanged
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.ProfileInfoClick
import com.solrolor.editmyprofile.model.EditMyProfileInteractionEvent.TaglineChanged
import com.solrolor.editmyprofile.model.EditMyProfileState
import com.solrolor.editmyprofile.model.EditMyProfileUiEvent
import com.solrolor.editmyprofile.model.EditMyProfileViewState
import com.solrolor.editmyprofile.model.ProfileInfoModel
import com.solrolor.editmyprofile.reducer.EditMyProfileStateReducer
import com.solrolor.editmyprofile.reducer.EditMyProfileViewStateReducer
import com.solrolor.editmyprofile.usecase.AddHoroscopeIfBirthdayIsAvailableUseCase
import com.solrolor.editmyprofile.usecase.ChangeAgeUseCase
import com.solrolor.editmyprofile.usecase.ChangeGenderUseCase
import com.solrolor.editmyprofile.usecase.ChangeHeightUseCase
import com.solrolor.editmyprofile.usecase.ChangeNameUseCase
import com.solrolor.editmyprofile.usecase.ChangeTaglineUseCase
import com.solrolor.editmyprofile.usecase.OnProfileInfoSelectedUseCase
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator
import com.solrolor.editmyprofile.validator.CanChangeNameValidator
import com.solrolor.live.SingleLiveEvent
import com.solrolor.profileinfolabel.ProfileInfo.Type

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class EditMyProfileViewModel(
    private val lifecycleOwner: LifecycleOwner,
    private val canChangeBirthdayValidator: CanChangeBirthdayValidator,
    private val canChangeNameValidator: CanChangeNameValidator,
    private val canChangeGenderValidator: CanChangeGenderValidator,
    private val editMyProfileReporter: EditMyProfileReporter,
    private val showProfileInfoDialogMapper: ShowProfileInfoDialogMapper,
    private val editMyProfileStateReducer: EditMyProfileStateReducer,
    private val editMyProfileViewStateReducer: EditMyProfileViewStateReducer,
    private val changeAgeUseCase: ChangeAgeUseCase,
    private val changeGenderUseCase: ChangeGenderUseCase,
    private val changeNameUseCase: ChangeNameUseCase,
    private val changeTaglineUseCase: ChangeTaglineUseCase,
    private val changeHeightUseCase: ChangeHeightUseCase,
    private val onProfileInfoSelectedUseCase: OnProfileInfoSelectedUseCase,
    private val addHoroscopeIfBirthdayIsAvailableUseCase: AddHoroscopeIfBirthdayIsAvailableUseCase,
) : ViewModel(), LifecycleObserver {

    companion object

    /**
     * Latest combined state from observeState; null until the first emission, so dialogs opened
     * before then use fallback values or are skipped.
     */
    private var state: EditMyProfileState? = null
    /**
     * Last view state pushed to `viewState`; it is set together with the LiveData in
     * updateViewState.
     */
    private var currentViewState = EditMyProfileViewState()

    val viewState = MutableLiveData<EditMyProfileViewState>()

    /**
     * Holds only the latest tagline input; a BehaviorProcessor hands its current value to new
     * subscribers.
     */
    private val userInputProcessor = BehaviorProcessor.create<UserInput>()
    /**
     * Carries one-off commands such as opening dialogs or the school picker, separate from the
     * persistent `viewState`.
     */
    val uiEvents = SingleLiveEvent<EditMyProfileUiEvent>()

    /**
     * Owns every subscription made here, including fire-and-forget use-case calls, so clearing it
     * stops all of them.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registers this ViewModel as an observer of the owner's lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)

        // Starts the state pipeline in the constructor, so `state` and `viewState` update from
        // creation on.
        observeState()
        addHoroscopeIfMissing()
    }

    /**
     * Clearing the disposables before the superclass call stops pending use-case work and the
     * state stream.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    // Combines the reduced profile state with the tagline currently being typed
    private fun editMyProfileState(): Observable<EditMyProfileState> =
        Observable.combineLatest(
            editMyProfileStateReducer.reduce(),
            userInputProcessor
                .toObservable()
                .startWithArray(UserInput())
                .debounce(40, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
        ) { state, userInput ->
            state.copy(userInputTagline = userInput.taglineText)
        }

    /**
     * The combined stream emits only after the reducer has emitted once. startWithArray gives the
     * tagline side an initial empty value, debounce drops keystrokes under 40 ms apart (typing "a"
     * then "ab" quickly passes only "ab"), and distinctUntilChanged relies on UserInput data-class
     * equality. The state is cached before the view-state reducer runs on it.
     */
    private fun observeState() {
        editMyProfileState()
            .doOnNext { updateState(it) }
            .flatMap { editMyProfileViewStateReducer.execute(it) }
            .doOnNext { updateViewState(it) }
            .subscribe().let { disposables.add(it) }
    }

    /**
     * Once the tagline is saved, the typed text is reset to null, which sets userInputTagline back
     * to null in the next combined state.
     */
    private fun changeTagline(tagline: String) =
        disposables.add(
            changeTaglineUseCase
                .execute(tagline)
                .doOnComplete { userInputProcessor.onNext(UserInput(taglineText = null)) }
                .subscribe()
        )

    private fun addHoroscopeIfMissing() {
        disposables.add(addHoroscopeIfBirthdayIsAvailableUseCase.execute().subscribe())
    }

    private fun changeHeight(height: Int) {
        disposables.add(changeHeightUseCase.execute(height).subscribe())
    }

    private fun changeBirthday(newBirthday: Long) {
        disposables.add(changeAgeUseCase.execute(newBirthday).subscribe())
    }

    private fun changeName(firstName: String, lastName: String) {
        disposables.add(changeNameUseCase.execute(firstName, lastName).subscribe())
    }

    private fun changeGender(newGender: Gender) {
        disposables.add(changeGenderUseCase.execute(newGender).subscribe())
    }

    /**
     * Subscribes to the given Completable on the io scheduler and delivers completion on the main
     * thread; its result is not used here.
     */
    fun fetchUserData(completable: Completable) {
        disposables.add(
            completable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    private fun updateTaglineText(tagline: String) {
        userInputProcessor.onNext(UserInput(tagline))
    }

    private fun updateState(state: EditMyProfileState) {
        this.state = state
    }

    /**
     * Assigning `value` requires the main thread; this runs on whatever thread the view-state
     * reducer emits on.
     */
    private fun updateViewState(state: EditMyProfileViewState) {
        currentViewState = state
        viewState.value = state
    }

    private fun pushUiEvent(uiEvent: EditMyProfileUiEvent) {
        uiEvents.value = uiEvent
    }

    /**
     * Falls back to height 0 when no state has arrived yet.
     */
    private fun showChangeHeight() {
        pushUiEvent(EditMyProfileUiEvent.ShowChangeHeightDialog(state?.profile?.height ?: 0))
    }

    private fun showChangeBirthday() {
        // Falls back to 0L as the birthday when no state exists yet.
        pushUiEvent(EditMyProfileUiEvent.ShowChangeBirthdayDialog(state?.profile?.birthday ?: 0L))
    }

    /**
     * Empty strings stand in for names until the first state arrives.
     */
    private fun showChangeName() {
        pushUiEvent(
            EditMyProfileUiEvent.ShowChangeNameDialog(
                state?.profile?.firstName ?: "",
                state?.profile?.lastName ?: ""
            )
        )
    }

    /**
     * Sends no dialog when state is null. The flag is true only when the current gender is FEMALE.
     */
    private fun showChangeGender() {
        state?.let {
            pushUiEvent(
                EditMyProfileUiEvent.ShowChangeGenderDialog(it.profile.gender == Gender.FEMALE)
            )
        }
    }

    /**
     * The mapper builds the dialog from the type and the cached labels; nothing happens before the
     * first state.
     */
    private fun showProfileInfoDialog(type: Type) {
        state?.let {
            pushUiEvent(showProfileInfoDialogMapper.map(type, it.profileInfoLabels))
        }
    }

    private fun openChooseSchool() {
        pushUiEvent(EditMyProfileUiEvent.OpenChooseSchool)
    }

    /**
     * Central entry point for all UI events. Click events go through the validators or open
     * dialogs, change events call use cases and reporters, and tagline events are split between
     * live typing and the final save.
     */
    fun onInteractionEvent(event: EditMyProfileInteractionEvent) {
        when (event) {
            HeightClick -> showChangeHeight()
            GenderClick -> handleGenderClick()
            AgeClick -> handleAgeClick()
            NameClick -> handleNameClick()
            is OnHeightChanged -> onHeightChanged(event.height)
            is OnGenderChanged -> onGenderChanged(event.toMale)
            is OnBirthdayChanged -> onBirthdayChanged(event.birthday)
            is OnNameChanged -> onNameChanged(event.firstName, event.lastName)
            OnGenderChangedCancel -> onGenderChangedCancel()
            OnBirthdayChangedCancel -> onBirthdayChangedCancel()
            OnNameChangedCancel -> onNameChangedCancelled()
            is OnTaglineTextChanged -> onTaglineChanged(event.text)
            is TaglineChanged -> onTaglineFinishedChanged(event.text)
            is ProfileInfoClick -> handleProfileInfoClick(event.type)
            is OnProfileInfoSelected -> onProfileInfoSelected(event.profileInfos)
        }
    }

    /**
     * The validators decide whether the name, gender and age dialogs open at all; a false result
     * ignores the click without any report.
     */
    private fun handleGenderClick() {
        if (canChangeGenderValidator.canChangeGender()) {
            showChangeGender()
        }
    }

    private fun handleAgeClick() {
        if (canChangeBirthdayValidator.canChangeBirthday()) {
            showChangeBirthday()
        }
    }

    private fun handleNameClick() {
        if (canChangeNameValidator.canChangeName()) {
            showChangeName()
        }
    }

    /**
     * SCHOOL opens a separate picker through a UI event; every other type opens the generic
     * profile-info dialog.
     */
    private fun handleProfileInfoClick(type: Type) {
        when (type) {
            Type.SCHOOL -> openChooseSchool()
            else -> showProfileInfoDialog(type)
        }
    }

    /**
     * Saves the height through the use case and writes it into the local profile at once, so the
     * screen shows the new height without waiting for the reducer.
     */
    private fun onHeightChanged(height: Int) {
        changeHeight(height)
        updateHeightInProfile(height)
    }

    /**
     * Birthday, name and gender changes report the event first and then start the use case; the
     * cancel handlers only report.
     */
    private fun onBirthdayChanged(birthday: Long) {
        editMyProfileReporter.reportAgeChangePopupChangeEvent()
        changeBirthday(birthday)
    }

    private fun onBirthdayChangedCancel() {
        editMyProfileReporter.reportAgeChangePopupDonotChangeEvent()
    }

    private fun onNameChanged(firstName: String, lastName: String) {
        editMyProfileReporter.reportNameChangeFinishedEvent()
        changeName(firstName, lastName)
    }

    private fun onNameChangedCancelled() {
        editMyProfileReporter.reportNameChangeCancelledEvent()
    }

    /**
     * true maps to MALE and false to FEMALE, for example OnGenderChanged(toMale = false) saves
     * FEMALE.
     */
    private fun onGenderChanged(changeToMale: Boolean) {
        editMyProfileReporter.reportGenderChangePopupChangeEvent()
        changeGender(if (changeToMale) Gender.MALE else Gender.FEMALE)
    }

    private fun onGenderChangedCancel() {
        editMyProfileReporter.reportGenderChangePopupDonotChangeEvent()
    }

    private fun onTaglineChanged(tagline: String) {
        updateTaglineText(tagline)
    }

    /**
     * OnTaglineTextChanged only updates the debounced input stream; this final event is the one
     * that saves.
     */
    private fun onTaglineFinishedChanged(tagline: String) {
        changeTagline(tagline)
    }

    /**
     * Local labels are updated before the use case runs, so the reducer shows the selection right
     * away.
     */
    private fun onProfileInfoSelected(infos: Array<ProfileInfoModel>) {
        updateLocalProfileInfoSelected(infos)
        disposables.add(onProfileInfoSelectedUseCase.execute(infos).subscribe())
    }

    /**
     * The array must be non-empty, because first() throws on an empty array. Its first element
     * sets the type for the whole batch. The matching cached label has its infos replaced in place
     * with the selected entries, and the whole label list is handed back to the reducer.
     */
    private fun updateLocalProfileInfoSelected(info: Array<ProfileInfoModel>) {
        val type = info.first().info.type()
        val infosSelected = info.filter { it.selected }
        val profileInfoLabels = state?.profileInfoLabels
        val profileInfoLocal = profileInfoLabels?.find {
            it.type == type
        }
        profileInfoLocal?.let {
            it.infos = infosSelected.map { it.info }
        }
        profileInfoLabels?.let {
            editMyProfileStateReducer.setExternalProfileInfoLabels(it)
        }
    }

    /**
     * Mutates the cached profile object itself and passes it to the reducer; if no state exists
     * yet, the new height is only sent through changeHeight.
     */
    private fun updateHeightInProfile(newHeight: Int) {
        val profile = state?.profile
        if (profile != null) {
            profile.height = newHeight
            editMyProfileStateReducer.setExternalProfile(profile)
        }
    }

    /**
     * Wraps the typed tagline so the default null value can stand for no pending input.
     */
    data class UserInput(
        val taglineText: String? = null
    )
}
