/*
 * Exposes the avatar LoadingImageView and the TimeStampedTextView of a received chat message as
 * final public fields. The protected constructor assigns them once, called by
 * ItemChatMessageReceivedBindingImpl with views cast from its slot array.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;
import com.solrolor.views.widget.TimeStampedTextView;

/**
 * Views of item_chat_message_received.xml that have an id, one field each.
 */
public abstract class ItemChatMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarImageView;

  @NonNull
  public final TimeStampedTextView timeStampedTextView;

  /**
   * Takes the avatar before the text view, the reverse of their slot numbers.
   */
  protected ItemChatMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarImageView, TimeStampedTextView timeStampedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.timeStampedTextView = timeStampedTextView;
  }
}
