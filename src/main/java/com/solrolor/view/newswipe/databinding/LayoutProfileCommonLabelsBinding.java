/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root. inflate requires a non-null parent, inflates
 * R.layout.layout_profile_common_labels into it and then calls bind on that parent. bind then
 * finds the RecyclerView and the labels title text view by id.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.MyTextView;

import java.util.Objects;

public final class LayoutProfileCommonLabelsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView tvLabelsTitle;

  private LayoutProfileCommonLabelsBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull MyTextView tvLabelsTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLabelsTitle = tvLabelsTitle;
  }

  @NonNull
  public static LayoutProfileCommonLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with NullPointerException carrying the message "parent", before any inflation,
    // since the inflated views need a parent to go into.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to the non-null parent, which is why bind is
    // called on parent rather than on a separate root.
    inflater.inflate(R.layout.layout_profile_common_labels, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProfileCommonLabelsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_labels_title;
      MyTextView tvLabelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelsTitle == null) {
        break missingId;
      }

      // No cast is made here: the root stays whatever View was passed in.
      return new LayoutProfileCommonLabelsBinding(rootView, recyclerView, tvLabelsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
