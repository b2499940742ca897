/*
 * Builds a FragmentContactUsBinding from its inflated layout. A static table maps view ids to
 * slots 1 to 8 of a 9-entry array, mapBindings fills it, and the constructor casts those eight
 * slots into the superclass fields. The root LinearLayout in slot 0 has no public field and is
 * kept privately. A per-instance dirty flag is set by invalidateAll and cleared by
 * executeBindings, as the layout has no variables or observed fields.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentContactUsBindingImpl extends FragmentContactUsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is absent because the root is found by its binding tag. The highest slot, 8,
        // gives the array size of 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.cta_button, 4);
        sViewsWithIds.put(R.id.primary_text_view, 5);
        sViewsWithIds.put(R.id.spinner_container, 6);
        sViewsWithIds.put(R.id.selection_text_view, 7);
        sViewsWithIds.put(R.id.secondary_text_view, 8);
    }
    /**
     * The root view from slot 0. It is not passed to the superclass, so this field is its only
     * typed reference here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 are valid, and a view missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order. For example, the first
        // argument is slot 2 and the last is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.solrolor.views.RippleButton) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[8]
            , (com.solrolor.views.MyTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's mapping tag, freeing it for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag write is locked, and requestRebind runs after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. hasPendingBindings then reports false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
