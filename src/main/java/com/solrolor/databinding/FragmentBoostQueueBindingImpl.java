/*
 * Concrete binding for the boost queue layout. It maps views by id into an array, passes them to
 * the parent constructor, tags the root with this binding and marks itself dirty. With no
 * variables or watched fields, a rebind only clears the dirty flag, which is synchronized on the
 * instance.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentBoostQueueBindingImpl extends FragmentBoostQueueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root. For example, R.id.skip_queue_layout maps to
        // 7, which becomes the skipQueueLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.main_background, 4);
        sViewsWithIds.put(R.id.boost_message_primary_text_view, 5);
        sViewsWithIds.put(R.id.boost_message_secondary_text_view, 6);
        sViewsWithIds.put(R.id.skip_queue_layout, 7);
        sViewsWithIds.put(R.id.upgrade_to_super_boost_layout, 8);
        sViewsWithIds.put(R.id.upgrade_boost_text_view, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoostQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9. A new id mapped to slot 10 would need this count raised to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBoostQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pair slots with the parent's alphabetical parameters. bindings[9] comes before
        // bindings[8] because upgradeBoostTextView sorts before upgradeToSuperBoostLayout.
        super(bindingComponent, root, 0
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[7]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[9]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[8]
            );
        // Slot 0 is the root view itself, cast to LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which data binding reads while mapping.
        this.mboundView0.setTag(null);
        // Lets this binding be retrieved later from the root view.
        setRootTag(root);
        // Ensures a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings next clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the field count passed up is 0, so there is nothing to react to.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag ends the pending state. This binding writes no view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
