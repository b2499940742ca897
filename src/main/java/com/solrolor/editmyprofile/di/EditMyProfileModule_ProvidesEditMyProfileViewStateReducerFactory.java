/*
 * Builds an EditMyProfileViewStateReducer from an EditMyProfileViewStateMapper and a
 * SchedulerProvider by passing both to the module's providesEditMyProfileViewStateReducer. get()
 * fetches the mapper first, then the scheduler provider, and the static method rejects a null
 * result. Nothing is cached, so each get() calls the module again.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.editmyprofile.mapper.EditMyProfileViewStateMapper;
import com.solrolor.editmyprofile.reducer.EditMyProfileViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory implements Factory<EditMyProfileViewStateReducer> {
    private final EditMyProfileModule module;

    /**
     * Supplies the type EditMyProfileModule_ProvidesEditMyProfileViewStateMapperFactory produces,
     * which that factory builds from six dependencies.
     */
    private final Provider<EditMyProfileViewStateMapper> editMyProfileViewStateMapperProvider;

    /**
     * get() on this returns a SchedulerProvider object, not a scheduler.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory(
            EditMyProfileModule module,
            Provider<EditMyProfileViewStateMapper> editMyProfileViewStateMapperProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.editMyProfileViewStateMapperProvider = editMyProfileViewStateMapperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EditMyProfileViewStateReducer get() {
        return providesEditMyProfileViewStateReducer(module, editMyProfileViewStateMapperProvider.get(), schedulerProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory create(
            EditMyProfileModule module,
            Provider<EditMyProfileViewStateMapper> editMyProfileViewStateMapperProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new EditMyProfileModule_ProvidesEditMyProfileViewStateReducerFactory(module, editMyProfileViewStateMapperProvider, schedulerProvider);
    }

    public static EditMyProfileViewStateReducer providesEditMyProfileViewStateReducer(
            EditMyProfileModule module,
            EditMyProfileViewStateMapper editMyProfileViewStateMapper,
            SchedulerProvider schedulerProvider) {
        // Throws NullPointerException if the module returns null, so the reducer handed out is
        // never null.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileViewStateReducer(editMyProfileViewStateMapper, schedulerProvider));
    }
}
