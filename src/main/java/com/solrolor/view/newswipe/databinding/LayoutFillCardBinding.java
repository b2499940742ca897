/*
 * Typed view holder for the fill-card layout: a RoundedFrameLayout root holding a cover image, a
 * lockable scroll view, the height, photos, tagline and voice tagline card views, and the relative
 * layouts around them. bind looks up the nine children one after another and builds the binding
 * only when all are present; otherwise it throws with the resource name of the first absent id.
 * inflate delegates to bind after attaching the root if asked.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.view.LockableScrollView;
import com.solrolor.view.newswipe.view.ProfileFillHeightCardView;
import com.solrolor.view.newswipe.view.ProfileFillPhotosCardView;
import com.solrolor.view.newswipe.view.ProfileFillTaglineCardView;
import com.solrolor.view.newswipe.view.ProfileFillVoiceTaglineCardView;
import com.solrolor.views.RoundedFrameLayout;

public final class LayoutFillCardBinding {
  /**
   * Kept private and exposed through getRoot; the public fields are the named children.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RelativeLayout card;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ProfileFillHeightCardView heightView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final ProfileFillPhotosCardView photosView;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final ProfileFillTaglineCardView taglineView;

  @NonNull
  public final ProfileFillVoiceTaglineCardView voiceTaglineView;

  private LayoutFillCardBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RelativeLayout card, @NonNull ImageView cover,
      @NonNull ProfileFillHeightCardView heightView, @NonNull RelativeLayout layoutParent,
      @NonNull RelativeLayout layoutRoot, @NonNull ProfileFillPhotosCardView photosView,
      @NonNull LockableScrollView scrollView, @NonNull ProfileFillTaglineCardView taglineView,
      @NonNull ProfileFillVoiceTaglineCardView voiceTaglineView) {
    this.rootView = rootView;
    this.card = card;
    this.cover = cover;
    this.heightView = heightView;
    this.layoutParent = layoutParent;
    this.layoutRoot = layoutRoot;
    this.photosView = photosView;
    this.scrollView = scrollView;
    this.taglineView = taglineView;
    this.voiceTaglineView = voiceTaglineView;
  }

  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind casts to
    // RoundedFrameLayout; attaching, if requested, is done separately.
    View root = inflater.inflate(R.layout.layout_fill_card, parent, false);
    // With attachToParent true the parent must be non-null despite the Nullable annotation, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching and breaks out of this labeled block on a miss,
    // skipping the constructor call.
    missingId: {
      // Lookups run in declaration order, so when several views are missing the error reports the
      // earliest one, for example card before cover.
      id = R.id.card;
      RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.height_view;
      ProfileFillHeightCardView heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.layout_parent;
      RelativeLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.layout_root;
      RelativeLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.photos_view;
      ProfileFillPhotosCardView photosView = ViewBindings.findChildViewById(rootView, id);
      if (photosView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tagline_view;
      ProfileFillTaglineCardView taglineView = ViewBindings.findChildViewById(rootView, id);
      if (taglineView == null) {
        break missingId;
      }

      id = R.id.voice_tagline_view;
      ProfileFillVoiceTaglineCardView voiceTaglineView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTaglineView == null) {
        break missingId;
      }

      // Reached only when all nine children are found; a root of a type other than
      // RoundedFrameLayout still fails here with ClassCastException.
      return new LayoutFillCardBinding((RoundedFrameLayout) rootView, card, cover, heightView,
          layoutParent, layoutRoot, photosView, scrollView, taglineView, voiceTaglineView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
