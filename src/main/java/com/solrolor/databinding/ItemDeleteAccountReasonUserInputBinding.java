/*
 * Holds final references to the three id-bearing views of the user-input delete reason row: an
 * EditText, a hint TextView and a CheckBox kept in the field toggleRadioButton. A subclass locates
 * these views and passes them in once.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_delete_account_reason_user_input.xml that have an id, one field each.
 */
public abstract class ItemDeleteAccountReasonUserInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final CheckBox toggleRadioButton;

  /**
   * Each view arrives already cast, so a type mismatch surfaces in the subclass rather than here.
   */
  protected ItemDeleteAccountReasonUserInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView hintTextView, CheckBox toggleRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.hintTextView = hintTextView;
    this.toggleRadioButton = toggleRadioButton;
  }
}
