/*
 * Concrete binding for the slot-machine popup. mapBindings fills a four-slot array from the
 * inflated tree, with slots 1 to 3 filled by id through sViewsWithIds and slot 0 used as
 * mainLayout, and the constructor casts them into the base fields. With no variables or observable
 * fields, the flag methods only record whether a rebind is pending.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.RoundedWebView;

public class PopupSlotMachineBindingImpl extends PopupSlotMachineBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.avatar_image_view, 3);
    }

    public PopupSlotMachineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PopupSlotMachineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // avatarImageView is the first base argument but comes from slot 3, where sViewsWithIds
        // puts R.id.avatar_image_view.
        super(bindingComponent, root, 0
            , (LoadingImageView) bindings[3]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RoundedWebView) bindings[2]
            );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit marks the binding dirty; requestRebind then schedules
                // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag with nothing else to apply, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
