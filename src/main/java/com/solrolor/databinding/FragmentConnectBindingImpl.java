/*
 * Builds a FragmentConnectBinding from its inflated layout. A static id table assigns views to
 * slots in an 11-entry array, and mapBindings fills the array. The private constructor casts each
 * slot into the superclass fields and binds the included search layout from slot 2 through
 * MatchSearchLayoutBinding. Slot 1, a FrameLayout with no id, is kept privately. A single dirty
 * flag is set by invalidateAll and cleared by executeBindings, since the layout has no variables
 * or observed fields.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentConnectBindingImpl extends FragmentConnectBinding  {

    /**
     * Null, so the search include is mapped as a plain view and bound in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 come from ids. The root CoordinatorLayout (slot 0) and the FrameLayout in
        // slot 1 are found by binding tags, so the array needs 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_layout, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 4);
        sViewsWithIds.put(R.id.actionbar, 5);
        sViewsWithIds.put(R.id.tv_header, 6);
        sViewsWithIds.put(R.id.bannerLogo2023, 7);
        sViewsWithIds.put(R.id.layout_boost, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
    }
    /**
     * Slot 1 view. It is held only to clear its tag and has no public field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * All bits are set at first. invalidateAll then leaves only 0x1, and non-zero means a rebind
     * is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConnectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 10 are valid, and a view missing from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentConnectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. Slot 2 is wrapped only when present, so the
        // nullable searchLayout field gets null rather than a bind on a missing view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , bindings[2] != null ? com.solrolor.databinding.MatchSearchLayoutBinding.bind((View) bindings[2]) : null
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (com.solrolor.views.MyTextView) bindings[6]
            );
        // Clears the mapping tag on the root view from slot 0.
        this.connectBackground.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag against writes from other threads. The rebind is requested outside the
        // lock.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because there is nothing to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
