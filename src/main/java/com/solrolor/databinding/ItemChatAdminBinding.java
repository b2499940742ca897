/*
 * Exposes the nine id-bearing views of an admin chat row as final public fields. The protected
 * constructor sets them once, and ItemChatAdminBindingImpl calls it after locating each view.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.ExpandableTextView;
import com.solrolor.views.LoadingImageView;

/**
 * Views of item_chat_admin.xml that have an id, one field each.
 */
public abstract class ItemChatAdminBinding extends ViewDataBinding {
  @NonNull
  public final TextView action1TextView;

  @NonNull
  public final TextView action2TextView;

  @NonNull
  public final TextView action3TextView;

  @NonNull
  public final FrameLayout actionsLayout;

  /**
   * Both avatar and sticker are the project's LoadingImageView, so the Impl casts slots 6 and 9 to
   * that class.
   */
  @NonNull
  public final LoadingImageView avatarImageView;

  @NonNull
  public final ExpandableTextView expandableTextView;

  @NonNull
  public final LoadingImageView stickerImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ImageView toggleExpandImageView;

  /**
   * Parameters are in alphabetical field order, not slot order. The Impl constructor reorders its
   * slot array to match, so adding a view means changing both lists together.
   */
  protected ItemChatAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action1TextView, TextView action2TextView, TextView action3TextView,
      FrameLayout actionsLayout, LoadingImageView avatarImageView,
      ExpandableTextView expandableTextView, LoadingImageView stickerImageView,
      TextView timeTextView, ImageView toggleExpandImageView) {
    // The field count goes up before any view is assigned. The Impl supplies 0, so no observable
    // fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.action1TextView = action1TextView;
    this.action2TextView = action2TextView;
    this.action3TextView = action3TextView;
    this.actionsLayout = actionsLayout;
    this.avatarImageView = avatarImageView;
    this.expandableTextView = expandableTextView;
    this.stickerImageView = stickerImageView;
    this.timeTextView = timeTextView;
    this.toggleExpandImageView = toggleExpandImageView;
  }
}
