/*
 * Connects one inflated layout to the eleven view fields of FragmentBoostActiveBinding and binds
 * no data variables. The static id table places each of eleven views in a slot from 1 to 11 of the
 * 12-slot array that mapBindings fills, and the root LinearLayout takes slot 0. The private
 * constructor casts the slots into the parent's alphabetically ordered parameters and keeps the
 * root in its own field. Construction ends with invalidateAll. The rebind that follows runs
 * executeBindings, which only clears the dirty flags, so hasPendingBindings returns false after
 * that pass.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentBoostActiveBindingImpl extends FragmentBoostActiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must match the indices the constructor reads, and every slot must be below 12. For
        // example, minutes_text_view is slot 10 but the eighth view argument, because the parent
        // orders parameters alphabetically.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.main_background, 4);
        sViewsWithIds.put(R.id.boost_message_primary_text_view, 5);
        sViewsWithIds.put(R.id.boost_message_secondary_text_view, 6);
        sViewsWithIds.put(R.id.lottie_animation_view, 7);
        sViewsWithIds.put(R.id.countdown_layout, 8);
        sViewsWithIds.put(R.id.semicolon_text_view, 9);
        sViewsWithIds.put(R.id.minutes_text_view, 10);
        sViewsWithIds.put(R.id.seconds_text_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoostActiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots are slot 0 for the root plus eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBoostActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order read here is 5, 6, 2, 8, 1, 7, 4, 10, 11, 9, 3. Each cast must match the
        // layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[10]
            , (com.solrolor.views.MyTextView) bindings[11]
            , (com.solrolor.views.MyTextView) bindings[9]
            , (com.solrolor.views.MyTextView) bindings[3]
            );
        // The root LinearLayout is held only by this class, because the parent declares no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags become 0x1 and a rebind is requested, so the first pass runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes to mDirtyFlags are locked on this binding, the same monitor
                // hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still owed. Before the constructor's
            // invalidateAll, the field starts with every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id returns true, and no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 local fields, so no id matches, and false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is assigned here, and clearing the flags only ends the pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
