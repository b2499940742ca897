/*
 * Builds the filters binding. mapBindings fills a 10-slot array from the inflated tree. The
 * private constructor casts the slots to widget types for the base class, keeps the LinearLayout
 * root and attaches itself to it. No variables or observed fields are declared, so the dirty flag
 * only records that a rebind is pending between invalidateAll and executeBindings.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentFiltersBindingImpl extends FragmentFiltersBinding {

    /**
     * Maps each id to a slot, with slot 0 left for the root. For example, R.id.progress maps to 9,
     * so bindings[9] becomes the ProgressBar progress field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.gender_titled_text_view, 2);
        sViewsWithIds.put(R.id.age_text_view, 3);
        sViewsWithIds.put(R.id.age_seekbar_container, 4);
        sViewsWithIds.put(R.id.purchasable_height_seekbar, 5);
        sViewsWithIds.put(R.id.city_titled_text_view, 6);
        sViewsWithIds.put(R.id.country_titled_text_view, 7);
        sViewsWithIds.put(R.id.country_go_premium_text_view, 8);
        sViewsWithIds.put(R.id.progress, 9);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to fit the base class's alphabetical parameters. For example,
        // ageSeekbarContainer comes first but lives in slot 4.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (com.solrolor.views.MyTextView) bindings[3],
                (com.solrolor.views.TitledTextView) bindings[6], (android.widget.ScrollView) bindings[1],
                (com.solrolor.views.MyTextView) bindings[8], (com.solrolor.views.TitledTextView) bindings[7],
                (com.solrolor.views.TitledTextView) bindings[2], (android.widget.ProgressBar) bindings[9],
                (com.solrolor.views.PurchasableHeightSeekBar) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock that invalidateAll and executeBindings use when writing the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so it returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flag; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
