/*
 * Supplies ViewModelProvider with an EditMyProfileViewModel built from the fifteen dependencies
 * given to this factory: a lifecycle owner, a reporter, three validators, a dialog mapper, two
 * reducers and seven use cases. The factory keeps these instances and hands the same ones to every
 * ViewModel it creates, so any state held inside them is shared between those ViewModels.
 */
package com.solrolor.editmyprofile.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrolor.editmyprofile.EditMyProfileReporter
import com.solrolor.editmyprofile.mapper.ShowProfileInfoDialogMapper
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

class EditMyProfileViewModelFactory constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val editMyProfileReporter: EditMyProfileReporter,
    private val canChangeBirthdayValidator: CanChangeBirthdayValidator,
    private val canChangeNameValidator: CanChangeNameValidator,
    private val canChangeGenderValidator: CanChangeGenderValidator,
    private val showProfileInfoDialogMapper: ShowProfileInfoDialogMapper,
    private val editMyProfileStateReducer: EditMyProfileStateReducer,
    private val editMyProfileViewStateReducer: EditMyProfileViewStateReducer,
    private val changeAgeUseCase: ChangeAgeUseCase,
    private val changeGenderUseCase: ChangeGenderUseCase,
    private val changeNameUseCase: ChangeNameUseCase,
    private val changeTaglineUseCase: ChangeTaglineUseCase,
    private val changeHeightUseCase: ChangeHeightUseCase,
    private val onProfileInfoSelectedUseCase: OnProfileInfoSelectedUseCase,
    private val addHoroscopeIfBirthdayIsAvailableUseCase: AddHoroscopeIfBirthdayIsAvailableUseCase
) : ViewModelProvider.Factory {

    /**
     * Builds a new EditMyProfileViewModel on every call and never reads modelClass.
     * ViewModelProvider only calls create when it has no stored instance for the key, so reuse
     * across configuration changes is decided there, not here.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast is unchecked because of erasure, so it cannot fail inside this method; a
        // modelClass naming another type would fail with a ClassCastException where the caller
        // uses the result. Arguments are passed by name, so their order differing from the
        // constructor's has no effect.
        @Suppress("UNCHECKED_CAST")
        return EditMyProfileViewModel(
            lifecycleOwner = lifecycleOwner,
            editMyProfileReporter = editMyProfileReporter,
            canChangeBirthdayValidator = canChangeBirthdayValidator,
            showProfileInfoDialogMapper = showProfileInfoDialogMapper,
            editMyProfileStateReducer = editMyProfileStateReducer,
            editMyProfileViewStateReducer = editMyProfileViewStateReducer,
            changeAgeUseCase = changeAgeUseCase,
            changeGenderUseCase = changeGenderUseCase,
            changeNameUseCase = changeNameUseCase,
            canChangeNameValidator = canChangeNameValidator,
            changeTaglineUseCase = changeTaglineUseCase,
            changeHeightUseCase = changeHeightUseCase,
            canChangeGenderValidator = canChangeGenderValidator,
            onProfileInfoSelectedUseCase = onProfileInfoSelectedUseCase,
            addHoroscopeIfBirthdayIsAvailableUseCase = addHoroscopeIfBirthdayIsAvailableUseCase
        ) as T
    }
}
