/*
 * Holds the only view with an id in activity_offline_matchmaking.xml, a WebView, which
 * ActivityOfflineMatchmakingBindingImpl reads from slot 1 of its view map and passes to the
 * constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_offline_matchmaking.xml that have an id, one field each.
 */
public abstract class ActivityOfflineMatchmakingBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected ActivityOfflineMatchmakingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
