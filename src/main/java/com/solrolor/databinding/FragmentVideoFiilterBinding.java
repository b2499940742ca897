/*
 * Declares one public final field per identified view of fragment_video_fiilter: the beauty and
 * filter texts, three ImageViews, three LinearLayouts and the FrameLayout wrapper. A subclass
 * supplies all nine through the protected constructor, and being final they stay fixed afterwards.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_video_fiilter.xml that have an id, one field each.
 */
public abstract class FragmentVideoFiilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView beauty;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ImageView filter1;

  @NonNull
  public final ImageView filter2;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final LinearLayout imagesWrapper;

  @NonNull
  public final ImageView noFilter;

  @NonNull
  public final LinearLayout textWrapper;

  @NonNull
  public final FrameLayout wrapper;

  /**
   * Parameters follow alphabetical field-name order, beauty first and wrapper last; each is stored
   * as given without checks, and the count goes to ViewDataBinding.
   */
  protected FragmentVideoFiilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beauty, TextView filter, ImageView filter1, ImageView filter2,
      LinearLayout filterLayout, LinearLayout imagesWrapper, ImageView noFilter,
      LinearLayout textWrapper, FrameLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beauty = beauty;
    this.filter = filter;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filterLayout = filterLayout;
    this.imagesWrapper = imagesWrapper;
    this.noFilter = noFilter;
    this.textWrapper = textWrapper;
    this.wrapper = wrapper;
  }
}
