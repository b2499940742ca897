/*
 * Declares one public final field per identified view of fragment_interests, from the RecyclerView
 * and SwipeRefreshLayout to the premium, boost and empty-state views. A subclass sets each one
 * once through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_interests.xml that have an id, one field each.
 */
public abstract class FragmentInterestsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, like layoutBoost, layoutGoPremium and tvNoInterests, so callers needing a
   * widget-specific method must cast it themselves.
   */
  @NonNull
  public final View btnGoPremium;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView interestsList;

  @NonNull
  public final View layoutBoost;

  @NonNull
  public final View layoutGoPremium;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Button swipeMoreProfileButton;

  @NonNull
  public final View tvNoInterests;

  protected FragmentInterestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnGoPremium, FrameLayout emptyContainer, RecyclerView interestsList, View layoutBoost,
      View layoutGoPremium, SwipeRefreshLayout swipeLayout, Button swipeMoreProfileButton,
      View tvNoInterests) {
    // Stores each argument as given without checks; the count goes to ViewDataBinding, and
    // FragmentInterestsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoPremium = btnGoPremium;
    this.emptyContainer = emptyContainer;
    this.interestsList = interestsList;
    this.layoutBoost = layoutBoost;
    this.layoutGoPremium = layoutGoPremium;
    this.swipeLayout = swipeLayout;
    this.swipeMoreProfileButton = swipeMoreProfileButton;
    this.tvNoInterests = tvNoInterests;
  }
}
