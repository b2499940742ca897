/*
 * Dagger factory for the delete-account reason mapper. Each get resolves the string provider and
 * passes it to the module's mapper method, so the mapper is built from whatever that provider
 * returns at the time of the call. The static method takes the string provider directly and
 * applies the same null check.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.list.DeleteAccountReasonMapper;
import com.solrolor.deleteaccount.list.DeleteAccountStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountMapperFactory implements Factory<DeleteAccountReasonMapper> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountStringProvider> deleteAccountStringProvider;

  public DeleteAccountModule_ProvidesDeleteAccountMapperFactory(DeleteAccountModule module,
      Provider<DeleteAccountStringProvider> deleteAccountStringProvider) {
    this.module = module;
    this.deleteAccountStringProvider = deleteAccountStringProvider;
  }

  @Override
  public DeleteAccountReasonMapper get() {
    // The string provider is resolved per call, not held, so this factory keeps no reference to
    // its value.
    return providesDeleteAccountMapper(module, deleteAccountStringProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountMapperFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountStringProvider> deleteAccountStringProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountMapperFactory(module, deleteAccountStringProvider);
  }

  public static DeleteAccountReasonMapper providesDeleteAccountMapper(DeleteAccountModule module,
      DeleteAccountStringProvider deleteAccountStringProvider) {
    // NullPointerException is thrown if the module returns null for the mapper.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountMapper(deleteAccountStringProvider));
  }
}
