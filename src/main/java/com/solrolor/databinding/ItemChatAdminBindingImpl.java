/*
 * Builds the ItemChatAdminBinding for an item_chat_admin view tree. The static table gives nine
 * view ids slots 1 to 9, the public constructor has mapBindings fill a ten-slot array from the
 * root, and the private constructor casts each slot and passes them in the base class's parameter
 * order. After that the binding only tracks one dirty bit under its own lock. With no variables,
 * executeBindings clears that bit and sets no view.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds item_chat_admin (root tag "layout/item_chat_admin_0"). It declares no variables, so
 * binding only clears the dirty flag.
 */
public class ItemChatAdminBindingImpl extends ItemChatAdminBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor indexes the slot array by these numbers, so changing one value
        // means changing the matching bindings[...] cast.
        sViewsWithIds.put(R.id.expandable_text_view, 1);
        sViewsWithIds.put(R.id.action1_text_view, 2);
        sViewsWithIds.put(R.id.action2_text_view, 3);
        sViewsWithIds.put(R.id.action3_text_view, 4);
        sViewsWithIds.put(R.id.toggle_expand_image_view, 5);
        sViewsWithIds.put(R.id.avatar_image_view, 6);
        sViewsWithIds.put(R.id.actions_layout, 7);
        sViewsWithIds.put(R.id.time_text_view, 8);
        sViewsWithIds.put(R.id.sticker_image_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChatAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the 9 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order: action1 is
        // slot 2, actions_layout is slot 7, avatar is slot 6, the expandable text is slot 1, and
        // the toggle ImageView is slot 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (com.solrolor.views.LoadingImageView) bindings[6]
            , (com.solrolor.views.ExpandableTextView) bindings[1]
            , (com.solrolor.views.LoadingImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared after mapBindings has read it, and setRootTag
        // then stores this binding on the root for later lookup.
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
            // Any nonzero flag means a pass is still due. Only executeBindings resetting the flag
            // to 0 makes this return false.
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
