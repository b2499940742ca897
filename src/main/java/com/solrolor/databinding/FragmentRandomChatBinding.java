/*
 * Exposes the single WebView of a chat screen as a final field. The protected constructor sets it
 * once, after ViewDataBinding takes the binding component, root and observed-field count.
 */
package com.solrolor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRandomChatBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected FragmentRandomChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
