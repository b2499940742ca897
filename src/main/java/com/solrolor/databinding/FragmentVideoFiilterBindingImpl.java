/*
 * Builds the filter panel binding. The id table assigns eight views to slots 1 to 8, mapBindings
 * fills nine slots, and the private constructor casts each slot into the base constructor, passing
 * the root FrameLayout from slot 0 last. There is no separate root field here; the tag is cleared
 * through wrapper instead. The binding has no variables or observable fields, so the dirty flag
 * only records a pending rebind between invalidateAll and executeBindings.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solrolor.R;

public class FragmentVideoFiilterBindingImpl extends FragmentVideoFiilterBinding {

	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.filter_layout, 1);
		sViewsWithIds.put(R.id.text_wrapper, 2);
		sViewsWithIds.put(R.id.filter, 3);
		sViewsWithIds.put(R.id.beauty, 4);
		sViewsWithIds.put(R.id.images_wrapper, 5);
		sViewsWithIds.put(R.id.no_filter, 6);
		sViewsWithIds.put(R.id.filter_1, 7);
		sViewsWithIds.put(R.id.filter_2, 8);
	}

	public FragmentVideoFiilterBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private FragmentVideoFiilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Cast order follows the base constructor, not the slots. beauty at slot 4 comes first and
		// filter at slot 3 second, so the indices are not ascending and must change together with
		// the table.
		super(bindingComponent, root, 0,
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[3],
				(android.widget.ImageView) bindings[7],
				(android.widget.ImageView) bindings[8],
				(android.widget.LinearLayout) bindings[1],
				(android.widget.LinearLayout) bindings[5],
				(android.widget.ImageView) bindings[6],
				(android.widget.LinearLayout) bindings[2],
				(android.widget.FrameLayout) bindings[0]
		);
		// Clears the tag on wrapper, then setRootTag stores this binding on root so it can be
		// looked up from the view.
		this.wrapper.setTag(null);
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
		switch (variableId) {
			// No variable ids exist, so any id is reported as not set.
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
