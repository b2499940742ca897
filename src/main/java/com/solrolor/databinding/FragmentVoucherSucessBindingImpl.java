/*
 * Builds the voucher success binding. The id table puts four views in slots 1 to 4, mapBindings
 * fills 5 slots, and the private constructor casts them into the base class, taking the root
 * RelativeLayout from slot 0. Because the layout has no variables or observable fields, the only
 * state is a dirty flag that invalidateAll sets to 1 and executeBindings resets to 0.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.solrolor.R;

public class FragmentVoucherSucessBindingImpl extends FragmentVoucherSucessBinding {

	private static final SparseIntArray sViewsWithIds;
	/**
	 * Begins at -1, with every bit set, until the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;
	private final RelativeLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.closeButton, 1);
		sViewsWithIds.put(R.id.topTitle, 2);
		sViewsWithIds.put(R.id.vouchersEmptyStateView, 3);
		sViewsWithIds.put(R.id.actionButton, 4);
	}

	public FragmentVoucherSucessBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private FragmentVoucherSucessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The indices must track the table: bindings[4] is actionButton and bindings[1] is
		// closeButton.
		super(bindingComponent, root, 0,
				(com.solrolor.views.RippleButton) bindings[4],
				(android.widget.ImageButton) bindings[1],
				(com.solrolor.views.MyTextView) bindings[2],
				(android.widget.LinearLayout) bindings[3]
		);
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Every id hits default, so false tells the caller that no variable was accepted.
		switch (variableId) {
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
