/*
 * Exposes the connect header row's title view, its only id-bearing view, as a final TextView
 * field.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_connect_header.xml that have an id, one field each.
 */
public abstract class ItemConnectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTextView;

  /**
   * Set once from the subclass; the field cannot be reassigned later.
   */
  protected ItemConnectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }
}
