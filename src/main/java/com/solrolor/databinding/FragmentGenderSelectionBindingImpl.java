/*
 * Binds the gender selection layout. mapBindings maps the FrameLayout root and eleven id'd views
 * into a 12-slot array, and each slot is cast to its widget type for the base constructor. The
 * binding then registers itself on the root. With no variables or observed fields, invalidateAll
 * only marks a pending rebind and executeBindings only clears it.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentGenderSelectionBindingImpl extends FragmentGenderSelectionBinding {

    /**
     * Maps ids to slots starting at 1. For example, R.id.radio_button_female maps to 9 and
     * R.id.radio_button_male to 8. So bindings[9] is passed where radioButtonFemale is expected,
     * ahead of bindings[8] for radioButtonMale.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.gender_logo, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.dialog_title, 5);
        sViewsWithIds.put(R.id.gender_radio_group, 6);
        sViewsWithIds.put(R.id.radio_button_both, 7);
        sViewsWithIds.put(R.id.radio_button_male, 8);
        sViewsWithIds.put(R.id.radio_button_female, 9);
        sViewsWithIds.put(R.id.done, 10);
        sViewsWithIds.put(R.id.hint_container, 11);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentGenderSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentGenderSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // container (slot 1) is a child RelativeLayout, not the root; the root FrameLayout sits in
        // slot 0.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.RelativeLayout) bindings[1],
                (android.widget.TextView) bindings[5], (android.widget.Button) bindings[10], (android.widget.ImageView) bindings[3],
                (android.widget.RadioGroup) bindings[6], (android.widget.ImageView) bindings[4], (androidx.cardview.widget.CardView) bindings[11],
                (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[9], (android.widget.RadioButton) bindings[8]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the mapping tag; setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit; requestRebind then schedules the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A locked read that matches the locked writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state; no views change.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
