/*
 * Holds the ProfileManager from which LoginMigrationLauncher reads the user id.
 */
package com.solrolor.loginmigration

import com.solrolor.data.managers.ProfileManager

class LoginMigrationValidator(val profileManager: ProfileManager) {

}
