/*
 * Holds the twelve views with ids in activity_region_rating_list.xml as public final fields, using
 * project view types such as RippleButton and MyTextView where the layout uses them. The
 * constructor stores exactly what a subclass passes in, so any casts made before calling it must
 * match the view classes in the layout.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

/**
 * Views of activity_region_rating_list.xml that have an id, one field each.
 */
public abstract class ActivityRegionRatingListBinding extends ViewDataBinding {
  /**
   * btnBack is a FrameLayout, not a Button, so only View and FrameLayout methods are available on
   * it.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final RippleButton btnGoPremium;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout goPremiumLayout;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView regionRatingList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MyTextView tvNoRegionRating;

  @NonNull
  public final MyTextView tvSubHeader;

  @NonNull
  public final MyTextView tvUnlockRegionRatingList;

  /**
   * Four FrameLayouts (btnBack, contentLayout, goPremiumLayout, parentLayout) and three
   * MyTextViews share a type, so a caller that passes views in a different order would still
   * compile but bind the wrong ones.
   */
  protected ActivityRegionRatingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnBack, RippleButton btnGoPremium, FrameLayout contentLayout,
      FrameLayout goPremiumLayout, ImageView imgBlur, FrameLayout parentLayout,
      ProgressBar progressBar, RecyclerView regionRatingList,
      SwipeRefreshLayout swipeRefreshLayout, MyTextView tvNoRegionRating, MyTextView tvSubHeader,
      MyTextView tvUnlockRegionRatingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGoPremium = btnGoPremium;
    this.contentLayout = contentLayout;
    this.goPremiumLayout = goPremiumLayout;
    this.imgBlur = imgBlur;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.regionRatingList = regionRatingList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoRegionRating = tvNoRegionRating;
    this.tvSubHeader = tvSubHeader;
    this.tvUnlockRegionRatingList = tvUnlockRegionRatingList;
  }
}
