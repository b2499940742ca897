/*
 * Builds the match search binding from an inflated view tree. The static id table tells
 * mapBindings which slot each view id fills, the private constructor casts each slot into the base
 * class fields, and the root LinearLayout comes from slot 0. The layout declares no variables and
 * no observable fields, so setVariable, onFieldChange and executeBindings have nothing to apply,
 * and the dirty flag only tracks whether a rebind is pending. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings clears it, after which hasPendingBindings reports false.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.solrolor.R;

public class FragmentVideoChatSearchMatchBindingImpl extends FragmentVideoChatSearchMatchBinding {

	/**
	 * Maps a view id to its slot in the bindings array. Slots run from 1 to 21 and slot 0 is kept
	 * for the root, so the array size of 22 in the public constructor must stay one more than the
	 * highest slot.
	 */
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1, with every bit set, until the constructor calls invalidateAll, which narrows
	 * it to 1.
	 */
	private long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar_layout, 1);
		sViewsWithIds.put(R.id.back_button, 2);
		sViewsWithIds.put(R.id.gender_text, 3);
		sViewsWithIds.put(R.id.region_text, 4);
		sViewsWithIds.put(R.id.loading_animation_layout, 5);
		sViewsWithIds.put(R.id.loading_animation, 6);
		sViewsWithIds.put(R.id.pakor_logo, 7);
		sViewsWithIds.put(R.id.searching_for_profiles, 8);
		sViewsWithIds.put(R.id.match_layout, 9);
		sViewsWithIds.put(R.id.match_progress, 10);
		sViewsWithIds.put(R.id.match_avatar, 11);
		sViewsWithIds.put(R.id.match_name, 12);
		sViewsWithIds.put(R.id.match_info, 13);
		sViewsWithIds.put(R.id.skip, 14);
		sViewsWithIds.put(R.id.start, 15);
		sViewsWithIds.put(R.id.match_help_text, 16);
		sViewsWithIds.put(R.id.no_match_layout, 17);
		sViewsWithIds.put(R.id.solrolor_logo, 18);
		sViewsWithIds.put(R.id.no_match_title, 19);
		sViewsWithIds.put(R.id.no_match_info, 20);
		sViewsWithIds.put(R.id.try_again, 21);
	}

	public FragmentVideoChatSearchMatchBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the tree under root and returns 22 slots filled according to the id
		// table, which the private constructor then unpacks.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
	}

	private FragmentVideoChatSearchMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast index must match the table. back_button was put at 2, so bindings[2] is passed
		// as backButton. Reordering the table without updating these indices throws
		// ClassCastException or binds the wrong view.
		super(bindingComponent, root, 0,
				(android.widget.ImageView) bindings[2],
				(android.widget.TextView) bindings[3],
				(com.airbnb.lottie.LottieAnimationView) bindings[6],
				(android.widget.RelativeLayout) bindings[5],
				(com.solrolor.views.LoadingImageView) bindings[11],
				(android.widget.TextView) bindings[16],
				(android.widget.TextView) bindings[13],
				(android.widget.LinearLayout) bindings[9],
				(com.solrolor.views.MyTextView) bindings[12],
				(com.solrolor.views.CircularProgressBar) bindings[10],
				(android.widget.TextView) bindings[20],
				(android.widget.LinearLayout) bindings[17],
				(android.widget.TextView) bindings[19],
				(android.widget.ImageView) bindings[7],
				(android.widget.ImageView) bindings[18],
				(android.widget.TextView) bindings[4],
				(android.widget.TextView) bindings[8],
				(android.widget.Button) bindings[14],
				(android.widget.Button) bindings[15],
				(androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
				(android.widget.Button) bindings[21]
		);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		// Clears the tag on the root layout; setRootTag then stores this binding on root so it can
		// be found from the view later.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules the first rebind.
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
		// No variable ids are declared for this layout, so every id falls to default and the call
		// returns false, telling the caller the variable was not set.
		boolean variableSet = true;
		switch (variableId) {
			default:
				variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change notification ever triggers a rebind.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// With no expressions to evaluate, the only work is clearing the dirty flag under the
			// same lock that invalidateAll and hasPendingBindings use.
			mDirtyFlags = 0;
		}
	}
}
