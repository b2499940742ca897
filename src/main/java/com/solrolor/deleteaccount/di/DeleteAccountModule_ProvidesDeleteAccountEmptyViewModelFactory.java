/*
 * Dagger factory for the empty-state delete-account view model. Each get first resolves the
 * view-model factory from its provider, then passes it to the module method. No result is stored,
 * so how often instances are shared depends on the module and the providers. The static method
 * serves callers that already hold the dependency and have no need for a provider.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.empty.DeleteAccountEmptyViewModel;
import com.solrolor.deleteaccount.viewmodel.DeleteAccountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory implements Factory<DeleteAccountEmptyViewModel> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider;

  public DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory(DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    this.module = module;
    this.deleteAccountViewModelFactoryProvider = deleteAccountViewModelFactoryProvider;
  }

  @Override
  public DeleteAccountEmptyViewModel get() {
    // The provider is only asked for a value here, at get time, not at construction, so the
    // dependency is resolved again on each call.
    return providesDeleteAccountEmptyViewModel(module, deleteAccountViewModelFactoryProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountEmptyViewModelFactory(module, deleteAccountViewModelFactoryProvider);
  }

  public static DeleteAccountEmptyViewModel providesDeleteAccountEmptyViewModel(
      DeleteAccountModule module, DeleteAccountViewModelFactory deleteAccountViewModelFactory) {
    // A null return from the module method becomes a NullPointerException here, not a null view
    // model.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountEmptyViewModel(deleteAccountViewModelFactory));
  }
}
