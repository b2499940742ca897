/*
 * Gives the voucher success screen direct handles to four views: an action RippleButton, a close
 * ImageButton, a title text and an empty-state LinearLayout. The protected constructor only
 * assigns the views that a subclass found in the inflated layout, so each final field is set once
 * per binding.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentVoucherSucessBinding extends ViewDataBinding {
	public final RippleButton actionButton;
	public final ImageButton closeButton;
	public final MyTextView topTitle;
	public final LinearLayout vouchersEmptyStateView;
	protected FragmentVoucherSucessBinding(Object _bindingComponent, View _root, int _localFieldCount,
										   RippleButton actionButton, ImageButton closeButton,
										   MyTextView topTitle, LinearLayout vouchersEmptyStateView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.closeButton = closeButton;
		this.topTitle = topTitle;
		this.vouchersEmptyStateView = vouchersEmptyStateView;
	}
}
