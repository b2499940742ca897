/*
 * Holds non-null references to the eleven views of one layout, including a Lottie animation view
 * and the text views that show minutes and seconds. A subclass passes every view through the
 * protected constructor. That constructor forwards the binding component, root and local field
 * count to ViewDataBinding and then stores each view in a final field. The parameter order is the
 * contract a subclass must follow when it passes views by position.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.views.MyTextView;

public abstract class FragmentBoostActiveBinding extends ViewDataBinding {
  @NonNull
  public final MyTextView boostMessagePrimaryTextView;

  @NonNull
  public final MyTextView boostMessageSecondaryTextView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final RelativeLayout countdownLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final FrameLayout mainBackground;

  @NonNull
  public final MyTextView minutesTextView;

  @NonNull
  public final MyTextView secondsTextView;

  @NonNull
  public final MyTextView semicolonTextView;

  @NonNull
  public final MyTextView titleTextView;

  /**
   * The parameters follow the alphabetical order of the field names, for example
   * boostMessagePrimaryTextView first and titleTextView last. Inserting a view changes the
   * positions every subclass relies on.
   */
  protected FragmentBoostActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextView boostMessagePrimaryTextView, MyTextView boostMessageSecondaryTextView,
      FrameLayout close, RelativeLayout countdownLayout, FrameLayout header,
      LottieAnimationView lottieAnimationView, FrameLayout mainBackground,
      MyTextView minutesTextView, MyTextView secondsTextView, MyTextView semicolonTextView,
      MyTextView titleTextView) {
    // FragmentBoostActiveBindingImpl passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostMessagePrimaryTextView = boostMessagePrimaryTextView;
    this.boostMessageSecondaryTextView = boostMessageSecondaryTextView;
    this.close = close;
    this.countdownLayout = countdownLayout;
    this.header = header;
    this.lottieAnimationView = lottieAnimationView;
    this.mainBackground = mainBackground;
    this.minutesTextView = minutesTextView;
    this.secondsTextView = secondsTextView;
    this.semicolonTextView = semicolonTextView;
    this.titleTextView = titleTextView;
  }
}
