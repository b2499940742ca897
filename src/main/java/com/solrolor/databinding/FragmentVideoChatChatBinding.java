/*
 * Declares final references to the main video-chat screen's views. Among them are the local WebRTC
 * renderer, loading image views for the avatar and the preview, four Lottie animations (countdown,
 * like, matched and swipe), a RecyclerView inside a fading-edge layout, the toolbar and audio
 * controls, and the text views for the loading, no-face and match states. A subclass passes every
 * view once through the constructor, which stores each in the field of the same name, and callers
 * use the public fields directly.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

import org.webrtc.SurfaceViewRenderer;

/**
 * The base class is ViewDataBinding, so an instance also carries the root view and the rebind
 * machinery in addition to these fields.
 */
public abstract class FragmentVideoChatChatBinding extends ViewDataBinding {
  public final LoadingImageView avatarImageView;

  public final AppCompatImageView backButton;

  public final FrameLayout backgroundContainer;

  public final LottieAnimationView countdownAnimationView;

  /**
   * The audio buttons are two separate views, one to disable audio and one to enable it, rather
   * than a single toggle.
   */
  public final AppCompatImageView disableAudioButton;

  public final AppCompatImageView enableAudioButton;

  public final FadingEdgeLayout fadingEdgeLayout;

  public final LottieAnimationView likeAnimationView;

  /**
   * Declared as ImageView, not AppCompatImageView like the other toolbar buttons.
   */
  public final ImageView likeFab;

  public final TextView loadingPrimaryTextView;

  public final TextView loadingSecondaryTextView;

  public final SurfaceViewRenderer localSurfaceViewRenderer;

  public final ConstraintLayout mainContainer;

  public final RelativeLayout matchLayout;

  public final TextView matchText;

  public final LottieAnimationView matchedAnimationView;

  public final CardView nameBackground;

  /**
   * Uses the app's own MyTextView type rather than a plain TextView.
   */
  public final MyTextView nameTextView;

  /**
   * Typed only as View, so showing or hiding it needs no cast, but using a container API does.
   */
  public final View noFaceContainer;

  public final TextView noFacePrimaryTextView;

  public final TextView noFaceSecondaryTextView;

  public final LoadingImageView previewImageView;

  public final RecyclerView recyclerView;

  public final AppCompatImageView reportButton;

  /**
   * Holds the FrameLayout argument; it is separate from _root, which goes only to the base class.
   */
  public final FrameLayout root;

  public final LottieAnimationView swipeAnimationView;

  public final TextView swipeToSearchNewProfileTextView;

  public final View toolbarBackground;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must match
   * them by name. All 27 views are stored without checks.
   */
  protected FragmentVideoChatChatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingImageView avatarImageView, AppCompatImageView backButton,
      FrameLayout backgroundContainer, LottieAnimationView countdownAnimationView,
      AppCompatImageView disableAudioButton, AppCompatImageView enableAudioButton,
      FadingEdgeLayout fadingEdgeLayout, LottieAnimationView likeAnimationView, ImageView likeFab,
      TextView loadingPrimaryTextView, TextView loadingSecondaryTextView,
      SurfaceViewRenderer localSurfaceViewRenderer, ConstraintLayout mainContainer,
      RelativeLayout matchLayout, TextView matchText, LottieAnimationView matchedAnimationView,
      CardView nameBackground, MyTextView nameTextView, View noFaceContainer,
      TextView noFacePrimaryTextView, TextView noFaceSecondaryTextView,
      LoadingImageView previewImageView, RecyclerView recyclerView, AppCompatImageView reportButton,
      FrameLayout root, LottieAnimationView swipeAnimationView,
      TextView swipeToSearchNewProfileTextView, View toolbarBackground) {
    // The base class receives _root and the observable-field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.backButton = backButton;
    this.backgroundContainer = backgroundContainer;
    this.countdownAnimationView = countdownAnimationView;
    this.disableAudioButton = disableAudioButton;
    this.enableAudioButton = enableAudioButton;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.likeAnimationView = likeAnimationView;
    this.likeFab = likeFab;
    this.loadingPrimaryTextView = loadingPrimaryTextView;
    this.loadingSecondaryTextView = loadingSecondaryTextView;
    this.localSurfaceViewRenderer = localSurfaceViewRenderer;
    this.mainContainer = mainContainer;
    this.matchLayout = matchLayout;
    this.matchText = matchText;
    this.matchedAnimationView = matchedAnimationView;
    this.nameBackground = nameBackground;
    this.nameTextView = nameTextView;
    this.noFaceContainer = noFaceContainer;
    this.noFacePrimaryTextView = noFacePrimaryTextView;
    this.noFaceSecondaryTextView = noFaceSecondaryTextView;
    this.previewImageView = previewImageView;
    this.recyclerView = recyclerView;
    this.reportButton = reportButton;
    // The FrameLayout argument is stored here; _root was passed only to the base class.
    this.root = root;
    this.swipeAnimationView = swipeAnimationView;
    this.swipeToSearchNewProfileTextView = swipeToSearchNewProfileTextView;
    this.toolbarBackground = toolbarBackground;
  }
}
