/*
 * Finds the report dialog's views in an inflated root, passes them to
 * FragmentReportVideoChatBinding and keeps the FrameLayout root. The static table maps 11 ids to
 * slots 1 to 11. mapBindings fills a 12-slot array, and the private constructor casts each slot to
 * its parameter type. mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared
 * by executeBindings, each under this object's lock. No variables or observed fields exist, so no
 * view is ever written by a binding pass.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentReportVideoChatBindingImpl extends FragmentReportVideoChatBinding  {

    private static final SparseIntArray sViewsWithIds;
    private @NonNull final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;
    static {
        // Slot 0 is reserved for the root, so 11 mapped ids give the size of 12 passed to
        // mapBindings. Adding a view means adding a new unused slot and raising that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.report_image, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_subtitle, 4);
        sViewsWithIds.put(R.id.details_edittext, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.report_radio_group, 7);
        sViewsWithIds.put(R.id.radio_button_nudity, 8);
        sViewsWithIds.put(R.id.radio_button_harras, 9);
        sViewsWithIds.put(R.id.radio_button_others, 10);
        sViewsWithIds.put(R.id.report, 11);
    }

    public FragmentReportVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentReportVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not slot order. The second
        // argument is bindings[5], from R.id.details_edittext, cast to EditText. The three
        // RadioButtons go in as slots 9, 8 and 10, harras before nudity before others. Because
        // they share a type, putting them in the wrong order would compile and bind the wrong
        // buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            );
        // Slot 0 is cast to FrameLayout, and a differently typed root would throw here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1L replaces the initial -1L or the 0 left by executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, and it runs later rather than within
        // this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1L, reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing arrives here, and false requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; no view changes.
            mDirtyFlags = 0;
        }
    }
}
