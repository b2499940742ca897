/*
 * Abstract data-binding base for a region rating list item that holds twelve view references,
 * among them rank, name and fact texts and avatar, badge and rank-change images, each assigned
 * once in the constructor. RegionRatingItemBindingImpl passes them in from its mapped bindings
 * array; no views are read or changed here.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public abstract class RegionRatingItemBinding extends ViewDataBinding {
  @NonNull
  public final LoadingImageView imgAvatar;

  @NonNull
  public final ImageView imgProfileLocked;

  @NonNull
  public final ImageView imgRankChange;

  @NonNull
  public final ImageView imgRatingBadge;

  @NonNull
  public final LinearLayout layoutItemContent;

  @NonNull
  public final LinearLayout layoutRankChange;

  @NonNull
  public final RelativeLayout ripple;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MyTextView tvFact;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvRank;

  @NonNull
  public final MyTextView tvRankChange;

  /**
   * RegionRatingItemBindingImpl casts its slots to match this parameter order, e.g. slot 4 to
   * LoadingImageView for imgAvatar and slot 0 to FrameLayout for rootLayout. Changing the order or
   * types here requires changing those casts too.
   */
  protected RegionRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView imgAvatar, ImageView imgProfileLocked, ImageView imgRankChange,
      ImageView imgRatingBadge, LinearLayout layoutItemContent, LinearLayout layoutRankChange,
      RelativeLayout ripple, FrameLayout rootLayout, MyTextView tvFact, MyTextView tvName,
      MyTextView tvRank, MyTextView tvRankChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgProfileLocked = imgProfileLocked;
    this.imgRankChange = imgRankChange;
    this.imgRatingBadge = imgRatingBadge;
    this.layoutItemContent = layoutItemContent;
    this.layoutRankChange = layoutRankChange;
    this.ripple = ripple;
    this.rootLayout = rootLayout;
    this.tvFact = tvFact;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRankChange = tvRankChange;
  }
}
