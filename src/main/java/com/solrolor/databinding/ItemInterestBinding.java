/*
 * Holds final references to the seven id-bearing views of the interest row: a LoadingImageView
 * avatar, an icon ImageView, primary and secondary TextViews, a FrameLayout container and two
 * plain Views. A subclass maps these views and passes them in, and each field is set once.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;

/**
 * Views of item_interest.xml that have an id, one field each.
 */
public abstract class ItemInterestBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarImageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final View primaryHiddenView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final View secondaryHiddenView;

  @NonNull
  public final TextView secondaryTextView;

  /**
   * Two parameters are plain View and two are TextView, so swapping a primary argument with its
   * secondary one would still compile.
   */
  protected ItemInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarImageView, FrameLayout container, ImageView iconImageView,
      View primaryHiddenView, TextView primaryTextView, View secondaryHiddenView,
      TextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.container = container;
    this.iconImageView = iconImageView;
    this.primaryHiddenView = primaryHiddenView;
    this.primaryTextView = primaryTextView;
    this.secondaryHiddenView = secondaryHiddenView;
    this.secondaryTextView = secondaryTextView;
  }
}
