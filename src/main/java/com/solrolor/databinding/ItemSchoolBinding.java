/*
 * Exposes the single id-bearing TextView of item_school as a public final field, set once through
 * the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_school.xml that have an id, one field each.
 */
public abstract class ItemSchoolBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    // The view is stored without a null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
