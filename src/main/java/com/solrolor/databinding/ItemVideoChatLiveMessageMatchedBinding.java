/*
 * Exposes the FrameLayout container and the primary and secondary TextViews of
 * item_video_chat_live_message_matched as public final fields, set once by a subclass.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_video_chat_live_message_matched.xml that have an id, one field each.
 */
public abstract class ItemVideoChatLiveMessageMatchedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  protected ItemVideoChatLiveMessageMatchedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView primaryTextView, TextView secondaryTextView) {
    // The local field count passes to ViewDataBinding as is, and each view is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }
}
