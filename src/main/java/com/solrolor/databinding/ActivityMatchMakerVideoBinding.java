/*
 * Exposes the close view and the video view of activity_match_maker_video.xml;
 * ActivityMatchMakerVideoBindingImpl passes them in from slots 1 and 2 of its view map, in that
 * constructor order.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_match_maker_video.xml that have an id, one field each.
 */
public abstract class ActivityMatchMakerVideoBinding extends ViewDataBinding {
  @NonNull
  public final View closeView;

  @NonNull
  public final VideoView videoView;

  protected ActivityMatchMakerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.videoView = videoView;
  }
}
