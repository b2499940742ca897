/*
 * Declares final references to the background screen's three views: two WebRTC surface renderers
 * and a loading image view. A subclass passes them in once through the constructor, and callers
 * read the fields directly.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentVideoChatBackgroundBinding extends ViewDataBinding {
  public final SurfaceViewRenderer matchSurfaceViewRenderer;

  public final LoadingImageView profileImageView;

  public final SurfaceViewRenderer profileSurfaceViewRenderer;

  /**
   * Each view argument is stored unchanged in the field of the same name.
   */
  protected FragmentVideoChatBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceViewRenderer matchSurfaceViewRenderer,
      LoadingImageView profileImageView, SurfaceViewRenderer profileSurfaceViewRenderer) {
    // The base class gets the root view and the observable-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.matchSurfaceViewRenderer = matchSurfaceViewRenderer;
    this.profileImageView = profileImageView;
    this.profileSurfaceViewRenderer = profileSurfaceViewRenderer;
  }
}
