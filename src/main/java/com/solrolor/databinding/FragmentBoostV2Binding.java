/*
 * Holds typed references to the thirteen views of one layout, most of them plain TextView and
 * ripple layouts. Here the root view is also a field, named background. A subclass supplies every
 * view once through the constructor; rebinding is handled by ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Unlike the other bindings here, one field is the layout root, so callers can reach the root
 * frame through background.
 */
public abstract class FragmentBoostV2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialRippleLayout boostAgainLayout;

  @NonNull
  public final TextView boostMessagePrimaryTextView;

  @NonNull
  public final TextView boostMessageSecondaryTextView;

  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final TextView freeLabelTextView;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final MaterialRippleLayout regularBoostLayout;

  @NonNull
  public final TextView secondsTextView;

  @NonNull
  public final TextView semicolonTextView;

  @NonNull
  public final TextView skipQueueLayout;

  @NonNull
  public final MaterialRippleLayout superBoostLayout;

  @NonNull
  public final MaterialRippleLayout upgradeToSuperBoostLayout;

  /**
   * Parameters follow alphabetical field order and are passed by position. Seven are plain
   * TextView and four are MaterialRippleLayout, so a swapped pair compiles yet binds the wrong
   * view. Within that run, secondsTextView comes before semicolonTextView.
   */
  protected FragmentBoostV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, MaterialRippleLayout boostAgainLayout,
      TextView boostMessagePrimaryTextView, TextView boostMessageSecondaryTextView,
      RelativeLayout countdownLayout, TextView freeLabelTextView, TextView minutesTextView,
      MaterialRippleLayout regularBoostLayout, TextView secondsTextView,
      TextView semicolonTextView, TextView skipQueueLayout, MaterialRippleLayout superBoostLayout,
      MaterialRippleLayout upgradeToSuperBoostLayout) {
    // First statement, as Java requires. It passes the component, root and observed-field count to
    // ViewDataBinding, then assigns each final field exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.boostAgainLayout = boostAgainLayout;
    this.boostMessagePrimaryTextView = boostMessagePrimaryTextView;
    this.boostMessageSecondaryTextView = boostMessageSecondaryTextView;
    this.countdownLayout = countdownLayout;
    this.freeLabelTextView = freeLabelTextView;
    this.minutesTextView = minutesTextView;
    this.regularBoostLayout = regularBoostLayout;
    this.secondsTextView = secondsTextView;
    this.semicolonTextView = semicolonTextView;
    this.skipQueueLayout = skipQueueLayout;
    this.superBoostLayout = superBoostLayout;
    this.upgradeToSuperBoostLayout = upgradeToSuperBoostLayout;
  }
}
