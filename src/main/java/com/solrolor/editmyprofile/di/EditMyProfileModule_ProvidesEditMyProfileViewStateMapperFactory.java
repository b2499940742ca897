/*
 * Produces an EditMyProfileViewStateMapper from three change validators, a ProfileAgeHelper, an
 * EditMyProfileTextProvider and a ProfileInfoViewStateMapper. get() asks each provider once, in
 * the order gender validator, birthday validator, name validator, age helper, text provider, info
 * mapper, then passes all six to the module's providesEditMyProfileViewStateMapper. A null from
 * the module is turned into an exception, and no result is kept between calls. The mapper type
 * made here is the input that EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory
 * takes, and the age helper and text provider are types that sibling factories produce.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.ProfileAgeHelper;
import com.solrolor.editmyprofile.mapper.EditMyProfileViewStateMapper;
import com.solrolor.editmyprofile.mapper.ProfileInfoViewStateMapper;
import com.solrolor.editmyprofile.provider.EditMyProfileTextProvider;
import com.solrolor.editmyprofile.validator.CanChangeBirthdayValidator;
import com.solrolor.editmyprofile.validator.CanChangeGenderValidator;
import com.solrolor.editmyprofile.validator.CanChangeNameValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory implements Factory<EditMyProfileViewStateMapper> {
    private final EditMyProfileModule module;

    /**
     * Validators here go gender, birthday, name, unlike the birthday, name, gender order of the
     * view model factory's parameters; the constructor, create, get and the static method in this
     * class must all keep this class's order.
     */
    private final Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider;

    private final Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider;

    private final Provider<CanChangeNameValidator> canChangeNameValidatorProvider;

    /**
     * Same type that EditMyProfileModule_ProvidesProfileAgeHelperFactory produces from the module
     * alone.
     */
    private final Provider<ProfileAgeHelper> profileAgeHelperProvider;

    /**
     * Calling get() on it yields the EditMyProfileTextProvider, the type
     * EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory builds from a Context.
     */
    private final Provider<EditMyProfileTextProvider> editMyProfileTextProvider;

    private final Provider<ProfileInfoViewStateMapper> profileInfoViewStateMapperProvider;

    public EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory(
            EditMyProfileModule module,
            Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider,
            Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider,
            Provider<CanChangeNameValidator> canChangeNameValidatorProvider,
            Provider<ProfileAgeHelper> profileAgeHelperProvider,
            Provider<EditMyProfileTextProvider> editMyProfileTextProvider,
            Provider<ProfileInfoViewStateMapper> profileInfoViewStateMapperProvider) {
        this.module = module;
        this.canChangeGenderValidatorProvider = canChangeGenderValidatorProvider;
        this.canChangeBirthdayValidatorProvider = canChangeBirthdayValidatorProvider;
        this.canChangeNameValidatorProvider = canChangeNameValidatorProvider;
        this.profileAgeHelperProvider = profileAgeHelperProvider;
        this.editMyProfileTextProvider = editMyProfileTextProvider;
        this.profileInfoViewStateMapperProvider = profileInfoViewStateMapperProvider;
    }

    @Override
    public EditMyProfileViewStateMapper get() {
        // All six lookups finish before the module is called; if one throws, the rest are skipped
        // and no mapper is built.
        return providesEditMyProfileViewStateMapper(module, canChangeGenderValidatorProvider.get(), canChangeBirthdayValidatorProvider.get(), canChangeNameValidatorProvider.get(), profileAgeHelperProvider.get(), editMyProfileTextProvider.get(), profileInfoViewStateMapperProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory create(
            EditMyProfileModule module,
            Provider<CanChangeGenderValidator> canChangeGenderValidatorProvider,
            Provider<CanChangeBirthdayValidator> canChangeBirthdayValidatorProvider,
            Provider<CanChangeNameValidator> canChangeNameValidatorProvider,
            Provider<ProfileAgeHelper> profileAgeHelperProvider,
            Provider<EditMyProfileTextProvider> editMyProfileTextProvider,
            Provider<ProfileInfoViewStateMapper> profileInfoViewStateMapperProvider) {
        return new EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory(module, canChangeGenderValidatorProvider, canChangeBirthdayValidatorProvider, canChangeNameValidatorProvider, profileAgeHelperProvider, editMyProfileTextProvider, profileInfoViewStateMapperProvider);
    }

    public static EditMyProfileViewStateMapper providesEditMyProfileViewStateMapper(
            EditMyProfileModule module,
            CanChangeGenderValidator canChangeGenderValidator,
            CanChangeBirthdayValidator canChangeBirthdayValidator,
            CanChangeNameValidator canChangeNameValidator, ProfileAgeHelper profileAgeHelper,
            EditMyProfileTextProvider editMyProfileTextProvider,
            ProfileInfoViewStateMapper profileInfoViewStateMapper) {
        // NullPointerException on a null module result keeps get() from ever handing out null.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileViewStateMapper(canChangeGenderValidator, canChangeBirthdayValidator, canChangeNameValidator, profileAgeHelper, editMyProfileTextProvider, profileInfoViewStateMapper));
    }
}
