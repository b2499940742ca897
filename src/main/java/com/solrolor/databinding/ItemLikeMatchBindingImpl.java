/*
 * Maps the item_like_match views into ItemLikeMatchBinding and runs a dirty-flag cycle that writes
 * no view, as the layout binds no variables. mapBindings fills six slots from the id table, and
 * the private constructor casts them into the superclass fields. invalidateAll marks the binding
 * dirty until executeBindings clears it.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds item_like_match (root tag "layout/item_like_match_0"). It declares no variables, so
 * binding only clears the dirty flag.
 */
public class ItemLikeMatchBindingImpl extends ItemLikeMatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the field order: iv_bg_like_item is slot 1 although
        // ivBgLikeItem is the third superclass argument, and iv_like is slot 5 but the fourth
        // argument.
        sViewsWithIds.put(R.id.iv_bg_like_item, 1);
        sViewsWithIds.put(R.id.connect_avatar_view, 2);
        sViewsWithIds.put(R.id.container_like, 3);
        sViewsWithIds.put(R.id.tv_like, 4);
        sViewsWithIds.put(R.id.iv_like, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLikeMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the 5 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLikeMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so onFieldChange has nothing to handle and returns
        // false for any id.
        super(bindingComponent, root, 0
            , (com.solrolor.views.ConnectAvatarView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's lookup tag is cleared once mapping is done, and setRootTag ties this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is held under the lock so it never interleaves with the reset in
        // executeBindings; 0x1 is the only flag bit.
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
