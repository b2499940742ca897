/*
 * Declares the single entry point that fills a ReportUserActivity's injected members.
 */
package com.solrolor.reportuser.di;

import com.solrolor.reportuser.ReportUserActivity;

public interface ReportUserComponent {
    void inject(ReportUserActivity activity);
}
