/*
 * Holds the WebView of fragment_points_usage in a public final field, set once by a subclass
 * through the protected constructor, which passes the count on to ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_points_usage.xml that have an id, one field each.
 */
public abstract class FragmentPointsUsageBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentPointsUsageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
