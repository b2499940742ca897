/*
 * Holds the sixteen views with ids in activity_nps.xml as public final fields that callers use
 * directly. ActivityNpsBindingImpl looks the views up and passes them to the constructor, which
 * only stores them.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.views.NumberPicker;

/**
 * Views of activity_nps.xml that have an id, one field each.
 */
public abstract class ActivityNpsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelFeedbackButton;

  @NonNull
  public final Button cancelRatingButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView feedbackDescText;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final FrameLayout feedbackLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A project-specific NumberPicker, so the Impl's cast to com.solrolor.views.NumberPicker has to
   * match the view class used in the layout.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final Button sendFeedbackButton;

  @NonNull
  public final TextView shareDescText;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final FrameLayout shareLayout;

  /**
   * Arguments arrive in alphabetical field order. Several of them share a type (four Buttons, four
   * FrameLayouts and three TextViews), so swapping two of them would still compile but wire up the
   * wrong views. The Impl's argument order must match this list exactly.
   */
  protected ActivityNpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelFeedbackButton, Button cancelRatingButton, FrameLayout contentLayout,
      Button continueButton, TextView feedbackDescText, EditText feedbackEditText,
      FrameLayout feedbackLayout, LottieAnimationView lottieAnimationView,
      NumberPicker numberPicker, ProgressBar progress, FrameLayout ratingLayout,
      TextView ratingText, Button sendFeedbackButton, TextView shareDescText,
      ImageView shareImage, FrameLayout shareLayout) {
    // The local field count is passed straight to ViewDataBinding; ActivityNpsBindingImpl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelFeedbackButton = cancelFeedbackButton;
    this.cancelRatingButton = cancelRatingButton;
    this.contentLayout = contentLayout;
    this.continueButton = continueButton;
    this.feedbackDescText = feedbackDescText;
    this.feedbackEditText = feedbackEditText;
    this.feedbackLayout = feedbackLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.numberPicker = numberPicker;
    this.progress = progress;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
    this.sendFeedbackButton = sendFeedbackButton;
    this.shareDescText = shareDescText;
    this.shareImage = shareImage;
    this.shareLayout = shareLayout;
  }
}
