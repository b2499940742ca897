/*
 * Builds the purchase-history binding from an inflated tree whose root is itself a bound view.
 * mapBindings fills a 9-entry array, with the root in slot 0 and eight id'd views in slots 1 to 8
 * as the static table gives. The private constructor casts each slot into the base class fields.
 * No separate root field is kept, because the root arrives as mainScrollView. The layout has no
 * variables or observed fields, so the dirty flag only marks a pending rebind.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentPurchaseHistoryBindingImpl extends FragmentPurchaseHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids appear in both snake_case and camelCase, as the layout names them. Each maps to one
        // slot; for example, historyList maps to 7, and that slot becomes the first constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_current_subs_type, 1);
        sViewsWithIds.put(R.id.layoutPromoCode, 2);
        sViewsWithIds.put(R.id.tvPromoCodeError, 3);
        sViewsWithIds.put(R.id.promoCodeEditText, 4);
        sViewsWithIds.put(R.id.redeemButton, 5);
        sViewsWithIds.put(R.id.tvAllPurhases, 6);
        sViewsWithIds.put(R.id.historyList, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    public FragmentPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight id'd views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to mainScrollView, so the root element's type must stay NestedScrollView for
        // this cast to succeed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[8]
            , (com.solrolor.views.MyEditText) bindings[4]
            , (com.solrolor.views.RippleButton) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[1]
            , (com.solrolor.views.MyTextView) bindings[3]
            );
        // Clears the root's tag through the base field, since no separate root reference exists in
        // this class.
        this.mainScrollView.setTag(null);
        setRootTag(root);
        // Sets the pending flag to 1 and schedules the first rebind.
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
            // Nothing to bind, so only the pending flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
