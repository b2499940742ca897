/*
 * Binds the allow-access screen's inflated layout to typed view references. A static table maps
 * twenty view ids to array slots 1 to 20, the public constructor has the base class fill a 21-slot
 * array from the view tree, and the private constructor casts each slot into the parent
 * constructor. Nothing in the layout is bound to a variable, so the dirty flag only records
 * whether a rebind was asked for: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.solrolor.databinding;

import android.view.View;

import com.solrolor.R;

public class FragmentVideoChatAllowAccessBindingImpl extends FragmentVideoChatAllowAccessBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Slot 0 is not listed here; it is the slot later cast
     * to ConstraintLayout, so the array needs one more entry than the twenty ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.primary_text_view, 1);
        sViewsWithIds.put(R.id.secondary_text_view, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.camera_tick, 5);
        sViewsWithIds.put(R.id.camera_tick_image_view, 6);
        sViewsWithIds.put(R.id.camera_image_view, 7);
        sViewsWithIds.put(R.id.camera_primary_text_view, 8);
        sViewsWithIds.put(R.id.camera_secondary_text_view, 9);
        sViewsWithIds.put(R.id.microphone_tick, 10);
        sViewsWithIds.put(R.id.microphone_tick_image_view, 11);
        sViewsWithIds.put(R.id.microphone_image_view, 12);
        sViewsWithIds.put(R.id.microphone_primary_text_view, 13);
        sViewsWithIds.put(R.id.microphone_secondary_text_view, 14);
        sViewsWithIds.put(R.id.location_tick, 15);
        sViewsWithIds.put(R.id.location_tick_image_view, 16);
        sViewsWithIds.put(R.id.location_image_view, 17);
        sViewsWithIds.put(R.id.location_primary_text_view, 18);
        sViewsWithIds.put(R.id.location_secondary_text_view, 19);
        sViewsWithIds.put(R.id.allow_all_button, 20);
    }

    public FragmentVideoChatAllowAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 21 must stay above the highest slot in sViewsWithIds, which is 20; adding a
        // view id means raising it too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChatAllowAccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first view passed is slot 20, which the table assigns to R.id.allow_all_button, and
        // the next is slot 7, the camera image view. The 0 says no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.solrolor.views.MyTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            );
        // Clears the tag on this view once the view tree has been mapped into the array.
        this.permissionsContainer.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // By now mDirtyFlags holds its all-ones start value, assigned when super() returned; this
        // call replaces it with the single bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned, not ORed, because this layout tracks only one dirty bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released and after the flag is set, so any rebind it schedules
        // finds the flag already dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
