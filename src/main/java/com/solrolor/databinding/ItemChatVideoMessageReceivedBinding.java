/*
 * Holds final references to the six id-bearing views of the received video message row: an avatar,
 * a progress bar, a rounded texture view and three frame layouts. A subclass finds the views and
 * passes them in, and nothing here changes them afterwards.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.view.newswipe.video.player.RoundedTextureView;
import com.solrolor.views.LoadingImageView;

/**
 * Views of item_chat_video_message_received.xml that have an id, one field each.
 */
public abstract class ItemChatVideoMessageReceivedBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView avatarView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout playButtonOverlayContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedTextureView roundedTextureView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Three parameters share the FrameLayout type, so swapping container, playButtonOverlayContainer
   * or videoContainer would still compile.
   */
  protected ItemChatVideoMessageReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView avatarView, FrameLayout container, FrameLayout playButtonOverlayContainer,
      ProgressBar progressBar, RoundedTextureView roundedTextureView, FrameLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.container = container;
    this.playButtonOverlayContainer = playButtonOverlayContainer;
    this.progressBar = progressBar;
    this.roundedTextureView = roundedTextureView;
    this.videoContainer = videoContainer;
  }
}
