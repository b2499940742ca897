/*
 * Binds an inflated layout to typed view fields and has no data variables to bind. mapBindings
 * walks the root's view tree and fills a 12-slot array, using the static id table to place each
 * view that has an id, while slot 0 holds the root. The private constructor casts each slot into
 * the parent class's constructor in that class's parameter order. Construction ends with
 * invalidateAll, which sets one dirty bit and schedules a rebind. executeBindings later only
 * clears the bits, so hasPendingBindings turns false once that pass runs.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class ActivityRegionRatingListBindingImpl extends ActivityRegionRatingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array slot the private constructor reads, so a change here must be
        // matched there. For example, btnGoPremium at 11 is cast to RippleButton as the second
        // argument, and every slot must stay below the 12 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvSubHeader, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.regionRatingList, 5);
        sViewsWithIds.put(R.id.tvNoRegionRating, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.goPremiumLayout, 8);
        sViewsWithIds.put(R.id.imgBlur, 9);
        sViewsWithIds.put(R.id.tvUnlockRegionRatingList, 10);
        sViewsWithIds.put(R.id.btnGoPremium, 11);
    }

    public ActivityRegionRatingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers slot 0 for the root plus the 11 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegionRatingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.solrolor.views.RippleButton) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[2]
            , (com.solrolor.views.MyTextView) bindings[10]
            );
        // The root layout's tag is cleared before setRootTag attaches this binding to the root
        // view.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // This sets dirty flag 0x1 and requests a rebind, so the first pass still runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // under the same monitor.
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
        // Any variable id is reported as set, nothing is stored, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no id matches, nothing is observed and no
        // change requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value here, so clearing the flags only marks the scheduled rebind
            // as finished.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
