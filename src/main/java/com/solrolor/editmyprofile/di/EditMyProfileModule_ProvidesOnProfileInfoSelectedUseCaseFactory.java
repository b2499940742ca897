/*
 * Produces an OnProfileInfoSelectedUseCase from a ProfileManager, a ProfileInfoLabelManager, a
 * ProfileInfoLabelMapper and a SchedulerProvider, all fetched from providers on each get() and
 * handed to the module's providesOnProfileInfoSelectedUseCase. The static method rejects a null
 * result. It shares the ProfileManager, ProfileInfoLabelManager and SchedulerProvider types with
 * the state reducer factory, but adds the label mapper and leaves out ConfigManager.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.mapper.ProfileInfoLabelMapper;
import com.solrolor.editmyprofile.usecase.OnProfileInfoSelectedUseCase;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory implements Factory<OnProfileInfoSelectedUseCase> {
    private final EditMyProfileModule module;

    private final Provider<ProfileManager> profileManagerProvider;

    private final Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider;

    /**
     * The only input here that EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory does
     * not also request.
     */
    private final Provider<ProfileInfoLabelMapper> profileInfoLabelMapperProvider;

    /**
     * Yields the SchedulerProvider object itself on get(), not a scheduler.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory(
            EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
            Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
            Provider<ProfileInfoLabelMapper> profileInfoLabelMapperProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
        this.profileInfoLabelManagerProvider = profileInfoLabelManagerProvider;
        this.profileInfoLabelMapperProvider = profileInfoLabelMapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public OnProfileInfoSelectedUseCase get() {
        // Providers are asked left to right, profile manager first; an exception from one skips
        // the rest and the module call.
        return providesOnProfileInfoSelectedUseCase(module, profileManagerProvider.get(), profileInfoLabelManagerProvider.get(), profileInfoLabelMapperProvider.get(), schedulerProvider.get());
    }

    public static EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory create(
            EditMyProfileModule module, Provider<ProfileManager> profileManagerProvider,
            Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
            Provider<ProfileInfoLabelMapper> profileInfoLabelMapperProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new EditMyProfileModule_ProvidesOnProfileInfoSelectedUseCaseFactory(module, profileManagerProvider, profileInfoLabelManagerProvider, profileInfoLabelMapperProvider, schedulerProvider);
    }

    public static OnProfileInfoSelectedUseCase providesOnProfileInfoSelectedUseCase(
            EditMyProfileModule module, ProfileManager profileManager,
            ProfileInfoLabelManager profileInfoLabelManager,
            ProfileInfoLabelMapper profileInfoLabelMapper, SchedulerProvider schedulerProvider) {
        // A null from the module is rejected with NullPointerException, so get() never returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.providesOnProfileInfoSelectedUseCase(profileManager, profileInfoLabelManager, profileInfoLabelMapper, schedulerProvider));
    }
}
