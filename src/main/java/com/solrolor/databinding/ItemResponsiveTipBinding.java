/*
 * Exposes the cancel button and tip text of item_responsive_tip as public final fields, assigned
 * once by a subclass through the protected constructor.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_responsive_tip.xml that have an id, one field each.
 */
public abstract class ItemResponsiveTipBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView tipTextView;

  protected ItemResponsiveTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView tipTextView) {
    // Views are stored exactly as passed, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.tipTextView = tipTextView;
  }
}
