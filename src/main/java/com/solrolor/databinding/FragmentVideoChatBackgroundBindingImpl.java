/*
 * Maps the background layout's views into the binding. A three-entry id table assigns slots 1 to
 * 3, the base class fills a four-slot array from the view tree, and the constructor casts the
 * slots into the parent's fields. The FrameLayout in slot 0 is kept in a private field of this
 * class. No variables are bound, so the dirty-flag methods only record and clear a requested
 * rebind.
 */
package com.solrolor.databinding;

import android.view.View;

import com.solrolor.R;

public class FragmentVideoChatBackgroundBindingImpl extends FragmentVideoChatBackgroundBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profile_image_view, 1);
        sViewsWithIds.put(R.id.profile_surface_view_renderer, 2);
        sViewsWithIds.put(R.id.match_surface_view_renderer, 3);
    }
    /**
     * Slot 0 has no field in the parent, so it is held here; the only use shown is clearing its
     * tag.
     */
    private final android.widget.FrameLayout mboundView0;

    public FragmentVideoChatBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the FrameLayout at 0 plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChatBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes first because the parent takes matchSurfaceViewRenderer first. The profile
        // image view and the profile renderer follow from slots 1 and 2.
        super(bindingComponent, root, 0
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (com.solrolor.views.LoadingImageView) bindings[1]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists here.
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
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
