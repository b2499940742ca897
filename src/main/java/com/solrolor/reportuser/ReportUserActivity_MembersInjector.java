/*
 * Injects a ReportUserViewModelFactory into a ReportUserActivity by assigning the activity's
 * viewModelFactory field directly.
 */
package com.solrolor.reportuser;

import com.solrolor.reportuser.viewmodel.ReportUserViewModelFactory;

import dagger.MembersInjector;

public abstract class ReportUserActivity_MembersInjector implements MembersInjector<ReportUserActivity> {
    /**
     * The activity must not be null. Because this assigns the field directly, the field cannot be
     * private.
     */
    public static void injectViewModelFactory(ReportUserActivity reportUserActivity, ReportUserViewModelFactory viewModelFactory) {
        reportUserActivity.viewModelFactory = viewModelFactory;
    }
}
