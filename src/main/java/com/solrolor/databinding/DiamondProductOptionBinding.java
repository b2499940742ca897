/*
 * Looks up the five child views of one layout by id and returns them as final fields, together
 * with the ConstraintLayout root. inflate builds the view tree and then calls bind. bind finds
 * each child in a fixed order and builds the binding only if all five exist. If one is missing,
 * bind throws NullPointerException with that id's resource name.
 */
package com.solrolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.solrolor.R;

public final class DiamondProductOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUnselectedBg;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBestDeal;

  @NonNull
  public final TextView tvPrice;

  private DiamondProductOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivUnselectedBg, @NonNull TextView tvAmount,
      @NonNull TextView tvBestDeal, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUnselectedBg = ivUnselectedBg;
    this.tvAmount = tvAmount;
    this.tvBestDeal = tvBestDeal;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and addView then attaches it when
    // requested. This way root stays the inflated view rather than the parent. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.diamond_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondProductOptionBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A null lookup breaks out of this labeled block, skips the return and reaches the throw
    // below. For example, if tv_best_deal is absent, id holds R.id.tv_best_deal when the block
    // ends.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_unselected_bg;
      ImageView ivUnselectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUnselectedBg == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_best_deal;
      TextView tvBestDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvBestDeal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // instead of the missing-view error.
      return new DiamondProductOptionBinding((ConstraintLayout) rootView, ivIcon, ivUnselectedBg,
          tvAmount, tvBestDeal, tvPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
