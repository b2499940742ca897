/*
 * Binds the voice tagline player layout, rooted in a ConstraintLayout, to two image views, a
 * progress bar and a time text view. inflate builds R.layout.view_voice_tagline_player without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind resolves
 * the four children by id and throws NullPointerException naming the first one it cannot find.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;

public final class ViewVoiceTaglinePlayerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvTime;

  private ViewVoiceTaglinePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFrame, @NonNull ImageView ivOperation, @NonNull ProgressBar progress,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivOperation = ivOperation;
    this.progress = progress;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewVoiceTaglinePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_voice_tagline_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceTaglinePlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_frame, iv_operation, progress, tv_time. If both progress and
      // tv_time are missing, only progress is reported, because the block breaks at the first
      // null.
      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewVoiceTaglinePlayerBinding((ConstraintLayout) rootView, ivFrame, ivOperation,
          progress, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
