/*
 * Holds the boost layout's content frame and progress bar as final fields that are set once by the
 * constructor. LayoutActivityBoostBindingImpl finds these views in the inflated root and passes
 * them in.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout_activity_boost.xml that have an id, one field each.
 */
public abstract class LayoutActivityBoostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ProgressBar progress;

  /**
   * The views arrive already found and cast, and _localFieldCount is the number of observed fields
   * the binding tracks.
   */
  protected LayoutActivityBoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.progress = progress;
  }
}
