/*
 * Supplies a DeleteAccountStringProvider by resolving an Android Context and passing it to
 * DeleteAccountModule.providesReasonStringProvider. get() delegates to the static
 * providesReasonStringProvider, which invokes the module and throws a NullPointerException if it
 * returns null. No result is kept between calls.
 */
package com.solrolor.deleteaccount.di;

import android.content.Context;

import com.solrolor.deleteaccount.list.DeleteAccountStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesReasonStringProviderFactory implements Factory<DeleteAccountStringProvider> {
    private final DeleteAccountModule module;

    /**
     * The Context provider is read only inside get(), so that provider decides at call time which
     * Context is used.
     */
    private final Provider<Context> contextProvider;

    public DeleteAccountModule_ProvidesReasonStringProviderFactory(DeleteAccountModule module,
                                                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeleteAccountStringProvider get() {
        return providesReasonStringProvider(module, contextProvider.get());
    }

    public static DeleteAccountModule_ProvidesReasonStringProviderFactory create(
            DeleteAccountModule module, Provider<Context> contextProvider) {
        return new DeleteAccountModule_ProvidesReasonStringProviderFactory(module, contextProvider);
    }

    public static DeleteAccountStringProvider providesReasonStringProvider(
            DeleteAccountModule instance, Context context) {
        // A null module throws at the call, and a null result is rejected by
        // checkNotNullFromProvides.
        return Preconditions.<DeleteAccountStringProvider>checkNotNullFromProvides(instance.providesReasonStringProvider(context));
    }
}
