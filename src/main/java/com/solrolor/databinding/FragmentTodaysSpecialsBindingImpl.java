/*
 * Finds the ten views of the specials layout in an inflated root, passes them to
 * FragmentTodaysSpecialsBinding and keeps the FrameLayout root. mapBindings fills an 11-slot array
 * from the static table, and the private constructor casts each slot. A dirty flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings under this object's
 * lock. No variables are bound.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentTodaysSpecialsBindingImpl extends FragmentTodaysSpecialsBinding  {

    private static final SparseIntArray sViewsWithIds;
    private @NonNull final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    static {
        // The ids take slots 1 to 10, and slot 0 is for the root, which gives the size of 11
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.first_row, 5);
        sViewsWithIds.put(R.id.first_avatar_view, 6);
        sViewsWithIds.put(R.id.second_avatar_view, 7);
        sViewsWithIds.put(R.id.second_row, 8);
        sViewsWithIds.put(R.id.third_avatar_view, 9);
        sViewsWithIds.put(R.id.forth_avatar_view, 10);
    }

    public FragmentTodaysSpecialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentTodaysSpecialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. For example, the second is
        // firstAvatarView from bindings[6], R.id.first_avatar_view. The fourth is forthAvatarView
        // from bindings[10], and the fifth is mainContent from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.solrolor.todaysspecials.ui.TodaysSpecialsAvatarView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solrolor.todaysspecials.ui.TodaysSpecialsAvatarView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[2]
            , (android.widget.ScrollView) bindings[4]
            , (com.solrolor.todaysspecials.ui.TodaysSpecialsAvatarView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.solrolor.todaysspecials.ui.TodaysSpecialsAvatarView) bindings[9]
            );
        // The root in slot 0 is a FrameLayout separate from mainContent, which is also a
        // FrameLayout but sits in slot 3.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs once all fields are assigned, so the rebind it requests sees the
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L overwrites whatever value the flag held before.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock and runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial -1L, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so this switch is never reached with a real id, and false
        // requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a binding pass does here; no view is written.
            mDirtyFlags = 0;
        }
    }
}
