/*
 * Holds typed references to the twelve views of one layout (text views, frame layouts and ripple
 * layouts) so callers reach them as fields instead of looking each one up by id. The class stores
 * the views and nothing else. A subclass finds the views in the inflated tree, passes them to the
 * constructor, and handles rebinding through ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.solrolor.views.MyTextView;

/**
 * Abstract because it cannot locate its own views; the subclass supplies them once and the fields
 * never change afterwards.
 */
public abstract class FragmentBoostIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView boostMessagePrimaryTextView;

  @NonNull
  public final MyTextView boostMessageSecondaryTextView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final FrameLayout freeLabelContainer;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final FrameLayout mainBackground;

  @NonNull
  public final MaterialRippleLayout regularBoostLayout;

  @NonNull
  public final MyTextView regularBoostTextView;

  @NonNull
  public final MaterialRippleLayout superBoostLayout;

  @NonNull
  public final MyTextView superBoostTextView;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final MyTextView tvFreeLabel;

  /**
   * Parameters follow the alphabetical order of the field names, and callers pass them by
   * position. Several share a type (seven MyTextView, four FrameLayout), so swapping two of them
   * still compiles but wires the wrong view to a field.
   */
  protected FragmentBoostIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView boostMessagePrimaryTextView, MyTextView boostMessageSecondaryTextView,
      FrameLayout close, FrameLayout freeLabelContainer, FrameLayout header,
      FrameLayout mainBackground, MaterialRippleLayout regularBoostLayout,
      MyTextView regularBoostTextView, MaterialRippleLayout superBoostLayout,
      MyTextView superBoostTextView, MyTextView titleTextView, MyTextView tvFreeLabel) {
    // Java requires this call first. ViewDataBinding keeps the component, the root view and the
    // count of observed fields that it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostMessagePrimaryTextView = boostMessagePrimaryTextView;
    this.boostMessageSecondaryTextView = boostMessageSecondaryTextView;
    this.close = close;
    this.freeLabelContainer = freeLabelContainer;
    this.header = header;
    this.mainBackground = mainBackground;
    this.regularBoostLayout = regularBoostLayout;
    this.regularBoostTextView = regularBoostTextView;
    this.superBoostLayout = superBoostLayout;
    this.superBoostTextView = superBoostTextView;
    this.titleTextView = titleTextView;
    this.tvFreeLabel = tvFreeLabel;
  }
}
