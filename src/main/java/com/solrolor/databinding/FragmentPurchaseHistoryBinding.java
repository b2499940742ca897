/*
 * Keeps final references to the views of a purchase-history screen, including a list, a progress
 * bar and a promo-code area, so callers use fields instead of id lookups. The protected
 * constructor hands the binding component, root and observed-field count to ViewDataBinding, then
 * only stores the views a subclass passes in. Nothing here reads or changes the views.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.views.MyEditText;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout layoutPromoCode;

  /**
   * FragmentPurchaseHistoryBindingImpl passes bindings[0] here, so this scroll view is also the
   * binding's root view.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyEditText promoCodeEditText;

  @NonNull
  public final RippleButton redeemButton;

  @NonNull
  public final MyTextView tvAllPurhases;

  @NonNull
  public final MyTextView tvCurrentSubsType;

  @NonNull
  public final MyTextView tvPromoCodeError;

  /**
   * Views are matched by position. The last three parameters are all MyTextView, so reordering
   * them still compiles but swaps the texts.
   */
  protected FragmentPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView historyList, LinearLayout layoutPromoCode,
      NestedScrollView mainScrollView, ProgressBar progressBar, MyEditText promoCodeEditText,
      RippleButton redeemButton, MyTextView tvAllPurhases, MyTextView tvCurrentSubsType,
      MyTextView tvPromoCodeError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyList = historyList;
    this.layoutPromoCode = layoutPromoCode;
    this.mainScrollView = mainScrollView;
    this.progressBar = progressBar;
    this.promoCodeEditText = promoCodeEditText;
    this.redeemButton = redeemButton;
    this.tvAllPurhases = tvAllPurhases;
    this.tvCurrentSubsType = tvCurrentSubsType;
    this.tvPromoCodeError = tvPromoCodeError;
  }
}
