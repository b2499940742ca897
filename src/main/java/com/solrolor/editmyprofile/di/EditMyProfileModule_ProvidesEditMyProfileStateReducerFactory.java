/*
 * Builds an EditMyProfileStateReducer on demand by asking four providers for a ProfileManager, a
 * ProfileInfoLabelManager, a ConfigManager and a SchedulerProvider, then handing them to the
 * module's providesEditMyProfileStateReducer. get() resolves the providers and delegates to the
 * static method, which makes the module call and rejects a null result. create is a static
 * shorthand for the constructor. The factory holds only the module and the providers, never a
 * built reducer, so each get() asks the module again.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.editmyprofile.reducer.EditMyProfileStateReducer;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory implements Factory<EditMyProfileStateReducer> {
    /**
     * Module whose providesEditMyProfileStateReducer does the actual construction; the static
     * method takes it as a parameter because it has no field of its own to read.
     */
    private final EditMyProfileModule module;

    private final Provider<ProfileManager> profileManagerProvider;

    private final Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider;

    private final Provider<ConfigManager> configManagerProvider;

    /**
     * Calling get() on this yields the SchedulerProvider object itself, not a scheduler.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory(EditMyProfileModule module,
            Provider<ProfileManager> profileManagerProvider,
            Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
            Provider<ConfigManager> configManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
        this.profileInfoLabelManagerProvider = profileInfoLabelManagerProvider;
        this.configManagerProvider = configManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EditMyProfileStateReducer get() {
        // Java evaluates arguments left to right, so the providers are asked in this order before
        // the module runs; if one throws, the later ones are never asked and no reducer is built.
        return providesEditMyProfileStateReducer(module, profileManagerProvider.get(), profileInfoLabelManagerProvider.get(), configManagerProvider.get(), schedulerProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory create(EditMyProfileModule module,
            Provider<ProfileManager> profileManagerProvider,
            Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider,
            Provider<ConfigManager> configManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new EditMyProfileModule_ProvidesEditMyProfileStateReducerFactory(module, profileManagerProvider, profileInfoLabelManagerProvider, configManagerProvider, schedulerProvider);
    }

    public static EditMyProfileStateReducer providesEditMyProfileStateReducer(EditMyProfileModule module,
            ProfileManager profileManager, ProfileInfoLabelManager profileInfoLabelManager,
            ConfigManager configManager, SchedulerProvider schedulerProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // caller of get() never receives null.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileStateReducer(profileManager, profileInfoLabelManager, configManager, schedulerProvider));
    }
}
