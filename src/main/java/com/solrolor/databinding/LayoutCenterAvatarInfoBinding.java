/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and exposes six of its
 * descendant views as final fields. bind() looks each one up by id in a fixed order. On the first
 * lookup that returns null, it leaves the labeled block and throws a NullPointerException naming
 * that id. The private constructor is reached only after all six lookups succeed, so no field of a
 * constructed instance is null, and getRoot() returns the same view that was passed to bind().
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public final class LayoutCenterAvatarInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingImageView ivAvatar;

  @NonNull
  public final CardView layoutInCommon;

  @NonNull
  public final MyTextView tvDate;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvInCommonSubtitle;

  @NonNull
  public final MyTextView tvInCommonTitle;

  /**
   * Private, so within the code shown bind() is the only way to get an instance.
   */
  private LayoutCenterAvatarInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingImageView ivAvatar, @NonNull CardView layoutInCommon,
      @NonNull MyTextView tvDate, @NonNull MyTextView tvDescription,
      @NonNull MyTextView tvInCommonSubtitle, @NonNull MyTextView tvInCommonTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.layoutInCommon = layoutInCommon;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvInCommonSubtitle = tvInCommonSubtitle;
    this.tvInCommonTitle = tvInCommonTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterAvatarInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      LoadingImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_in_common;
      CardView layoutInCommon = ViewBindings.findChildViewById(rootView, id);
      if (layoutInCommon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      MyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MyTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_in_common_subtitle;
      MyTextView tvInCommonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInCommonSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_in_common_title;
      MyTextView tvInCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInCommonTitle == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new LayoutCenterAvatarInfoBinding((ConstraintLayout) rootView, ivAvatar,
          layoutInCommon, tvDate, tvDescription, tvInCommonSubtitle, tvInCommonTitle);
    }
    // Reached only through a break. If iv_avatar and layout_in_common are found but tv_date is
    // not, id still equals R.id.tv_date and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
