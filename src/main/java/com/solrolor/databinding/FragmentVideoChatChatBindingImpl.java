/*
 * Maps the main video-chat layout into its binding. A 27-entry id table assigns slots 1 to 27, the
 * base class fills a 28-slot array from the view tree, and the private constructor casts each slot
 * into the parent's constructor in the parent's alphabetical parameter order. No variables are
 * bound to this layout, so the dirty flag only records a requested rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.solrolor.databinding;

import android.view.View;

import com.solrolor.R;

public class FragmentVideoChatChatBindingImpl extends FragmentVideoChatChatBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings. Slot 0 is not listed; it is the FrameLayout later
     * passed as the parent's root field.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background_container, 1);
        sViewsWithIds.put(R.id.preview_image_view, 2);
        sViewsWithIds.put(R.id.match_layout, 3);
        sViewsWithIds.put(R.id.match_text, 4);
        sViewsWithIds.put(R.id.matched_animation_view, 5);
        sViewsWithIds.put(R.id.main_container, 6);
        sViewsWithIds.put(R.id.no_face_container, 7);
        sViewsWithIds.put(R.id.no_face_primary_text_view, 8);
        sViewsWithIds.put(R.id.no_face_secondary_text_view, 9);
        sViewsWithIds.put(R.id.countdown_animation_view, 10);
        sViewsWithIds.put(R.id.like_animation_view, 11);
        sViewsWithIds.put(R.id.local_surface_view_renderer, 12);
        sViewsWithIds.put(R.id.fading_edge_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.loading_primary_text_view, 15);
        sViewsWithIds.put(R.id.loading_secondary_text_view, 16);
        sViewsWithIds.put(R.id.swipe_to_search_new_profile_text_view, 17);
        sViewsWithIds.put(R.id.swipe_animation_view, 18);
        sViewsWithIds.put(R.id.toolbar_background, 19);
        sViewsWithIds.put(R.id.name_background, 20);
        sViewsWithIds.put(R.id.avatar_image_view, 21);
        sViewsWithIds.put(R.id.name_text_view, 22);
        sViewsWithIds.put(R.id.back_button, 23);
        sViewsWithIds.put(R.id.report_button, 24);
        sViewsWithIds.put(R.id.disable_audio_button, 25);
        sViewsWithIds.put(R.id.enable_audio_button, 26);
        sViewsWithIds.put(R.id.like_fab, 27);
    }

    public FragmentVideoChatChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 28 must stay above the highest slot in the table, which is 27; adding a view
        // id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentVideoChatChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // avatarImageView comes first from slot 21 (R.id.avatar_image_view), backButton from slot
        // 23, and backgroundContainer from slot 1. The root field takes slot 0, and the last
        // argument, toolbarBackground, takes slot 19. The 0 says no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.solrolor.views.LoadingImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (org.webrtc.SurfaceViewRenderer) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (com.solrolor.views.MyTextView) bindings[22]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.solrolor.views.LoadingImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[19]
            );
        // this.root is the FrameLayout field filled from slot 0, while the bare root on the next
        // line is this constructor's View parameter.
        this.root.setTag(null);
        // Records this binding on the root view, so the binding can be looked up from that view.
        setRootTag(root);
        // By now mDirtyFlags holds its all-ones start value; this call replaces it with the single
        // bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not ORed, because there is only one dirty bit.
                mDirtyFlags = 0x1L;
        }
        // Runs once the flag is set and the lock is released, so any scheduled rebind sees the
        // dirty flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value counts as pending, so a new instance reports pending bindings until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is the entire rebind. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
