/*
 * Exposes six non-null view references of one layout, which a subclass supplies through the
 * protected constructor in alphabetical field order before ViewDataBinding receives the component,
 * root and field count.
 */
package com.solrolor.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MyTextView doneButton;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * The parameter order must match the order in which subclasses pass their cast views, for
   * example backButton first.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView closeButton, MyTextView doneButton,
      MyTextView titleTextView, FrameLayout toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
