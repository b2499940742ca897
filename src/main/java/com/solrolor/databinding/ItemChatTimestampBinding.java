/*
 * Exposes the timestamp row's one id-bearing view as a final TextView field, filled once by a
 * subclass constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_chat_timestamp.xml that have an id, one field each.
 */
public abstract class ItemChatTimestampBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeTextView;

  /**
   * Subclasses pass in the view they already located; the field never changes afterwards.
   */
  protected ItemChatTimestampBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeTextView = timeTextView;
  }
}
