/*
 * Binds the slideshow info layout to thirteen typed child views: image views, text views, linear
 * and frame layouts and a VoiceTaglinePlayerView. inflate builds the tree from
 * R.layout.slideshow_info detached, adds it to the parent only when asked, and delegates to bind.
 * bind looks up every child by id in a fixed order and stops at the first one missing, throwing
 * NullPointerException that names it. Otherwise it casts the root to FrameLayout and builds the
 * binding with every field set.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.voicetagline.VoiceTaglinePlayerView;
import com.solrolor.views.MyTextView;

public final class SlideshowInfoBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout foregroundView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivIndustry;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The layout must declare this exact class, or a subclass, under new_voice_tagline_view.
   * findChildViewById returns an unchecked generic, so a mismatched type fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final VoiceTaglinePlayerView newVoiceTaglineView;

  @NonNull
  public final MyTextView responsiveTextView;

  @NonNull
  public final MyTextView tvDistance;

  @NonNull
  public final MyTextView tvHeight;

  @NonNull
  public final MyTextView tvIndustry;

  @NonNull
  public final MyTextView tvNameAndAge;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Each argument is
   * stored as given.
   */
  private SlideshowInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout foregroundView,
      @NonNull LinearLayout infoContainer, @NonNull ImageView ivDistance, @NonNull ImageView ivFb,
      @NonNull ImageView ivHeight, @NonNull ImageView ivIndustry, @NonNull LinearLayout llInfo,
      @NonNull VoiceTaglinePlayerView newVoiceTaglineView,
      @NonNull MyTextView responsiveTextView, @NonNull MyTextView tvDistance,
      @NonNull MyTextView tvHeight, @NonNull MyTextView tvIndustry,
      @NonNull MyTextView tvNameAndAge) {
    this.rootView = rootView;
    this.foregroundView = foregroundView;
    this.infoContainer = infoContainer;
    this.ivDistance = ivDistance;
    this.ivFb = ivFb;
    this.ivHeight = ivHeight;
    this.ivIndustry = ivIndustry;
    this.llInfo = llInfo;
    this.newVoiceTaglineView = newVoiceTaglineView;
    this.responsiveTextView = responsiveTextView;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvIndustry = tvIndustry;
    this.tvNameAndAge = tvNameAndAge;
  }

  @NonNull
  public static SlideshowInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params but defers attaching. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.slideshow_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideshowInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup. When a lookup returns null, the break leaves that
      // id in place for the error message.
      id = R.id.foreground_view;
      FrameLayout foregroundView = ViewBindings.findChildViewById(rootView, id);
      if (foregroundView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_height;
      ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_industry;
      ImageView ivIndustry = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustry == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.new_voice_tagline_view;
      VoiceTaglinePlayerView newVoiceTaglineView = ViewBindings.findChildViewById(rootView, id);
      if (newVoiceTaglineView == null) {
        break missingId;
      }

      id = R.id.responsive_text_view;
      MyTextView responsiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (responsiveTextView == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_distance, the nine lookups above succeed and id is
      // R.id.tv_distance at the break. The exception text ends with a name of the form
      // package:id/tv_distance, and tv_height, tv_industry and tv_name_and_age are never checked.
      id = R.id.tv_distance;
      MyTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      MyTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      MyTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_name_and_age;
      MyTextView tvNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndAge == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new SlideshowInfoBinding((FrameLayout) rootView, foregroundView, infoContainer,
          ivDistance, ivFb, ivHeight, ivIndustry, llInfo, newVoiceTaglineView, responsiveTextView,
          tvDistance, tvHeight, tvIndustry, tvNameAndAge);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. It throws
    // Resources.NotFoundException if the id is not found in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
