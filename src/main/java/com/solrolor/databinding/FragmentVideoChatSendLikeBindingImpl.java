/*
 * Builds the send-like binding from an inflated tree. An id table fills seven slots, slot 0 holds
 * the root ConstraintLayout, and the cast views are handed to the base constructor. With no
 * variables or observable fields, the binding's only state is the dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solrolor.R;

public class FragmentVideoChatSendLikeBindingImpl extends FragmentVideoChatSendLikeBinding {

	/**
	 * Ids map to slots 1 to 7, so mapBindings is asked for 8 slots.
	 */
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.avatar_image_view, 1);
		sViewsWithIds.put(R.id.like_animation, 2);
		sViewsWithIds.put(R.id.like_primary_text_view, 3);
		sViewsWithIds.put(R.id.like_secondary_text_view, 4);
		sViewsWithIds.put(R.id.like_button, 5);
		sViewsWithIds.put(R.id.skip_button, 6);
		sViewsWithIds.put(R.id.like_footer_text_view, 7);
	}

	public FragmentVideoChatSendLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	private FragmentVideoChatSendLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the base class order, not slot order. like_button is slot 5 but third
		// in the list, and like_footer_text_view is slot 7 but fourth.
		super(bindingComponent, root, 0,
				(com.solrolor.views.LoadingImageView) bindings[1],
				(com.airbnb.lottie.LottieAnimationView) bindings[2],
				(android.widget.TextView) bindings[5],
				(android.widget.TextView) bindings[7],
				(android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[6]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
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
		// Returns false for every id, since the layout declares no variables.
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
			// There is nothing to bind, so clearing the flag is the whole of the work.
			mDirtyFlags = 0;
		}
	}
}
