/*
 * Exposes the likes-and-matches row's one id-bearing view, a RecyclerView, as a final field.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_connect_likes_and_matches.xml that have an id, one field each.
 */
public abstract class ItemConnectLikesAndMatchesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes in the RecyclerView it located; nothing here sets an adapter or layout
   * manager on it.
   */
  protected ItemConnectLikesAndMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
