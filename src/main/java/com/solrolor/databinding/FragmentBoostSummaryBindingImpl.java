/*
 * Concrete binding for the boost summary layout. One tree walk fills a twelve-slot array by id;
 * the views go to the parent constructor, and the root is tagged with this binding. It then marks
 * itself dirty so a rebind is scheduled. There are no variables or watched fields, so the rebind
 * only clears the synchronized dirty flag.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentBoostSummaryBindingImpl extends FragmentBoostSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. Slot 0 stays the root, so ids start at 1; for
        // example, R.id.container maps to 5, whose view is passed as the container argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.main_background, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.boost_message_primary_text_view, 6);
        sViewsWithIds.put(R.id.badge_layout, 7);
        sViewsWithIds.put(R.id.new_matches_layout, 8);
        sViewsWithIds.put(R.id.chat_requests_layout, 9);
        sViewsWithIds.put(R.id.gifts_received_layout, 10);
        sViewsWithIds.put(R.id.boost_again_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBoostSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 to 11, and the highest mapped slot is 11, for boost_again_layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBoostSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order. badgeLayout sorts first, so
        // bindings[7] leads; then boostAgainLayout takes bindings[11]. A cast to the wrong type
        // fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.solrolor.boost.view.summarybadges.BoostSummaryBadgeLayout) bindings[7]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[11]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (com.solrolor.boost.view.summaryresult.BoostSummaryResultLayout) bindings[8]
            , (com.solrolor.views.MyTextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout. It is kept here because the parent has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag that data binding reads on the root.
        this.mboundView0.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single flag bit.
                mDirtyFlags = 0x1L;
        }
        // Posts the rebind instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is discarded and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a rebind is to clear the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
