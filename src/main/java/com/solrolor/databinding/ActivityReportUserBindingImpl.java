/*
 * Connects one inflated layout to the twelve view fields declared by ActivityReportUserBinding and
 * binds no data variables. The static table gives each of eleven view ids a slot in the array that
 * mapBindings fills, and slot 0 is the root. The private constructor hands those slots to the
 * parent in the parent's alphabetical parameter order, then tags the root and marks the binding
 * dirty. Rebinding only resets the dirty flags, because no view is assigned a value in
 * executeBindings.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class ActivityReportUserBindingImpl extends ActivityReportUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are independent of the parent's parameter order. For example,
        // abusive_behavior_button sits at 5 yet is the first view argument, because the
        // constructor reads bindings[5] first.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
        sViewsWithIds.put(R.id.buttons_container, 3);
        sViewsWithIds.put(R.id.container_first_step, 4);
        sViewsWithIds.put(R.id.abusive_behavior_button, 5);
        sViewsWithIds.put(R.id.inappropriate_photos_button, 6);
        sViewsWithIds.put(R.id.spam_button, 7);
        sViewsWithIds.put(R.id.other_button, 8);
        sViewsWithIds.put(R.id.container_second_step, 9);
        sViewsWithIds.put(R.id.info_edit_text, 10);
        sViewsWithIds.put(R.id.report_user_button, 11);
    }

    public ActivityReportUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 12-slot array is built, one slot for the root and eleven for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityReportUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.solrolor.views.RippleButton) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.solrolor.views.RippleButton) bindings[6]
            , (com.solrolor.views.MyEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (com.solrolor.views.MyTextView) bindings[2]
            , (com.solrolor.views.RippleButton) bindings[8]
            , (com.solrolor.views.RippleButton) bindings[11]
            , (com.solrolor.views.RippleButton) bindings[7]
            , (com.solrolor.views.MyTextView) bindings[1]
            );
        // mainLayout came from slot 0, the root, and its tag is cleared before this binding is
        // attached to the root.
        this.mainLayout.setTag(null);
        setRootTag(root);
        // The dirty flags are set to 0x1 and a rebind is queued, so executeBindings runs once
        // after construction.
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
            // A nonzero value means invalidateAll ran after the last executeBindings. Before the
            // constructor sets 0x1, the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no field change is handled, and false tells the caller not to
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the only work done, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
