/*
 * Holds references to the vouchers screen views: a promo code entry with its apply button, a text
 * for the current subscription type, a list, an empty-state layout, a progress bar and a
 * NestedScrollView. The protected constructor stores each view handed in by a subclass, and the
 * final public fields let the owning screen read them directly.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.views.MyEditText;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentVouchersBinding extends ViewDataBinding {
	public final RippleButton applyButton;
	public final LinearLayout layoutPromoCode;
	public final NestedScrollView mainScrollView;
	public final ProgressBar progressBar;
	public final MyEditText promoCodeEditText;
	public final MyTextView tvCurrentSubsType;
	public final LinearLayout vouchersEmptyStateView;
	public final RecyclerView vouchersList;
	/**
	 * Takes eight views in this exact order. In the implementation mainScrollView is the root from
	 * slot 0, not a separately mapped child.
	 */
	protected FragmentVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
									  RippleButton applyButton, LinearLayout layoutPromoCode,
									  NestedScrollView mainScrollView, ProgressBar progressBar,
									  MyEditText promoCodeEditText, MyTextView tvCurrentSubsType,
									  LinearLayout vouchersEmptyStateView, RecyclerView vouchersList) {
		super(_bindingComponent, _root, _localFieldCount);
		this.applyButton = applyButton;
		this.layoutPromoCode = layoutPromoCode;
		this.mainScrollView = mainScrollView;
		this.progressBar = progressBar;
		this.promoCodeEditText = promoCodeEditText;
		this.tvCurrentSubsType = tvCurrentSubsType;
		this.vouchersEmptyStateView = vouchersEmptyStateView;
		this.vouchersList = vouchersList;
	}
}
