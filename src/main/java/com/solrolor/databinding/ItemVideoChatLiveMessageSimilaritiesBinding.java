/*
 * Exposes the FrameLayout container and a GuessAndSimilaritiesLayout of
 * item_video_chat_live_message_similarities as public final fields, set once through the protected
 * constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.view.newswipe.view.GuessAndSimilaritiesLayout;

/**
 * Views of item_video_chat_live_message_similarities.xml that have an id, one field each.
 */
public abstract class ItemVideoChatLiveMessageSimilaritiesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GuessAndSimilaritiesLayout similaritiesTextView;

  protected ItemVideoChatLiveMessageSimilaritiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, GuessAndSimilaritiesLayout similaritiesTextView) {
    // The local field count goes to ViewDataBinding unchanged, and both views are stored without
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.similaritiesTextView = similaritiesTextView;
  }
}
