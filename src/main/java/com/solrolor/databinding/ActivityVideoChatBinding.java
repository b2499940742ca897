/*
 * Holds the two FrameLayouts with ids in activity_video_chat.xml; because both share a type, only
 * the constructor's argument order, backgroundContainer then container, keeps them apart.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_video_chat.xml that have an id, one field each.
 */
public abstract class ActivityVideoChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final FrameLayout container;

  protected ActivityVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundContainer, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContainer = backgroundContainer;
    this.container = container;
  }
}
