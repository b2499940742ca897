/*
 * Exposes the three id-bearing views of a gift chat row as final public fields; two of them are
 * project view classes. ItemChatGiftBindingImpl fills them once through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;
import com.solrolor.views.StageMessageView;

/**
 * Views of item_chat_gift.xml that have an id, one field each.
 */
public abstract class ItemChatGiftBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView giftImageView;

  @NonNull
  public final TextView giftTimestampTextView;

  @NonNull
  public final StageMessageView stageMessageView;

  protected ItemChatGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView giftImageView, TextView giftTimestampTextView,
      StageMessageView stageMessageView) {
    // The field count goes to ViewDataBinding first; the Impl passes 0, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImageView = giftImageView;
    this.giftTimestampTextView = giftTimestampTextView;
    this.stageMessageView = stageMessageView;
  }
}
