/*
 * Declares one public final field for each identified view of fragment_interest, covering the
 * header views, the TabLayout, the RecyclerView and the empty-state texts and containers. A
 * subclass constructor supplies every view once through the protected constructor, and since the
 * fields are final they never change after that.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_interest.xml that have an id, one field each.
 */
public abstract class FragmentInterestBinding extends ViewDataBinding {
  @NonNull
  public final TextView boostEmptyTextView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView footerEmptyTextView;

  @NonNull
  public final TextView footerProfilesTextView;

  @NonNull
  public final TabLayout interestTabsLayout;

  @NonNull
  public final ImageView ivImageHeader;

  @NonNull
  public final TextView messageEmptyTextView;

  @NonNull
  public final FrameLayout myProfileHeader;

  @NonNull
  public final FrameLayout profilesContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView seeWhoIsInterestedTextView;

  @NonNull
  public final TextView tvTextHeader;

  /**
   * Parameters run in alphabetical order of field name, which differs from the slot order the
   * subclass reads from: boostEmptyTextView comes first yet takes bindings[4] in
   * FragmentInterestBindingImpl.
   */
  protected FragmentInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boostEmptyTextView, FrameLayout emptyContainer, TextView footerEmptyTextView,
      TextView footerProfilesTextView, TabLayout interestTabsLayout, ImageView ivImageHeader,
      TextView messageEmptyTextView, FrameLayout myProfileHeader, FrameLayout profilesContainer,
      RecyclerView recyclerView, TextView seeWhoIsInterestedTextView, TextView tvTextHeader) {
    // Each argument is stored as given; none is checked here. _localFieldCount is the number of
    // observable fields ViewDataBinding tracks, which FragmentInterestBindingImpl sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostEmptyTextView = boostEmptyTextView;
    this.emptyContainer = emptyContainer;
    this.footerEmptyTextView = footerEmptyTextView;
    this.footerProfilesTextView = footerProfilesTextView;
    this.interestTabsLayout = interestTabsLayout;
    this.ivImageHeader = ivImageHeader;
    this.messageEmptyTextView = messageEmptyTextView;
    this.myProfileHeader = myProfileHeader;
    this.profilesContainer = profilesContainer;
    this.recyclerView = recyclerView;
    this.seeWhoIsInterestedTextView = seeWhoIsInterestedTextView;
    this.tvTextHeader = tvTextHeader;
  }
}
