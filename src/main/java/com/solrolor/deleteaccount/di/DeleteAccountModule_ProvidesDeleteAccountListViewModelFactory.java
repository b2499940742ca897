/*
 * Dagger factory for the delete-account list view model. On each get it pulls the view-model
 * factory from its provider and calls the module's list view-model method with it. Nothing is
 * cached in this class. create and the public constructor build the same object, and the static
 * method lets callers pass an instance they already hold.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.list.DeleteAccountListViewModel;
import com.solrolor.deleteaccount.viewmodel.DeleteAccountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory implements Factory<DeleteAccountListViewModel> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider;

  public DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory(DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    this.module = module;
    this.deleteAccountViewModelFactoryProvider = deleteAccountViewModelFactoryProvider;
  }

  @Override
  public DeleteAccountListViewModel get() {
    // The dependency is fetched inside get, so each call may receive a different factory if its
    // provider is unscoped.
    return providesDeleteAccountListViewModel(module, deleteAccountViewModelFactoryProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountListViewModelFactory(module, deleteAccountViewModelFactoryProvider);
  }

  public static DeleteAccountListViewModel providesDeleteAccountListViewModel(
      DeleteAccountModule module, DeleteAccountViewModelFactory deleteAccountViewModelFactory) {
    // Fails with NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountListViewModel(deleteAccountViewModelFactory));
  }
}
