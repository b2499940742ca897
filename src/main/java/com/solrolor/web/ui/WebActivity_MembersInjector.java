/*
 * Assigns the three members a WebActivity needs: the appbar interface, the URL loader and the view
 * model. It writes the fields directly, so they must be non-private for this to compile, and each
 * setter overwrites whatever value the field held.
 */
package com.solrolor.web.ui;

import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.web.viewmodel.WebViewModel;

import dagger.MembersInjector;

public abstract class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  public static void injectWebViewAppbarInterface(WebActivity instance,
      WebViewAppbarInterface webViewAppbarInterface) {
    instance.webViewAppbarInterface = webViewAppbarInterface;
  }

  public static void injectSolrolorUrlLoader(WebActivity instance,
      SolrolorUrlLoader solrolorUrlLoader) {
    instance.solrolorUrlLoader = solrolorUrlLoader;
  }

  public static void injectWebViewModel(WebActivity instance, WebViewModel webViewModel) {
    instance.webViewModel = webViewModel;
  }
}
