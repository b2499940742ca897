/*
 * Abstract data-binding holder exposing the voucher item's two RippleButtons and four MyTextViews
 * as public final fields, set once by the constructor. A concrete subclass resolves the views and
 * passes them in, and ViewDataBinding runs the rebind cycle.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class VoucherItemBinding extends ViewDataBinding {
  public final RippleButton activateButton;

  public final MyTextView fromTitle;

  public final RippleButton showAlertButton;

  public final MyTextView voucherExpiry;

  public final MyTextView voucherTitle;

  public final MyTextView voucherValueFrom;

  protected VoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RippleButton activateButton, MyTextView fromTitle, RippleButton showAlertButton,
      MyTextView voucherExpiry, MyTextView voucherTitle, MyTextView voucherValueFrom) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateButton = activateButton;
    this.fromTitle = fromTitle;
    this.showAlertButton = showAlertButton;
    this.voucherExpiry = voucherExpiry;
    this.voucherTitle = voucherTitle;
    this.voucherValueFrom = voucherValueFrom;
  }

}
