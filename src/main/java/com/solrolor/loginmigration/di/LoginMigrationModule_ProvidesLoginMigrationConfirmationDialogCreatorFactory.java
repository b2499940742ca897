/*
 * Supplies a LoginMigrationConfirmationDialogCreator by calling the module's provides method.
 * get() and the static helper share one path, so callers holding a module can skip the factory
 * object. Dagger's Preconditions turns a null result into an immediate NullPointerException.
 */
package com.solrolor.loginmigration.di;

import com.solrolor.loginmigration.ui.LoginMigrationConfirmationDialogCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory implements Factory<LoginMigrationConfirmationDialogCreator> {
  /**
   * Every get() reaches the module again, because the factory keeps no created creator.
   */
  private final LoginMigrationModule module;

  public LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory(
      LoginMigrationModule module) {
    this.module = module;
  }

  @Override
  public LoginMigrationConfirmationDialogCreator get() {
    return providesLoginMigrationConfirmationDialogCreator(module);
  }

  public static LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory create(
      LoginMigrationModule module) {
    return new LoginMigrationModule_ProvidesLoginMigrationConfirmationDialogCreatorFactory(module);
  }

  /**
   * Shared by get() and by callers that already hold a module instance, so the null check is
   * applied on both paths.
   */
  public static LoginMigrationConfirmationDialogCreator providesLoginMigrationConfirmationDialogCreator(
      LoginMigrationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginMigrationConfirmationDialogCreator());
  }
}
