/*
 * Supplies a LoginMigrationChangeDialogCreator by calling the module's provides method. get()
 * forwards to the static helper, which passes the result through Dagger's
 * Preconditions.checkNotNullFromProvides. If the module returns null, provision fails at once with
 * a NullPointerException instead of handing a null creator on.
 */
package com.solrolor.loginmigration.di;

import com.solrolor.loginmigration.ui.LoginMigrationChangeDialogCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory implements Factory<LoginMigrationChangeDialogCreator> {
  /**
   * Kept for the factory's lifetime. Every get() calls the module again, and this class stores no
   * earlier result.
   */
  private final LoginMigrationModule module;

  public LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory(
      LoginMigrationModule module) {
    this.module = module;
  }

  @Override
  public LoginMigrationChangeDialogCreator get() {
    return providesLoginMigrationChangeDialogCreator(module);
  }

  public static LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory create(
      LoginMigrationModule module) {
    return new LoginMigrationModule_ProvidesLoginMigrationChangeDialogCreatorFactory(module);
  }

  public static LoginMigrationChangeDialogCreator providesLoginMigrationChangeDialogCreator(
      LoginMigrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginMigrationChangeDialogCreator());
  }
}
