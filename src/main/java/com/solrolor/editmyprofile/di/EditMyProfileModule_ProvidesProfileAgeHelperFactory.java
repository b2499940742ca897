/*
 * Supplies a ProfileAgeHelper from the module's no-argument providesProfileAgeHelper, keeping only
 * the module as state; the view state mapper factory takes this type as one of its inputs.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.ProfileAgeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditMyProfileModule_ProvidesProfileAgeHelperFactory implements Factory<ProfileAgeHelper> {
    private final EditMyProfileModule module;

    public EditMyProfileModule_ProvidesProfileAgeHelperFactory(EditMyProfileModule module) {
        this.module = module;
    }

    @Override
    public ProfileAgeHelper get() {
        return providesProfileAgeHelper(module);
    }

    public static EditMyProfileModule_ProvidesProfileAgeHelperFactory create(
            EditMyProfileModule module) {
        return new EditMyProfileModule_ProvidesProfileAgeHelperFactory(module);
    }

    public static ProfileAgeHelper providesProfileAgeHelper(EditMyProfileModule module) {
        // Throws NullPointerException if the module hands back null, and calls the module afresh
        // on each get().
        return Preconditions.checkNotNullFromProvides(module.providesProfileAgeHelper());
    }
}
