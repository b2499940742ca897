/*
 * Concrete binding for the region rating item. mapBindings fills a twelve-slot array from the
 * inflated row, using sViewsWithIds for slots 1 to 11, and the constructor passes slot 0 as
 * rootLayout and the rest as typed views. Since no variables or observable fields exist,
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single pending
 * flag.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public class RegionRatingItemBindingImpl extends RegionRatingItemBinding {

    /**
     * Maps each view id to its slot. For example, R.id.tvRankChange goes to slot 11, which is cast
     * to MyTextView and passed last to the base constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ripple, 1);
        sViewsWithIds.put(R.id.layout_item_content, 2);
        sViewsWithIds.put(R.id.tvRank, 3);
        sViewsWithIds.put(R.id.imgAvatar, 4);
        sViewsWithIds.put(R.id.imgRatingBadge, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.tvFact, 7);
        sViewsWithIds.put(R.id.imgProfileLocked, 8);
        sViewsWithIds.put(R.id.layoutRankChange, 9);
        sViewsWithIds.put(R.id.imgRankChange, 10);
        sViewsWithIds.put(R.id.tvRankChange, 11);
    }

    public RegionRatingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: slot 0 plus the eleven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private RegionRatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (MyTextView) bindings[7]
            , (MyTextView) bindings[6]
            , (MyTextView) bindings[3]
            , (MyTextView) bindings[11]
            );
        // Clears the tag on rootLayout after mapping, then setRootTag ties this binding to the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 0x1.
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
        // Returns true for any variableId and stores nothing, as the binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
