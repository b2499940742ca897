/*
 * Looks up the fourteen views with ids in activity_diamond_store.xml under one LinearLayout root
 * and hands them out as typed final fields. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or call bind directly on a view they already
 * inflated. bind resolves the ids one at a time and stops at the first one it cannot find,
 * throwing with that id's resource name. Otherwise the private constructor stores every view, so a
 * binding object is only ever built complete.
 */
package com.solrolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solrolor.R;
import com.solrolor.views.DiamondProductOption;

/**
 * View binding for activity_diamond_store.xml: its root and each view that has an id.
 */
public final class ActivityDiamondStoreBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that type; getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnCta;

  @NonNull
  public final FrameLayout goPremiumContainer;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final DiamondProductOption option1000;

  @NonNull
  public final DiamondProductOption option10000;

  @NonNull
  public final DiamondProductOption option3000;

  @NonNull
  public final DiamondProductOption option6000;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView storePointsTextView;

  @NonNull
  public final TextView tvDailyFreeDiamond;

  @NonNull
  public final View tvOr;

  @NonNull
  public final View viewPadding;

  private ActivityDiamondStoreBinding(@NonNull LinearLayout rootView, @NonNull View btnClose,
      @NonNull View btnCta, @NonNull FrameLayout goPremiumContainer,
      @NonNull FrameLayout mainContainer, @NonNull DiamondProductOption option1000,
      @NonNull DiamondProductOption option10000, @NonNull DiamondProductOption option3000,
      @NonNull DiamondProductOption option6000, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull TextView storePointsTextView,
      @NonNull TextView tvDailyFreeDiamond, @NonNull View tvOr, @NonNull View viewPadding) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCta = btnCta;
    this.goPremiumContainer = goPremiumContainer;
    this.mainContainer = mainContainer;
    this.option1000 = option1000;
    this.option10000 = option10000;
    this.option3000 = option3000;
    this.option6000 = option6000;
    this.progress = progress;
    this.scrollView = scrollView;
    this.storePointsTextView = storePointsTextView;
    this.tvDailyFreeDiamond = tvDailyFreeDiamond;
    this.tvOr = tvOr;
    this.viewPadding = viewPadding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityDiamondStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent rather than the new view when asked to attach. Adding the view by hand keeps root
    // pointing at the layout's own root, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_diamond_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labeled block on a null result and skips the rest. Only a
    // full pass reaches the return inside it, so falling out of the block always means a view was
    // missing.
    missingId: {
      id = R.id.btn_close;
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      View btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.go_premium_container;
      FrameLayout goPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (goPremiumContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.option1000;
      DiamondProductOption option1000 = ViewBindings.findChildViewById(rootView, id);
      if (option1000 == null) {
        break missingId;
      }

      id = R.id.option10000;
      DiamondProductOption option10000 = ViewBindings.findChildViewById(rootView, id);
      if (option10000 == null) {
        break missingId;
      }

      id = R.id.option3000;
      DiamondProductOption option3000 = ViewBindings.findChildViewById(rootView, id);
      if (option3000 == null) {
        break missingId;
      }

      id = R.id.option6000;
      DiamondProductOption option6000 = ViewBindings.findChildViewById(rootView, id);
      if (option6000 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_points_text_view;
      TextView storePointsTextView = ViewBindings.findChildViewById(rootView, id);
      if (storePointsTextView == null) {
        break missingId;
      }

      id = R.id.tv_daily_free_diamond;
      TextView tvDailyFreeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyFreeDiamond == null) {
        break missingId;
      }

      id = R.id.tv_or;
      View tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.view_padding;
      View viewPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewPadding == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type throws
      // ClassCastException here instead of a missing-id error.
      return new ActivityDiamondStoreBinding((LinearLayout) rootView, btnClose, btnCta,
          goPremiumContainer, mainContainer, option1000, option10000, option3000, option6000,
          progress, scrollView, storePointsTextView, tvDailyFreeDiamond, tvOr, viewPadding);
    }
    // Turns the failing id into its resource name, for example com.solrolor:id/option3000 when the
    // option3000 lookup returned null, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
