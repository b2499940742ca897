/*
 * Holds the two TextViews of a history row as final public fields. HistoryItemBindingImpl finds
 * them in the inflated view tree and passes them in through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of history_item.xml that have an id, one field each.
 */
public abstract class HistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPlan;

  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExpiry, TextView tvPlan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExpiry = tvExpiry;
    this.tvPlan = tvPlan;
  }
}
