/*
 * Declares the injection entry point that fills a LoginMigrationActivity's dependencies.
 */
package com.solrolor.loginmigration.di;

import com.solrolor.loginmigration.ui.LoginMigrationActivity;

public interface LoginMigrationComponent {

    void inject(LoginMigrationActivity loginMigrationActivity);

}
