/*
 * Binds a layout whose only id'd view is a RoundedWebView. mapBindings fills a two-slot array,
 * with the FrameLayout root in slot 0 and the web view in slot 1. No variables or observed fields
 * exist, so the dirty flag only tracks whether a rebind is pending.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentGoPremiumV2BindingImpl extends FragmentGoPremiumV2Binding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.web_view, 1);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentGoPremiumV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the root plus the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentGoPremiumV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.solrolor.views.RoundedWebView) bindings[1]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag; setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending bit before requestRebind schedules the rebind.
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
        // Returns true for any id; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
