/*
 * Binds the common-label item layout, rooted in a BounceOnTouchLayout, to typed fields. inflate
 * creates the view tree and hands it to bind, which looks up the single text child and throws with
 * its resource name if it is absent.
 */
package com.solrolor.view.newswipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.BounceOnTouchLayout;
import com.solrolor.views.MyTextView;

public final class ItemProfileCommonLabelBinding {
  @NonNull
  private final BounceOnTouchLayout rootView;

  @NonNull
  public final MyTextView tvCommon;

  private ItemProfileCommonLabelBinding(@NonNull BounceOnTouchLayout rootView,
      @NonNull MyTextView tvCommon) {
    this.rootView = rootView;
    this.tvCommon = tvCommon;
  }

  @NonNull
  public BounceOnTouchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileCommonLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added by hand when requested; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_profile_common_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileCommonLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.tv_common;
      MyTextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      // The bound root must be a BounceOnTouchLayout, or this cast throws ClassCastException.
      return new ItemProfileCommonLabelBinding((BounceOnTouchLayout) rootView, tvCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
