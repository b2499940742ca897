/*
 * Builds the typed view references for a chat screen layout. A static table maps view ids to slots
 * in a 29-entry array, mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot and passes it to the superclass constructor. The layout has no
 * variables and observes no fields, so the only runtime state is a per-instance dirty flag.
 * invalidateAll sets that flag and schedules a rebind, and executeBindings clears it. The id table
 * is static and shared by all instances.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentChat2023BindingImpl extends FragmentChat2023Binding  {

    /**
     * A null include table tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indexes in the bindings array. Slot 0 is missing
        // because the root view is found by its binding tag, not by an id. Slots run from 1 to 28,
        // so the array size passed to mapBindings must be one more than the highest slot. Adding a
        // view needs a new entry here, a larger size and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.header_title_container, 2);
        sViewsWithIds.put(R.id.name_text_view, 3);
        sViewsWithIds.put(R.id.typing_text_view, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
        sViewsWithIds.put(R.id.shareConversationButton, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.connect_avatar_view, 8);
        sViewsWithIds.put(R.id.admin_button_layout, 9);
        sViewsWithIds.put(R.id.events_container, 10);
        sViewsWithIds.put(R.id.events_button, 11);
        sViewsWithIds.put(R.id.faq_button, 12);
        sViewsWithIds.put(R.id.contact_us_button, 13);
        sViewsWithIds.put(R.id.main_content_layout, 14);
        sViewsWithIds.put(R.id.remote_background_image_view, 15);
        sViewsWithIds.put(R.id.fading_timer_text_view, 16);
        sViewsWithIds.put(R.id.chat_recycler_view, 17);
        sViewsWithIds.put(R.id.empty_chat_layout, 18);
        sViewsWithIds.put(R.id.chat_input_layout, 19);
        sViewsWithIds.put(R.id.chat_input_layout_2, 20);
        sViewsWithIds.put(R.id.chat_disabled_content, 21);
        sViewsWithIds.put(R.id.chat_disabled_text_view, 22);
        sViewsWithIds.put(R.id.say_hi_flirt_button, 23);
        sViewsWithIds.put(R.id.revive_chat_button, 24);
        sViewsWithIds.put(R.id.unmatch_container, 25);
        sViewsWithIds.put(R.id.unmatch_primary_text_view, 26);
        sViewsWithIds.put(R.id.unmatch_secondary_text, 27);
        sViewsWithIds.put(R.id.lottieAnimationView, 28);
    }

    /**
     * Every bit is set before the constructor body runs, then invalidateAll narrows it to 0x1, the
     * only flag bit this class uses. Any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChat2023BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and stores each view that is listed in
        // sViewsWithIds, or tagged for binding, at its slot. With 29 slots, indexes 0 to 28 are
        // valid, and a view absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Views are passed in the superclass parameter order, not slot order. For example, the first
     * view passed is slot 9 (admin_button_layout), and the root FrameLayout in slot 0 is the tenth
     * view passed. The 0 before them is the observed-field count.
     */
    private FragmentChat2023BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (com.solrolor.views.MyTextView) bindings[22]
            , (com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout) bindings[19]
            , (com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout2) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.solrolor.views.ConnectAvatarView) bindings[8]
            , (com.solrolor.views.RippleButton) bindings[13]
            , (android.widget.FrameLayout) bindings[0]
            , (com.solrolor.views.EmptyChatLayout) bindings[18]
            , (com.solrolor.views.RippleButton) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solrolor.views.MyTextView) bindings[16]
            , (com.solrolor.views.RippleButton) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solrolor.views.LoadingImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[28]
            , (android.widget.FrameLayout) bindings[14]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.LoadingImageView) bindings[15]
            , (com.solrolor.views.RippleButton) bindings[24]
            , (com.solrolor.views.RippleButton) bindings[23]
            , (android.widget.ImageButton) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[4]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[25]
            , (com.solrolor.views.MyTextView) bindings[26]
            , (com.solrolor.views.MyTextView) bindings[27]
            );
        // Clears the tag that marked the root-slot view for mapping, so the tag is free once the
        // slots are filled.
        this.container.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a write from another thread while executeBindings
        // clears it. requestRebind runs outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings next clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused, and false reports
        // that it was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, because there are no expressions to evaluate. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
