/*
 * Maps the camera-setup layout into its binding. A five-entry id table gives slots 1 to 5, the
 * base class fills a six-slot array from the view tree, and the constructor casts the slots into
 * the parent's fields. No variables are bound, so the dirty flag only marks and clears a requested
 * rebind.
 */
package com.solrolor.databinding;

import android.view.View;

import com.solrolor.R;

public class FragmentVideoChatCameraSetupBindingImpl extends FragmentVideoChatCameraSetupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filter_button, 1);
        sViewsWithIds.put(R.id.gender_button, 2);
        sViewsWithIds.put(R.id.region_button, 3);
        sViewsWithIds.put(R.id.swipe_to_start_text_view, 4);
        sViewsWithIds.put(R.id.swipe_animation_view, 5);
    }

    public FragmentVideoChatCameraSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the container at 0 plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChatCameraSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes enabledContainer. Slots 5 and 4 appear in reverse table order because the
        // parent lists swipeAnimationView before swipeToStartTextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on the slot-0 container once mapping is done.
        this.enabledContainer.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single bit and asks for a
        // rebind.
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
            // A nonzero value, including the start value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
