/*
 * Holds direct references to the six child views of the subscription option layout: a background
 * ImageView and five TextViews, under a ConstraintLayout root. inflate builds the view tree from
 * the layout resource and then hands it to bind. bind looks up each child by id and creates the
 * holder only when every lookup succeeds. Callers either inflate a new tree or bind one that
 * already exists, and get the children as public final fields; the root reference stays private.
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

public final class SubscriptionProductOptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRate;

  @NonNull
  public final TextView textViewSave;

  private SubscriptionProductOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView textViewDuration, @NonNull TextView textViewMonth,
      @NonNull TextView textViewPrice, @NonNull TextView textViewRate,
      @NonNull TextView textViewSave) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.textViewDuration = textViewDuration;
    this.textViewMonth = textViewMonth;
    this.textViewPrice = textViewPrice;
    this.textViewRate = textViewRate;
    this.textViewSave = textViewSave;
  }

  @NonNull
  public static SubscriptionProductOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the inflated root is
    // returned rather than the parent. When attachToParent is true, parent must be non-null
    // despite its @Nullable mark, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.subscription_product_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionProductOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Reaching
    // the constructor call means all six views were found.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      TextView textViewRate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout. Binding another view
      // type whose children carry these ids fails here with ClassCastException.
      return new SubscriptionProductOptionBinding((ConstraintLayout) rootView, ivBg,
          textViewDuration, textViewMonth, textViewPrice, textViewRate, textViewSave);
    }
    // id still holds the last id tried. For example, if textViewMonth is absent, the message names
    // that id's resource name, and textViewPrice, textViewRate and textViewSave are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
