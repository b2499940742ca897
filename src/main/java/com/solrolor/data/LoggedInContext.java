/*
 * Holds a PreferencesManager that injection code assigns into its public field.
 */
package com.solrolor.data;

import com.solrolor.data.managers.PreferencesManager;

import javax.inject.Inject;

public class LoggedInContext {

    @Inject public PreferencesManager preferencesManager;
}
