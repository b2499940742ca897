/*
 * Assembles an EditMyProfileViewModelFactory from fourteen dependencies: a reporter, three
 * validators, a dialog mapper, two reducers and seven use cases. Each dependency arrives as its
 * own Provider; get() asks every one of them in turn, then the static method hands the results to
 * the module's providesEditMyProfileViewModelFactory and rejects a null return. Several inputs are
 * types that sibling factories in this package build, namely the state reducer, the view state
 * reducer and OnProfileInfoSelectedUseCase. Nothing is cached, so each get() calls the module
 * again with freshly requested dependencies.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.EditMyProfileReporter;
import com.solrolor.editmyprofile.mapper.ShowProfileInfoDialogMapper;
import com.solrolor.editmyprofile.reducer.EditMyProfileStateReducer;
import com.solrolor.editmyprofile.reducer.EditMyProfileViewStateReducer;
import com.solrolor.editmyprofile.usecase.AddHoroscopeIfBirthdayIsAvailableUseCase;
import com.solrolor.editmyprofile.usecase.ChangeAgeUseCase;
import com.solrolor.editmyprofile.usecase.ChangeGenderUseCase;
import com.solrolor.editmyprofile.usecase.ChangeHeightUseCase;
import com.solrolor.editmyprofile.usecase.ChangeNameUseCase;
import com.solrolor.editmyprofile.usecase.ChangeTaglineUseCase;
import com.solrolor.editmyprofile.usecase.OnProfileInfoSelectedUseCase;
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator;
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator;
import com.solrolor.editmyprofile.validator.CanChangeNameValidator;
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory implements Factory<EditMyProfileViewModelFactory> {
    /**
     * Target of the final call; the static method takes it explicitly so that method also works
     * without a factory instance.
     */
    private final EditMyProfileModule module;

    /**
     * Requested on every get(), like each provider below, so a provider that returns new instances
     * gives each view model factory its own reporter.
     */
    private final Provider<EditMyProfileReporter> editMyProfileReporterProvider;

    /**
     * These three validator providers are separate from those given to
     * EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory; whether both factories get
     * the same validator instance depends on the providers passed in.
     */
    private final Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider;

    private final Provider<CanChangeNameValidator> canChangeNameValidatorProvider;

    private final Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider;

    private final Provider<ShowProfileInfoDialogMapper> showProfileInfoDialogMapperProvider;

    /**
     * Same type that EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory produces; if it
     * is wired to that factory, each get() here also triggers that factory's own four lookups.
     */
    private final Provider<EditMyProfileStateReducer> editMyProfileStateReducerProvider;

    /**
     * Same type that EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory builds from
     * a view state mapper and a SchedulerProvider.
     */
    private final Provider<EditMyProfileViewStateReducer> editMyProfileViewStateReducerProvider;

    /**
     * The seven use case providers are asked last in get(), after both reducers, in the order age,
     * gender, name, height, tagline, profile info selection, horoscope.
     */
    private final Provider<ChangeAgeUseCase> changeAgeUseCaseProvider;

    private final Provider<ChangeGenderUseCase> changeGenderUseCaseProvider;

    private final Provider<ChangeNameUseCase> changeNameUseCaseProvider;

    private final Provider<ChangeHeightUseCase> changeHeightUseCaseProvider;

    private final Provider<ChangeTaglineUseCase> changeTaglineUseCaseProvider;

    /**
     * Same type that EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory yields.
     */
    private final Provider<OnProfileInfoSelectedUseCase> onProfileInfoSelectedUseCaseProvider;

    private final Provider<AddHoroscopeIfBirthdayIsAvailableUseCase> addHoroscopeIfBirthdayIsAvailableUseCaseProvider;

    /**
     * The constructor, create and the static method use one parameter order, and get() passes
     * values by position, so the three must be kept in step when a dependency is added or removed.
     */
    public EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory(
            EditMyProfileModule module,
            Provider<EditMyProfileReporter> editMyProfileReporterProvider,
            Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider,
            Provider<CanChangeNameValidator> canChangeNameValidatorProvider,
            Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider,
            Provider<ShowProfileInfoDialogMapper> showProfileInfoDialogMapperProvider,
            Provider<EditMyProfileStateReducer> editMyProfileStateReducerProvider,
            Provider<EditMyProfileViewStateReducer> editMyProfileViewStateReducerProvider,
            Provider<ChangeAgeUseCase> changeAgeUseCaseProvider,
            Provider<ChangeGenderUseCase> changeGenderUseCaseProvider,
            Provider<ChangeNameUseCase> changeNameUseCaseProvider,
            Provider<ChangeHeightUseCase> changeHeightUseCaseProvider,
            Provider<ChangeTaglineUseCase> changeTaglineUseCaseProvider,
            Provider<OnProfileInfoSelectedUseCase> onProfileInfoSelectedUseCaseProvider,
            Provider<AddHoroscopeIfBirthdayIsAvailableUseCase> addHoroscopeIfBirthdayIsAvailableUseCaseProvider) {
        this.module = module;
        this.editMyProfileReporterProvider = editMyProfileReporterProvider;
        this.canChangeBirthdayValidatorProvider = canChangeBirthdayValidatorProvider;
        this.canChangeNameValidatorProvider = canChangeNameValidatorProvider;
        this.canChangeGenderValidatorProvider = canChangeGenderValidatorProvider;
        this.showProfileInfoDialogMapperProvider = showProfileInfoDialogMapperProvider;
        this.editMyProfileStateReducerProvider = editMyProfileStateReducerProvider;
        this.editMyProfileViewStateReducerProvider = editMyProfileViewStateReducerProvider;
        this.changeAgeUseCaseProvider = changeAgeUseCaseProvider;
        this.changeGenderUseCaseProvider = changeGenderUseCaseProvider;
        this.changeNameUseCaseProvider = changeNameUseCaseProvider;
        this.changeHeightUseCaseProvider = changeHeightUseCaseProvider;
        this.changeTaglineUseCaseProvider = changeTaglineUseCaseProvider;
        this.onProfileInfoSelectedUseCaseProvider = onProfileInfoSelectedUseCaseProvider;
        this.addHoroscopeIfBirthdayIsAvailableUseCaseProvider = addHoroscopeIfBirthdayIsAvailableUseCaseProvider;
    }

    @Override
    public EditMyProfileViewModelFactory get() {
        // All fourteen provider calls run left to right before the module sees anything; an
        // exception from any one of them stops the rest, and no view model factory is created.
        return providesEditMyProfileViewModelFactory(module, editMyProfileReporterProvider.get(), canChangeBirthdayValidatorProvider.get(), canChangeNameValidatorProvider.get(), canChangeGenderValidatorProvider.get(), showProfileInfoDialogMapperProvider.get(), editMyProfileStateReducerProvider.get(), editMyProfileViewStateReducerProvider.get(), changeAgeUseCaseProvider.get(), changeGenderUseCaseProvider.get(), changeNameUseCaseProvider.get(), changeHeightUseCaseProvider.get(), changeTaglineUseCaseProvider.get(), onProfileInfoSelectedUseCaseProvider.get(), addHoroscopeIfBirthdayIsAvailableUseCaseProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory create(
            EditMyProfileModule module,
            Provider<EditMyProfileReporter> editMyProfileReporterProvider,
            Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider,
            Provider<CanChangeNameValidator> canChangeNameValidatorProvider,
            Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider,
            Provider<ShowProfileInfoDialogMapper> showProfileInfoDialogMapperProvider,
            Provider<EditMyProfileStateReducer> editMyProfileStateReducerProvider,
            Provider<EditMyProfileViewStateReducer> editMyProfileViewStateReducerProvider,
            Provider<ChangeAgeUseCase> changeAgeUseCaseProvider,
            Provider<ChangeGenderUseCase> changeGenderUseCaseProvider,
            Provider<ChangeNameUseCase> changeNameUseCaseProvider,
            Provider<ChangeHeightUseCase> changeHeightUseCaseProvider,
            Provider<ChangeTaglineUseCase> changeTaglineUseCaseProvider,
            Provider<OnProfileInfoSelectedUseCase> onProfileInfoSelectedUseCaseProvider,
            Provider<AddHoroscopeIfBirthdayIsAvailableUseCase> addHoroscopeIfBirthdayIsAvailableUseCaseProvider) {
        // Adds nothing over the constructor; it gives callers a static entry point with the same
        // argument order.
        return new EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory(module, editMyProfileReporterProvider, canChangeBirthdayValidatorProvider, canChangeNameValidatorProvider, canChangeGenderValidatorProvider, showProfileInfoDialogMapperProvider, editMyProfileStateReducerProvider, editMyProfileViewStateReducerProvider, changeAgeUseCaseProvider, changeGenderUseCaseProvider, changeNameUseCaseProvider, changeHeightUseCaseProvider, changeTaglineUseCaseProvider, onProfileInfoSelectedUseCaseProvider, addHoroscopeIfBirthdayIsAvailableUseCaseProvider);
    }

    /**
     * Static, so a caller that already holds resolved instances can build the view model factory
     * directly without the Provider layer.
     */
    public static EditMyProfileViewModelFactory providesEditMyProfileViewModelFactory(
            EditMyProfileModule module, EditMyProfileReporter editMyProfileReporter,
            CanChangeBirthdayValidator canChangeBirthdayValidator,
            CanChangeNameValidator canChangeNameValidator,
            CanChangeGenderValidator canChangeGenderValidator,
            ShowProfileInfoDialogMapper showProfileInfoDialogMapper,
            EditMyProfileStateReducer editMyProfileStateReducer,
            EditMyProfileViewStateReducer editMyProfileViewStateReducer,
            ChangeAgeUseCase changeAgeUseCase, ChangeGenderUseCase changeGenderUseCase,
            ChangeNameUseCase changeNameUseCase, ChangeHeightUseCase changeHeightUseCase,
            ChangeTaglineUseCase changeTaglineUseCase,
            OnProfileInfoSelectedUseCase onProfileInfoSelectedUseCase,
            AddHoroscopeIfBirthdayIsAvailableUseCase addHoroscopeIfBirthdayIsAvailableUseCase) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException, so no
        // view model factory from here is ever null.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileViewModelFactory(editMyProfileReporter, canChangeBirthdayValidator, canChangeNameValidator, canChangeGenderValidator, showProfileInfoDialogMapper, editMyProfileStateReducer, editMyProfileViewStateReducer, changeAgeUseCase, changeGenderUseCase, changeNameUseCase, changeHeightUseCase, changeTaglineUseCase, onProfileInfoSelectedUseCase, addHoroscopeIfBirthdayIsAvailableUseCase));
    }
}
