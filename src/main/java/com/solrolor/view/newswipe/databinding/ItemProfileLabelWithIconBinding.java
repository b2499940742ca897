/*
 * Gives typed access to the icon and text label of the label-with-icon item, rooted in a
 * FrameLayout. inflate builds the tree detached, adds it to the parent only when asked, and passes
 * it to bind. bind resolves both children in order and throws NullPointerException naming the
 * first id it cannot find.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.MyTextView;

public final class ItemProfileLabelWithIconBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MyTextView tvLabel;

  private ItemProfileLabelWithIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull MyTextView tvLabel) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileLabelWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_label_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileLabelWithIconBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the missing view, for
    // example tv_label when only the icon exists.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MyTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemProfileLabelWithIconBinding((FrameLayout) rootView, ivIcon, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
