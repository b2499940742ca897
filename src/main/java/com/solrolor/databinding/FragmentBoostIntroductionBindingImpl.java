/*
 * Concrete binding for the boost introduction layout. It walks the inflated tree once, collects
 * the views into an array by id, hands them to the parent constructor, and then marks itself dirty
 * so a rebind is scheduled. It has no variables and watches no fields, so a rebind only clears the
 * dirty flag. That flag is its only mutable state, and every read or write of it synchronizes on
 * the instance.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentBoostIntroductionBindingImpl extends FragmentBoostIntroductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so ids start
        // at 1; for example, R.id.close maps to 2, and bindings[2] becomes the close field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.main_background, 4);
        sViewsWithIds.put(R.id.boost_message_primary_text_view, 5);
        sViewsWithIds.put(R.id.boost_message_secondary_text_view, 6);
        sViewsWithIds.put(R.id.regular_boost_layout, 7);
        sViewsWithIds.put(R.id.regular_boost_text_view, 8);
        sViewsWithIds.put(R.id.free_label_container, 9);
        sViewsWithIds.put(R.id.tvFreeLabel, 10);
        sViewsWithIds.put(R.id.super_boost_layout, 11);
        sViewsWithIds.put(R.id.super_boost_text_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoostIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot, 12, so the array spans slots 0 through 12. An id
        // mapped above 12 needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBoostIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order, so each
        // cast must pair a slot with the matching parameter. bindings[5] is the first argument
        // because it holds boost_message_primary_text_view.
        super(bindingComponent, root, 0
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[7]
            , (com.solrolor.views.MyTextView) bindings[8]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[11]
            , (com.solrolor.views.MyTextView) bindings[12]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[10]
            );
        // Slot 0 is always the root view that was passed in, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding reads while mapping the tree, so the root no longer
        // carries it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines. It replaces the all-ones starting
                // value, and either value reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind was requested and executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so every id reports success and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so there are no cases. Returning false means a field
        // change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
