package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_fullscreen_video.xml, whose views have no ids.
 */
public abstract class ActivityFullscreenVideoBinding extends ViewDataBinding {
  protected ActivityFullscreenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
