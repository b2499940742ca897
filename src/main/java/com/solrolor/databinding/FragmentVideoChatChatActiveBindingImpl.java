/*
 * Maps the active-chat layout into its binding. An eleven-entry id table gives slots 1 to 11, the
 * base class fills a twelve-slot array from the view tree, and the constructor casts each slot
 * into the parent's fields in the parent's parameter order. No variables are bound, so the dirty
 * flag only tracks whether a rebind was requested.
 */
package com.solrolor.databinding;

import android.view.View;

import com.solrolor.R;

public class FragmentVideoChatChatActiveBindingImpl extends FragmentVideoChatChatActiveBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is not listed; it is the ConstraintLayout passed as the parent's root field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_image_view, 1);
        sViewsWithIds.put(R.id.remote_surface_view_renderer, 2);
        sViewsWithIds.put(R.id.local_surface_view_renderer, 3);
        sViewsWithIds.put(R.id.no_face_primary_text_view, 4);
        sViewsWithIds.put(R.id.no_face_secondary_text_view, 5);
        sViewsWithIds.put(R.id.swipe_container, 6);
        sViewsWithIds.put(R.id.toolbar_background, 7);
        sViewsWithIds.put(R.id.name_text_view, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.report_button, 10);
        sViewsWithIds.put(R.id.like_fab, 11);
    }

    public FragmentVideoChatChatActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 plus the eleven ids. Any new slot index must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChatChatActiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order. For example, backButton
        // comes first from slot 9, backgroundImageView next from slot 1, and the ConstraintLayout
        // for the root field comes from slot 0.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.solrolor.views.LoadingImageView) bindings[1]
            , (android.view.View) bindings[11]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        // this.root is the ConstraintLayout field filled from slot 0, while the bare root on the
        // next line is the View parameter of this constructor.
        this.root.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with the single bit and asks for a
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
            // Any nonzero value, including the start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
