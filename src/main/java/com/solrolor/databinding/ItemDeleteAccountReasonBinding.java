/*
 * Exposes the delete-account reason row's toggle, a RadioButton that is its only id-bearing view,
 * as a final field.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_delete_account_reason.xml that have an id, one field each.
 */
public abstract class ItemDeleteAccountReasonBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton toggleRadioButton;

  /**
   * Assigned once from the subclass, after the super call has set up ViewDataBinding.
   */
  protected ItemDeleteAccountReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton toggleRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleRadioButton = toggleRadioButton;
  }
}
