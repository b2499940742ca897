/*
 * Binds an inflated fragment_interests tree: the static table assigns eight view ids to slots 1 to
 * 8, and mapBindings returns them with the LinearLayout root in slot 0. The private constructor
 * casts them and forwards them to FragmentInterestsBinding. The constructor then calls
 * invalidateAll, so the dirty flag reads 0x1 until executeBindings sets it to 0; both steps are
 * taken under this instance's lock.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds fragment_interests (root tag "layout/fragment_interests_0"). It declares no variables, so
 * binding only clears the dirty flag.
 */
public class FragmentInterestsBindingImpl extends FragmentInterestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the array mapBindings returns; interests_list at 1 becomes
        // the RecyclerView passed third to the base constructor.
        sViewsWithIds.put(R.id.interests_list, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.btnGoPremium, 3);
        sViewsWithIds.put(R.id.layout_boost, 4);
        sViewsWithIds.put(R.id.swipe_more_profile_button, 5);
        sViewsWithIds.put(R.id.layout_go_premium, 6);
        sViewsWithIds.put(R.id.tv_no_interests, 7);
        sViewsWithIds.put(R.id.empty_container, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInterestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus the 8 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInterestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four slots, 3, 4, 6 and 7, are cast only to View, so any widget class with those ids is
        // accepted; the RecyclerView, SwipeRefreshLayout, Button and FrameLayout casts throw
        // ClassCastException on a mismatch.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, the local field count being 0, so every change id
        // falls through to false.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
