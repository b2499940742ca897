/*
 * Binds activity_nps by letting mapBindings collect the root into slot 0 and the sixteen views
 * with ids into slots 1 to 16. Those slots are then passed to ActivityNpsBinding's constructor in
 * its field order. The layout declares no variables and observes no fields, so after the
 * constructor's invalidateAll schedules a rebind, executeBindings only clears the single dirty
 * bit.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds activity_nps (root tag "layout/activity_nps_0"). It declares no variables, so binding only
 * clears the dirty flag.
 */
public class ActivityNpsBindingImpl extends ActivityNpsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 16 are each used once. The array size of 17 passed to mapBindings must
        // stay one more than the highest slot, since the constructor reads bindings[16].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_picker, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.lottie_animation_view, 3);
        sViewsWithIds.put(R.id.continue_button, 4);
        sViewsWithIds.put(R.id.cancel_rating_button, 5);
        sViewsWithIds.put(R.id.cancel_feedback_button, 6);
        sViewsWithIds.put(R.id.send_feedback_button, 7);
        sViewsWithIds.put(R.id.feedback_edit_text, 8);
        sViewsWithIds.put(R.id.share_image, 9);
        sViewsWithIds.put(R.id.feedback_desc_text, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.rating_layout, 12);
        sViewsWithIds.put(R.id.feedback_layout, 13);
        sViewsWithIds.put(R.id.rating_text, 14);
        sViewsWithIds.put(R.id.share_desc_text, 15);
        sViewsWithIds.put(R.id.share_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pulls a slot by the number set in the static table. For example,
        // cancel_feedback_button was given slot 6, so bindings[6] becomes the first argument,
        // cancelFeedbackButton, and number_picker's slot 1 becomes numberPicker.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.solrolor.views.NumberPicker) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag on the root once slot 0 has been filled; setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as set and ignores the value, as there are no variables to store.
     */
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

    /**
     * There is nothing to copy into the views, so a rebind only resets mDirtyFlags to 0, which
     * makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
