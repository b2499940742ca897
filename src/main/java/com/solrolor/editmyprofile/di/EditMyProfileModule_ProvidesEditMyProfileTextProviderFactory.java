/*
 * Supplies an EditMyProfileTextProvider by fetching a Context from its provider and passing it to
 * the module's providesEditMyProfileTextProvider, with a null result rejected; nothing is cached,
 * so every get() calls the module again.
 */
package com.solrolor.editmyprofile.di;

import android.content.Context;

import com.solrolor.editmyprofile.provider.EditMyProfileTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory implements Factory<EditMyProfileTextProvider> {
    private final EditMyProfileModule module;

    private final Provider<Context> contextProvider;

    public EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory(EditMyProfileModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EditMyProfileTextProvider get() {
        // The Context is looked up at each get(), so the module receives whatever the context
        // provider returns at that moment.
        return providesEditMyProfileTextProvider(module, contextProvider.get());
    }

    public static EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory create(
            EditMyProfileModule module, Provider<Context> contextProvider) {
        return new EditMyProfileModule_ProvidesEditMyProfileTextProviderFactory(module, contextProvider);
    }

    public static EditMyProfileTextProvider providesEditMyProfileTextProvider(
            EditMyProfileModule module, Context context) {
        // A null from the module ends in NullPointerException rather than a null text provider.
        return Preconditions.checkNotNullFromProvides(module.providesEditMyProfileTextProvider(context));
    }
}
