/*
 * Exposes the back Button and the RecyclerView as public final fields; FragmentLikeBindingImpl and
 * FragmentLike2023BindingImpl both extend it, so one type serves both layouts.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_like.xml that have an id, one field each.
 */
public abstract class FragmentLikeBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, RecyclerView recyclerView) {
    // Fields are stored as given, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }
}
