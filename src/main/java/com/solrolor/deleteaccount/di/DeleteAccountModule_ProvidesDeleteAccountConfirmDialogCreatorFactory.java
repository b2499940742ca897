/*
 * Dagger factory that gets the delete-account confirm-dialog creator from the module. get and the
 * static provider method both call the module on every use and keep no cached instance.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.deleteaccount.DeleteAccountConfirmDialogCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory implements Factory<DeleteAccountConfirmDialogCreator> {
  private final DeleteAccountModule module;

  public DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory(
      DeleteAccountModule module) {
    this.module = module;
  }

  @Override
  public DeleteAccountConfirmDialogCreator get() {
    // Goes through the static method so that instance and static callers share the same null
    // check.
    return providesDeleteAccountConfirmDialogCreator(module);
  }

  public static DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory create(
      DeleteAccountModule module) {
    return new DeleteAccountModule_ProvidesDeleteAccountConfirmDialogCreatorFactory(module);
  }

  public static DeleteAccountConfirmDialogCreator providesDeleteAccountConfirmDialogCreator(
      DeleteAccountModule module) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.providesDeleteAccountConfirmDialogCreator());
  }
}
