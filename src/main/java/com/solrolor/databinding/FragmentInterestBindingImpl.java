/*
 * Binds an inflated fragment_interest tree to FragmentInterestBinding's fields. The static table
 * maps twelve view ids to slots 1 to 12, and mapBindings collects the matching views plus the
 * LinearLayout root in slot 0. The private constructor casts each slot and passes it up.
 * Construction ends with invalidateAll, so hasPendingBindings reports true until executeBindings
 * clears mDirtyFlags; both reads and writes of that flag hold this instance's lock.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds fragment_interest (root tag "layout/fragment_interest_0"). It declares no variables, so
 * binding only clears the dirty flag.
 */
public class FragmentInterestBindingImpl extends FragmentInterestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are array indices, not view ids: mapBindings returns the view with id
        // interest_tabs_layout as bindings[1], which the constructor casts to TabLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interest_tabs_layout, 1);
        sViewsWithIds.put(R.id.footer_empty_text_view, 2);
        sViewsWithIds.put(R.id.message_empty_text_view, 3);
        sViewsWithIds.put(R.id.boost_empty_text_view, 4);
        sViewsWithIds.put(R.id.profiles_container, 5);
        sViewsWithIds.put(R.id.empty_container, 6);
        sViewsWithIds.put(R.id.footer_profiles_text_view, 7);
        sViewsWithIds.put(R.id.see_who_is_interested_text_view, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.my_profile_header, 10);
        sViewsWithIds.put(R.id.tv_text_header, 11);
        sViewsWithIds.put(R.id.iv_image_header, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentInterestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the 12 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentInterestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slots
        // arrive shuffled: bindings[4], then 6, 2, 7, 1 and so on. A view of another class than
        // its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, as the flag mapping below states; setting it marks the
                // single pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; it schedules executeBindings rather than running it in this call.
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
