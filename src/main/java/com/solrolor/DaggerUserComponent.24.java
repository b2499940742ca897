package com.solrolor;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.editmyprofile.EditTextTypingHelper;
import com.solrolor.editmyprofile.EditTextTypingHelper_Factory;
import com.solrolor.editmyprofile.di.EditMyProfileComponent;
import com.solrolor.editmyprofile.di.EditMyProfileModule;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesCanChangeNameValidatorFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesChangeAgeUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesChangeGenderUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesChangeHeightUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesChangeNameUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileReporterFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileViewModelFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesHoroscopeMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesProfileAgeHelperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesProfileInfoTextProviderFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory;
import com.solrolor.editmyprofile.di.EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory;
import com.solrolor.editmyprofile.ui.EditMyProfileFragment;
import com.solrolor.editmyprofile.ui.EditMyProfileFragment_MembersInjector;
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModel;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.myprofile.di.MyProfileComponent;
import com.solrolor.myprofile.di.MyProfileModule;
import com.solrolor.voicetagline.di.VoiceTaglineModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the component implementations. Each nested component keeps a reference to its parent
 * UserComponentImpl and reads shared providers from it.
 */
public final class DaggerUserComponent {
    /**
     * Every binding here is wrapped in DoubleCheck, so each object is built at most once per
     * instance of this component. Two fragments injected through the same component instance
     * therefore share one view model, one typing helper and one set of use cases.
     */
    private static final class EditMyProfileComponentImpl implements EditMyProfileComponent {
        private final UserComponentImpl userComponentImpl;

        /**
         * The provider fields are raw Provider, so each get() result must be cast where it is
         * used. They are assigned only in initialize and stay null until it has run.
         */
        private Provider providesEditMyProfileReporterProvider;

        private Provider providesCanChangeBirthdayValidatorProvider;

        private Provider providesCanChangeNameValidatorProvider;

        private Provider providesCanChangeGenderValidatorProvider;

        private Provider providesProfileInfoTextProvider;

        private Provider providesShowProfileInfoDialogMapperProvider;

        private Provider providesEditMyProfileStateReducerProvider;

        private Provider providesProfileAgeHelperProvider;

        private Provider providesEditMyProfileTextProvider;

        private Provider providesProfileInfoViewStateMapperProvider;

        private Provider providesEditMyProfileViewStateMapperProvider;

        private Provider providesEditMyProfileViewStateReducerProvider;

        private Provider providesRequiredProfileInfoMapperProvider;

        private Provider providesUpdateRequiredInfoUseCaseProvider;

        private Provider providesChangeAgeUseCaseProvider;

        private Provider providesChangeGenderUseCaseProvider;

        private Provider providesChangeNameUseCaseProvider;

        private Provider providesAdditionalProfileInfoMapperProvider;

        private Provider providesUpdateAdditionalInfoUseCaseProvider;

        private Provider providesChangeHeightUseCaseProvider;

        private Provider providesChangeTaglineUseCaseProvider;

        private Provider providesProfileInfoLabelMapperProvider;

        private Provider providesOnProfileInfoSelectedUseCaseProvider;

        private Provider providesHoroscopeMapperProvider;

        private Provider providesAddHoroscopeIfBirthdayIsAvailableUseCaseProvider;

        private Provider providesEditMyProfileViewModelFactoryProvider;

        private Provider providesEditMyProfileViewModelProvider;

        private Provider editTextTypingHelperProvider;

        private void initialize(final EditMyProfileModule editMyProfileModuleParam,
                                final VoiceTaglineModule voiceTaglineModuleParam) {
            // DoubleCheck.provider builds the object on the first get() and returns that same
            // object afterwards, with locking so concurrent first calls still yield one instance.
            this.providesEditMyProfileReporterProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileReporterFactory.create(editMyProfileModuleParam, userComponentImpl.exposeMetricesReporterProvider));
            // The three validators all draw on the same remote settings provider from the parent.
            // They are assigned here because both the view state mapper and the view model factory
            // read them later.
            this.providesCanChangeBirthdayValidatorProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesCanChangeBirthdayValidatorFactory.create(editMyProfileModuleParam, userComponentImpl.exposeRemoteSettingsManagerProvider));
            this.providesCanChangeNameValidatorProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesCanChangeNameValidatorFactory.create(editMyProfileModuleParam, userComponentImpl.exposeRemoteSettingsManagerProvider));
            this.providesCanChangeGenderValidatorProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesCanChangeGenderValidatorFactory.create(editMyProfileModuleParam, userComponentImpl.exposeRemoteSettingsManagerProvider));
            this.providesProfileInfoTextProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesProfileInfoTextProviderFactory.create(editMyProfileModuleParam, userComponentImpl.exposeContextProvider));
            // This mapper and the profile info view state mapper both receive the same cached text
            // provider instance.
            this.providesShowProfileInfoDialogMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory.create(editMyProfileModuleParam, providesProfileInfoTextProvider));
            this.providesEditMyProfileStateReducerProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeProfileInfoLabelManagerProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesProfileAgeHelperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesProfileAgeHelperFactory.create(editMyProfileModuleParam));
            this.providesEditMyProfileTextProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory.create(editMyProfileModuleParam, userComponentImpl.exposeContextProvider));
            this.providesProfileInfoViewStateMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory.create(editMyProfileModuleParam, providesProfileInfoTextProvider));
            // This takes six providers: the gender, birthday and name validators, the age helper,
            // the text provider and the profile info view state mapper. All of them must already
            // be assigned above.
            this.providesEditMyProfileViewStateMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory.create(editMyProfileModuleParam, providesCanChangeGenderValidatorProvider, providesCanChangeBirthdayValidatorProvider, providesCanChangeNameValidatorProvider, providesProfileAgeHelperProvider, providesEditMyProfileTextProvider, providesProfileInfoViewStateMapperProvider));
            this.providesEditMyProfileViewStateReducerProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory.create(editMyProfileModuleParam, providesEditMyProfileViewStateMapperProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesRequiredProfileInfoMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesRequiredProfileInfoMapperFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider));
            // A single cached instance of this use case is handed to the age, gender and name use
            // cases that follow, so all three share one object.
            this.providesUpdateRequiredInfoUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesUpdateRequiredInfoUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.provideStoreManagerProvider, userComponentImpl.exposeBusProvider, providesRequiredProfileInfoMapperProvider));
            // The age, gender and name use cases each depend on the required-info use case
            // assigned just above. Moving them above it would pass a null provider.
            this.providesChangeAgeUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesChangeAgeUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, providesUpdateRequiredInfoUseCaseProvider, userComponentImpl.exposeRemoteSettingsManagerProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesChangeGenderUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesChangeGenderUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.providePreferencesManagerProvider, providesUpdateRequiredInfoUseCaseProvider, userComponentImpl.exposeRemoteSettingsManagerProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesChangeNameUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesChangeNameUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.providePreferencesManagerProvider, providesUpdateRequiredInfoUseCaseProvider, userComponentImpl.exposeRemoteSettingsManagerProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesAdditionalProfileInfoMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesAdditionalProfileInfoMapperFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider));
            // A single cached instance of this use case is shared by the height and tagline use
            // cases assigned next.
            this.providesUpdateAdditionalInfoUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesUpdateAdditionalInfoUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeBusProvider, providesAdditionalProfileInfoMapperProvider));
            this.providesChangeHeightUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesChangeHeightUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, providesUpdateAdditionalInfoUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesChangeTaglineUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesChangeTaglineUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, providesUpdateAdditionalInfoUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesProfileInfoLabelMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesProfileInfoLabelMapperFactory.create(editMyProfileModuleParam));
            this.providesOnProfileInfoSelectedUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeProfileInfoLabelManagerProvider, providesProfileInfoLabelMapperProvider, userComponentImpl.exposeSchedulerProvider));
            this.providesHoroscopeMapperProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesHoroscopeMapperFactory.create(editMyProfileModuleParam));
            this.providesAddHoroscopeIfBirthdayIsAvailableUseCaseProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesAddHoroscopeIfBirthdayIsAvailableUseCaseFactory.create(editMyProfileModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeProfileInfoLabelManagerProvider, providesHoroscopeMapperProvider, userComponentImpl.exposeSchedulerProvider));
            // This is the last consumer of the validators, reducers and use cases, so it must stay
            // after every one of them.
            this.providesEditMyProfileViewModelFactoryProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileViewModelFactoryFactory.create(editMyProfileModuleParam, providesEditMyProfileReporterProvider, providesCanChangeBirthdayValidatorProvider, providesCanChangeNameValidatorProvider, providesCanChangeGenderValidatorProvider, providesShowProfileInfoDialogMapperProvider, providesEditMyProfileStateReducerProvider, providesEditMyProfileViewStateReducerProvider, providesChangeAgeUseCaseProvider, providesChangeGenderUseCaseProvider, providesChangeNameUseCaseProvider, providesChangeHeightUseCaseProvider, providesChangeTaglineUseCaseProvider, providesOnProfileInfoSelectedUseCaseProvider, providesAddHoroscopeIfBirthdayIsAvailableUseCaseProvider));
            // The view model is cached per component instance, not per fragment. A second
            // injection through the same component returns the existing view model.
            this.providesEditMyProfileViewModelProvider = DoubleCheck.provider(EditMyProfileModule_ProvidesEditMyProfileViewModelFactory.create(editMyProfileModuleParam, providesEditMyProfileViewModelFactoryProvider));
            // This depends only on the parent's scheduler provider, so its position among the
            // other lines has no effect on it.
            this.editTextTypingHelperProvider = DoubleCheck.provider(EditTextTypingHelper_Factory.create(userComponentImpl.exposeSchedulerProvider));
        }

        @Override
        public void inject(EditMyProfileFragment fragment) {
            injectEditMyProfileFragment(fragment);
        }

        /**
         * Members are set in this order: the bus field from the base fragment first, then the
         * fragment's own fields.
         */
        private EditMyProfileFragment injectEditMyProfileFragment(EditMyProfileFragment instance) {
            // The bus, config manager and profile manager are fetched from the parent component on
            // every injection and are not cached here. checkNotNullFromComponent throws
            // NullPointerException if the parent returns null, so a failure happens here rather
            // than later inside the fragment.
            BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeBusProvider()));
            // The cast is needed because the provider field is raw. This get() returns the cached
            // instance after the first call.
            EditMyProfileFragment_MembersInjector.injectEditMyProfileViewModel(instance, (EditMyProfileViewModel) providesEditMyProfileViewModelProvider.get());
            EditMyProfileFragment_MembersInjector.injectVoiceTaglineMeBinder(instance, voiceTaglineMeBinder());
            EditMyProfileFragment_MembersInjector.injectEditTextTypingHelper(instance, (EditTextTypingHelper) editTextTypingHelperProvider.get());
            // The questions and guesses manager comes from the parent component's provider, so its
            // lifetime is governed there rather than by this component.
            EditMyProfileFragment_MembersInjector.injectQuestionsAndGuessesManager(instance, (QuestionsAndGuessesManager) userComponentImpl.provideQuestionsAndGuessesManagerProvider.get());
            EditMyProfileFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeConfigManager()));
            EditMyProfileFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(userComponentImpl.solrolorComponent.exposeProfileManager()));
            return instance;
        }
    }

    /**
     * The same pattern is used for the my-profile screen: raw provider fields that initialize
     * fills from the module and from the parent component.
     */
    private static final class MyProfileComponentImpl implements MyProfileComponent {
        private final UserComponentImpl userComponentImpl;

        private final MyProfileComponentImpl myProfileComponentImpl = this;

        private Provider providesToolTipManagerProvider;

        private Provider providesProfileMissingPhotoHelperProvider;

        private Provider providesMockSubscriptionRepositoryProvider;

        private Provider providesMyProfileTextProvider;

        private Provider providesProfileCompletionInfoMapperProvider;

        private Provider providesGetProfileUseCaseProvider;

        private Provider providesGetMockedLocationUseCaseProvider;

        private Provider providesGetDeviceTokenUseCaseProvider;

        private Provider providesGetFirebaseInstanceIdUseCaseProvider;

        private Provider providesDeleteProfileCompletionUseCaseProvider;

        private Provider providesGetInstagramPhotoListUseCaseProvider;

        private Provider providesConnectPhoneAccountToFbAccountProvider;

        private Provider providesChangeMockSubscriptionUseCaseProvider;

        private Provider providesCompatProfileCompletionProgressEventUseCaseProvider;

        private Provider providesLoadSocialDataUseCaseProvider;

        private Provider providesMyProfileMetricsReporterProvider;

        private Provider providesMyProfileViewModelFactoryProvider;

        private Provider providesMyProfileViewModelProvider;

        /**
         * userComponentImpl is final and is assigned before initialize(module) runs. Any read of
         * it during setup therefore sees the parent, not null. Reversing these two lines would
         * break that.
         */
        private MyProfileComponentImpl(UserComponentImpl userComponentImpl, MyProfileModule module) {
            this.userComponentImpl = userComponentImpl;
            initialize(module);
        }

    }

}
