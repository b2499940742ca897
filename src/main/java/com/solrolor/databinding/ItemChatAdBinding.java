/*
 * Holds the close ImageView and the TextView of a chat ad row as final public fields.
 * ItemChatAdBindingImpl's constructor fills them once through the protected constructor, which
 * forwards the field count to ViewDataBinding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_chat_ad.xml that have an id, one field each.
 */
public abstract class ItemChatAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView textView;

  protected ItemChatAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.textView = textView;
  }
}
