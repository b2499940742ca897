/*
 * Concrete binding for the boost layout whose root is a FrameLayout. It maps views by id into an
 * array and passes all thirteen to the parent constructor, including the root as background. It
 * then tags the root with this binding and marks itself dirty. With no variables or watched
 * fields, a rebind only clears the synchronized dirty flag.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentBoostV2BindingImpl extends FragmentBoostV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so ids start at 1. For example, R.id.minutes__text_view maps to 4,
        // which becomes the minutesTextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.boost_message_primary_text_view, 1);
        sViewsWithIds.put(R.id.boost_message_secondary_text_view, 2);
        sViewsWithIds.put(R.id.countdown_layout, 3);
        sViewsWithIds.put(R.id.minutes__text_view, 4);
        sViewsWithIds.put(R.id.semicolon_text_view, 5);
        sViewsWithIds.put(R.id.seconds_text_view, 6);
        sViewsWithIds.put(R.id.skip_queue_layout, 7);
        sViewsWithIds.put(R.id.regular_boost_layout, 8);
        sViewsWithIds.put(R.id.free_label_text_view, 9);
        sViewsWithIds.put(R.id.super_boost_layout, 10);
        sViewsWithIds.put(R.id.upgrade_to_super_boost_layout, 11);
        sViewsWithIds.put(R.id.boost_again_layout, 12);
    }

    public FragmentBoostV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 gives slots 0 to 12, and the highest mapped slot is 12, for boost_again_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBoostV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, goes first because background sorts first among the parent's
        // parameters. The other slots follow alphabetical field order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[10]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[11]
            );
        // Goes through background because that field is the root here; there is no separate root
        // field.
        this.background.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single defined flag. Any earlier value is overwritten.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested rebind has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id yields true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields the switch has no cases, and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole rebind, because no view properties are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
