/*
 * Declares final references to the active-chat screen's views: the local and remote WebRTC
 * renderers, a loading background image, the name and no-face text views, the toolbar controls,
 * and a swipe area. A subclass sets each reference once through the constructor, and callers read
 * the public fields. Several controls are typed only as View, so callers need a cast to use
 * anything beyond View methods.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentVideoChatChatActiveBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods such as click listeners and visibility are reachable
   * without a cast.
   */
  public final View backButton;

  public final LoadingImageView backgroundImageView;

  /**
   * Also typed as plain View.
   */
  public final View likeFab;

  public final SurfaceViewRenderer localSurfaceViewRenderer;

  public final TextView nameTextView;

  public final TextView noFacePrimaryTextView;

  public final TextView noFaceSecondaryTextView;

  public final SurfaceViewRenderer remoteSurfaceViewRenderer;

  public final View reportButton;

  /**
   * This field is distinct from the _root passed to the base class; it holds the ConstraintLayout
   * argument.
   */
  public final ConstraintLayout root;

  public final View swipeContainer;

  public final View toolbarBackground;

  protected FragmentVideoChatChatActiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, LoadingImageView backgroundImageView, View likeFab,
      SurfaceViewRenderer localSurfaceViewRenderer, TextView nameTextView,
      TextView noFacePrimaryTextView, TextView noFaceSecondaryTextView,
      SurfaceViewRenderer remoteSurfaceViewRenderer, View reportButton, ConstraintLayout root,
      View swipeContainer, View toolbarBackground) {
    // The base class receives _root, the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backgroundImageView = backgroundImageView;
    this.likeFab = likeFab;
    this.localSurfaceViewRenderer = localSurfaceViewRenderer;
    this.nameTextView = nameTextView;
    this.noFacePrimaryTextView = noFacePrimaryTextView;
    this.noFaceSecondaryTextView = noFaceSecondaryTextView;
    this.remoteSurfaceViewRenderer = remoteSurfaceViewRenderer;
    this.reportButton = reportButton;
    // The ConstraintLayout parameter, not _root, is stored here, so the field named root and the
    // base class's root view are set from different arguments.
    this.root = root;
    this.swipeContainer = swipeContainer;
    this.toolbarBackground = toolbarBackground;
  }
}
