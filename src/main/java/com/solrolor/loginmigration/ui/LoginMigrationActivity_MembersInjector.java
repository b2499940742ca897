/*
 * Writes dependencies straight into LoginMigrationActivity's fields, one static setter per field.
 * The fields cover two dialog creators, the Google and Facebook migrations and a scheduler
 * provider. Because the setters assign the fields directly, those fields must be visible from this
 * package. Nothing here checks for null or enforces an order, so each field stays unset until its
 * own setter runs.
 */
package com.solrolor.loginmigration.ui;

import com.solrolor.SchedulerProvider;
import com.solrolor.loginmigration.PhoneToFacebookMigration;
import com.solrolor.loginmigration.PhoneToGoogleMigration;

import dagger.MembersInjector;

/**
 * Never instantiated: the class is abstract and holds only static setters.
 */
public abstract class LoginMigrationActivity_MembersInjector implements MembersInjector<LoginMigrationActivity> {
  public static void injectLoginMigrationChangeDialogCreator(LoginMigrationActivity instance,
      LoginMigrationChangeDialogCreator loginMigrationChangeDialogCreator) {
    // A null argument is stored as is; no check guards this assignment.
    instance.loginMigrationChangeDialogCreator = loginMigrationChangeDialogCreator;
  }

  public static void injectLoginMigrationConfirmationDialogCreator(
      LoginMigrationActivity instance,
      LoginMigrationConfirmationDialogCreator loginMigrationConfirmationDialogCreator) {
    instance.loginMigrationConfirmationDialogCreator = loginMigrationConfirmationDialogCreator;
  }

  public static void injectPhoneToGoogleMigration(LoginMigrationActivity instance,
      PhoneToGoogleMigration phoneToGoogleMigration) {
    instance.phoneToGoogleMigration = phoneToGoogleMigration;
  }

  public static void injectPhoneToFacebookMigration(LoginMigrationActivity instance,
      PhoneToFacebookMigration phoneToFacebookMigration) {
    instance.phoneToFacebookMigration = phoneToFacebookMigration;
  }

  public static void injectSchedulerProvider(LoginMigrationActivity instance,
      SchedulerProvider schedulerProvider) {
    // Independent of the other setters, so calling it alone leaves the remaining fields untouched.
    instance.schedulerProvider = schedulerProvider;
  }
}
