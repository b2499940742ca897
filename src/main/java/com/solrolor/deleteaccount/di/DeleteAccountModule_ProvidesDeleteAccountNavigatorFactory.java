/*
 * Dagger factory that gets the delete-account navigator from the module. It needs no other
 * dependency, and each get calls the module method afresh.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.navigator.DeleteAccountNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory implements Factory<DeleteAccountNavigator> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory(DeleteAccountModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountNavigator get() {
    return providesDeleteAccountNavigator(module);
  }

  public static DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory create(
      DeleteAccountModule module) {
    return new DeleteAccountModule_ProvidesDeleteAccountNavigatorFactory(module);
  }

  public static DeleteAccountNavigator providesDeleteAccountNavigator(DeleteAccountModule module) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountNavigator());
  }
}
