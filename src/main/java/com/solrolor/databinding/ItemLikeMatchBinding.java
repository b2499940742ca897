/*
 * Exposes the five id-bearing views of item_like_match as public final fields. containerLike is
 * typed as a plain View, so callers get only View methods on it. A subclass supplies all five once
 * through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.ConnectAvatarView;

/**
 * Views of item_like_match.xml that have an id, one field each.
 */
public abstract class ItemLikeMatchBinding extends ViewDataBinding {
  @NonNull
  public final ConnectAvatarView connectAvatarView;

  @NonNull
  public final View containerLike;

  @NonNull
  public final ImageView ivBgLikeItem;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvLike;

  protected ItemLikeMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectAvatarView connectAvatarView, View containerLike, ImageView ivBgLikeItem,
      ImageView ivLike, TextView tvLike) {
    // The local field count is handed to ViewDataBinding as is, and the views are kept without
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.connectAvatarView = connectAvatarView;
    this.containerLike = containerLike;
    this.ivBgLikeItem = ivBgLikeItem;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
  }
}
