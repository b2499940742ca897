/*
 * Produces an EditMyProfileViewModel by obtaining an EditMyProfileViewModelFactory from its
 * provider and passing it to the module's providesEditMyProfileViewModel. get() keeps no instance,
 * so each call runs the module method again with whatever factory the provider returns then.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModel;
import com.solrolor.editmyprofile.viewmodel.EditMyProfileViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileViewModelFactory implements Factory<EditMyProfileViewModel> {
    private final EditMyProfileModule module;

    /**
     * Asked once per get(); besides the module, its result is the only input the module method
     * receives.
     */
    private final Provider<EditMyProfileViewModelFactory> editMyProfileViewModelFactoryProvider;

    public EditMyProfileModule_ProvidesEditMyProfileViewModelFactory(EditMyProfileModule module,
            Provider<EditMyProfileViewModelFactory> editMyProfileViewModelFactoryProvider) {
        this.module = module;
        this.editMyProfileViewModelFactoryProvider = editMyProfileViewModelFactoryProvider;
    }

    @Override
    public EditMyProfileViewModel get() {
        return providesEditMyProfileViewModel(module, editMyProfileViewModelFactoryProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileViewModelFactory create(
            EditMyProfileModule module,
            Provider<EditMyProfileViewModelFactory> editMyProfileViewModelFactoryProvider) {
        return new EditMyProfileModule_ProvidesEditMyProfileViewModelFactory(module, editMyProfileViewModelFactoryProvider);
    }

    public static EditMyProfileViewModel providesEditMyProfileViewModel(
            EditMyProfileModule module, EditMyProfileViewModelFactory editMyProfileViewModelFactory) {
        // Null from the module is turned into a NullPointerException here, so get() either returns
        // a view model or throws.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileViewModel(editMyProfileViewModelFactory));
    }
}
