/*
 * Holds the WebView of fragment_instagram_authenticator in a public final field that a subclass
 * sets once through this constructor, which also passes the local field count on to
 * ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_instagram_authenticator.xml that have an id, one field each.
 */
public abstract class FragmentInstagramAuthenticatorBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentInstagramAuthenticatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
