/*
 * Declares one injection entry point, which fills a WebActivity's injected members.
 */
package com.solrolor.web.di;

import com.solrolor.web.ui.WebActivity;

public interface WebComponent {

    void inject(WebActivity webActivity);
}
