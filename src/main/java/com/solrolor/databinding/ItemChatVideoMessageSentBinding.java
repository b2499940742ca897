/*
 * Exposes the sent video message row's one id-bearing view, a CircularTextureView, as a final
 * field set once by a subclass constructor.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.view.newswipe.video.player.CircularTextureView;

/**
 * Views of item_chat_video_message_sent.xml that have an id, one field each.
 */
public abstract class ItemChatVideoMessageSentBinding extends ViewDataBinding {
  @NonNull
  public final CircularTextureView circularTextureView;

  /**
   * The local field count is passed straight through to ViewDataBinding.
   */
  protected ItemChatVideoMessageSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularTextureView circularTextureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circularTextureView = circularTextureView;
  }
}
