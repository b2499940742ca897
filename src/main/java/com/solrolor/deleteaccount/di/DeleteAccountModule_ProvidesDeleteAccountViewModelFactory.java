/*
 * Dagger factory for the main delete-account view model. Each get resolves the view-model factory
 * from its provider and passes it to the module method. The static method does the same for a
 * caller that already holds the factory.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.main.DeleteAccountViewModel;
import com.solrolor.deleteaccount.viewmodel.DeleteAccountViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteAccountViewModelFactory implements Factory<DeleteAccountViewModel> {
  private final DeleteAccountModule module;

  private final Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider;

  public DeleteAccountModule_ProvidesDeleteAccountViewModelFactory(DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    this.module = module;
    this.deleteAccountViewModelFactoryProvider = deleteAccountViewModelFactoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // The dependency is resolved per call, so repeated get calls may each build a new view model.
    return providesDeleteAccountViewModel(module, deleteAccountViewModelFactoryProvider.get());
  }

  public static DeleteAccountModule_ProvidesDeleteAccountViewModelFactory create(
      DeleteAccountModule module,
      Provider<DeleteAccountViewModelFactory> deleteAccountViewModelFactoryProvider) {
    return new DeleteAccountModule_ProvidesDeleteAccountViewModelFactory(module, deleteAccountViewModelFactoryProvider);
  }

  public static DeleteAccountViewModel providesDeleteAccountViewModel(DeleteAccountModule module,
      DeleteAccountViewModelFactory deleteAccountViewModelFactory) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountViewModel(deleteAccountViewModelFactory));
  }
}
