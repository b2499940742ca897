/*
 * Exposes the three id-bearing views of item_like as public final fields, which a subclass sets
 * once through the protected constructor and callers then use directly.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;

/**
 * Views of item_like.xml that have an id, one field each.
 */
public abstract class ItemLikeBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subtitleTextView;

  protected ItemLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarImageView, TextView nameTextView, TextView subtitleTextView) {
    // The local field count goes to ViewDataBinding unchanged, and the views are stored as passed,
    // without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
  }
}
