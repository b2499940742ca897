/*
 * Holds typed references to the nine views of one layout so callers can use them directly as
 * fields. A subclass finds the views and passes them in once; rebinding is left to
 * ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.views.MyTextView;

/**
 * Each field is final and assigned only in the constructor, so adding a view means adding a
 * parameter and an assignment here.
 */
public abstract class FragmentBoostQueueBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView boostMessagePrimaryTextView;

  @NonNull
  public final MyTextView boostMessageSecondaryTextView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout mainBackground;

  @NonNull
  public final MyTextView skipQueueLayout;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final MyTextView upgradeBoostTextView;

  @NonNull
  public final MaterialRippleLayout upgradeToSuperBoostLayout;

  /**
   * Parameters follow the alphabetical order of the field names and are passed by position. The
   * five MyTextView and three FrameLayout parameters can be swapped without a compile error, which
   * silently mislinks views.
   */
  protected FragmentBoostQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView boostMessagePrimaryTextView, MyTextView boostMessageSecondaryTextView,
      FrameLayout close, FrameLayout header, FrameLayout mainBackground,
      MyTextView skipQueueLayout, MyTextView titleTextView, MyTextView upgradeBoostTextView,
      MaterialRippleLayout upgradeToSuperBoostLayout) {
    // Must come first. It hands the component, root and observed-field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostMessagePrimaryTextView = boostMessagePrimaryTextView;
    this.boostMessageSecondaryTextView = boostMessageSecondaryTextView;
    this.close = close;
    this.header = header;
    this.mainBackground = mainBackground;
    this.skipQueueLayout = skipQueueLayout;
    this.titleTextView = titleTextView;
    this.upgradeBoostTextView = upgradeBoostTextView;
    this.upgradeToSuperBoostLayout = upgradeToSuperBoostLayout;
  }
}
