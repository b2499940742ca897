/*
 * Builds the vouchers binding. Seven view ids map to slots 1 to 7, mapBindings fills 8 slots, and
 * the root NestedScrollView in slot 0 is passed to the base constructor as mainScrollView rather
 * than kept in a separate field. The layout has no variables or observable fields, so the binding
 * only keeps a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrolor.R;

public class FragmentVouchersBindingImpl extends FragmentVouchersBinding {

	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutPromoCode, 1);
		sViewsWithIds.put(R.id.promoCodeEditText, 2);
		sViewsWithIds.put(R.id.applyButton, 3);
		sViewsWithIds.put(R.id.vouchersEmptyStateView, 4);
		sViewsWithIds.put(R.id.tv_current_subs_type, 5);
		sViewsWithIds.put(R.id.vouchersList, 6);
		sViewsWithIds.put(R.id.progress_bar, 7);
	}

	public FragmentVouchersBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private FragmentVouchersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base order, so the indices jump: applyButton is slot 3,
		// layoutPromoCode is slot 1, and mainScrollView is the root at slot 0.
		super(bindingComponent, root, 0,
				(com.solrolor.views.RippleButton) bindings[3],
				(android.widget.LinearLayout) bindings[1],
				(androidx.core.widget.NestedScrollView) bindings[0],
				(android.widget.ProgressBar) bindings[7],
				(com.solrolor.views.MyEditText) bindings[2],
				(com.solrolor.views.MyTextView) bindings[5],
				(android.widget.LinearLayout) bindings[4],
				(androidx.recyclerview.widget.RecyclerView) bindings[6]
		);
		// mainScrollView is the root here, so its tag is cleared before setRootTag records this
		// binding on root.
		this.mainScrollView.setTag(null);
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
			// A nonzero value means invalidateAll has run since the last executeBindings.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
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
			// There are no expressions to apply; resetting the flag ends the pending state.
			mDirtyFlags = 0;
		}
	}
}
