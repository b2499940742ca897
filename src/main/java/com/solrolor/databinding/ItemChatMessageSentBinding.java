/*
 * Exposes a message bubble and a TimeStampedTextView of a sent chat message as final public
 * fields. ItemChatMessageSentBindingImpl fills them once through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.widget.TimeStampedTextView;

/**
 * Views of item_chat_message_sent.xml that have an id, one field each.
 */
public abstract class ItemChatMessageSentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get no subclass methods without their own cast.
   */
  @NonNull
  public final View messageBubble;

  @NonNull
  public final TimeStampedTextView timeStampedTextView;

  protected ItemChatMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View messageBubble, TimeStampedTextView timeStampedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBubble = messageBubble;
    this.timeStampedTextView = timeStampedTextView;
  }
}
