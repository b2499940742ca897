/*
 * Binds the delete account empty layout. The public constructor walks the inflated tree once
 * through mapBindings, collecting the root and four id'd views into a five-slot array, then casts
 * and hands them to the base class. The layout declares no variables or observed fields. So the
 * dirty flag cycle, where invalidateAll marks and executeBindings clears, only keeps the library's
 * pending-bindings state consistent and never changes a view.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentDeleteAccountEmptyBindingImpl extends FragmentDeleteAccountEmptyBinding {

    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
     * example, R.id.close lands in bindings[2] and is passed as the close argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.hide_button, 3);
        sViewsWithIds.put(R.id.delete_text_view, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentDeleteAccountEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is one root slot plus the four ids registered above. Adding an id to
        // the map means raising this count, so the array has a slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentDeleteAccountEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2], (com.solrolor.views.MyTextView) bindings[4],
                (android.widget.FrameLayout) bindings[1], (com.solrolor.views.RippleButton) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to identify the root. setRootTag then records this
        // binding on the root view so the library can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single pending bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces this with 1. Any nonzero
     * value makes hasPendingBindings report true until executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
