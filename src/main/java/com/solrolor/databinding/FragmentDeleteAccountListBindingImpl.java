/*
 * Wires the delete account list layout to its binding. mapBindings scans the inflated tree into a
 * 13-slot array, and the private constructor casts each slot to its widget type and passes it to
 * the base class. The binding then registers itself on the root. No variables or observed fields
 * exist, so the flag set by invalidateAll and cleared by executeBindings drives only the
 * pending-bindings state, and a rebind never updates a view.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentDeleteAccountListBindingImpl extends FragmentDeleteAccountListBinding {

    /**
     * Slot 0 holds the root, so ids start at 1. For example, R.id.other_reason_edit_text maps to
     * 12, so bindings[12] is cast to MyEditText and becomes otherReasonEditText.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.cancel_text_view, 4);
        sViewsWithIds.put(R.id.cta_button, 5);
        sViewsWithIds.put(R.id.message_text_view, 6);
        sViewsWithIds.put(R.id.primary_text_view, 7);
        sViewsWithIds.put(R.id.secondary_empty_view, 8);
        sViewsWithIds.put(R.id.secondary_text_view, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.user_input_container, 11);
        sViewsWithIds.put(R.id.other_reason_edit_text, 12);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDeleteAccountListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentDeleteAccountListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the real widget at that id in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0, (com.solrolor.views.MyTextView) bindings[4], (android.widget.FrameLayout) bindings[2],
                (com.solrolor.views.RippleButton) bindings[5], (android.widget.FrameLayout) bindings[1],
                (com.solrolor.views.MyTextView) bindings[6], (com.solrolor.views.MyEditText) bindings[12],
                (com.solrolor.views.MyTextView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[10], (android.view.View) bindings[8],
                (com.solrolor.views.MyTextView) bindings[9], (com.solrolor.views.MyTextView) bindings[3], (android.widget.FrameLayout) bindings[11]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that identified the root during mapping; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the binding as needing a rebind before requestRebind schedules it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables; returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so executing bindings only clears the flag and ends the
        // pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
