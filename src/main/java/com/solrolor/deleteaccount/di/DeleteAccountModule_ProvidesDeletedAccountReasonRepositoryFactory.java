/*
 * Supplies a DeleteAccountReasonRepository by calling
 * DeleteAccountModule.providesDeletedAccountReasonRepository, which takes no arguments, so the
 * stored module is the only state this factory holds. get() delegates to the static method, which
 * rejects a null return with a NullPointerException. There is no caching, so each get() calls the
 * module again.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.DeleteAccountReasonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory implements Factory<DeleteAccountReasonRepository> {
    private final DeleteAccountModule module;

    public DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory(
            DeleteAccountModule module) {
        this.module = module;
    }

    @Override
    public DeleteAccountReasonRepository get() {
        return providesDeletedAccountReasonRepository(module);
    }

    public static DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory create(
            DeleteAccountModule module) {
        return new DeleteAccountModule_ProvidesDeletedAccountReasonRepositoryFactory(module);
    }

    public static DeleteAccountReasonRepository providesDeletedAccountReasonRepository(
            DeleteAccountModule instance) {
        // Nothing here remembers a previous result, so whether repeated calls share one repository
        // depends only on the module method.
        return Preconditions.<DeleteAccountReasonRepository>checkNotNullFromProvides(instance.providesDeletedAccountReasonRepository());
    }
}
