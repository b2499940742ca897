/*
 * Connects the chat_empty_layout layout to the eight view fields of ChatEmptyLayoutBinding and
 * binds no data. The static table assigns each of the eight view ids a slot from 1 to 8 in the
 * array that mapBindings fills, and the root goes to slot 0. The private constructor passes slots
 * 1 to 8 to the parent in alphabetical field order and keeps the root LinearLayout itself. After
 * construction, invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class ChatEmptyLayoutBindingImpl extends ChatEmptyLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads. For example,
        // timestampTextView is slot 1 but the last view argument, and the three gift views are
        // slots 6, 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timestampTextView, 1);
        sViewsWithIds.put(R.id.like_each_other_text_view, 2);
        sViewsWithIds.put(R.id.similarity_text_view, 3);
        sViewsWithIds.put(R.id.fadingMatchInfoTextView, 4);
        sViewsWithIds.put(R.id.oneTouchGiftsLayout, 5);
        sViewsWithIds.put(R.id.one_touch_gift_view1, 6);
        sViewsWithIds.put(R.id.one_touch_gift_view2, 7);
        sViewsWithIds.put(R.id.one_touch_gift_view3, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatEmptyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: one slot for the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatEmptyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-argument mapping runs 4, 2, 6, 7, 8, 5, 3, 1. Each cast must fit the view
        // type in the layout, or a ClassCastException ends construction.
        super(bindingComponent, root, 0
            , (com.solrolor.views.MyTextView) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[2]
            , (com.solrolor.views.LoadingImageView) bindings[6]
            , (com.solrolor.views.LoadingImageView) bindings[7]
            , (com.solrolor.views.LoadingImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[1]
            );
        // The root LinearLayout from slot 0 stays in this class, because the parent has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets flag 0x1 and requests a rebind, so executeBindings runs once before the flags
        // read 0 again.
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
            // While any bit is set, the binding still owes a rebind pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the pass does, and no view receives data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
