/*
 * Builds a FragmentChatBinding from an inflated chat layout. A static table maps view ids to slots
 * in a 33-entry array, mapBindings fills it in one pass over the tree, and the private constructor
 * casts each slot into a superclass field. The included avatar-info view in slot 2 is wrapped in
 * its own binding. Slot 1 holds an unnamed FrameLayout, kept in a private field. With no variables
 * and no observed fields, the only state is a per-instance dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    /**
     * Null, so mapBindings treats the avatar-info include as a plain view. The constructor binds
     * it by hand instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 32 are found by view id. Slot 0 (the root) and slot 1 (a FrameLayout with no
        // id) are found by binding tags, so neither appears here. The highest slot, 32, fixes the
        // array size of 33.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center_avatar_info, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.header_title_container, 4);
        sViewsWithIds.put(R.id.name_text_view, 5);
        sViewsWithIds.put(R.id.typing_text_view, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.shareConversationButton, 8);
        sViewsWithIds.put(R.id.info, 9);
        sViewsWithIds.put(R.id.connect_avatar_view, 10);
        sViewsWithIds.put(R.id.admin_button_layout, 11);
        sViewsWithIds.put(R.id.events_container, 12);
        sViewsWithIds.put(R.id.events_button, 13);
        sViewsWithIds.put(R.id.faq_button, 14);
        sViewsWithIds.put(R.id.contact_us_button, 15);
        sViewsWithIds.put(R.id.main_content_layout, 16);
        sViewsWithIds.put(R.id.remote_background_image_view, 17);
        sViewsWithIds.put(R.id.fading_timer_container, 18);
        sViewsWithIds.put(R.id.iv_clock, 19);
        sViewsWithIds.put(R.id.fading_timer_text_view, 20);
        sViewsWithIds.put(R.id.chat_recycler_view, 21);
        sViewsWithIds.put(R.id.empty_chat_layout, 22);
        sViewsWithIds.put(R.id.chat_input_layout, 23);
        sViewsWithIds.put(R.id.chat_input_layout_2, 24);
        sViewsWithIds.put(R.id.chat_disabled_content, 25);
        sViewsWithIds.put(R.id.chat_disabled_text_view, 26);
        sViewsWithIds.put(R.id.say_hi_flirt_button, 27);
        sViewsWithIds.put(R.id.revive_chat_button, 28);
        sViewsWithIds.put(R.id.unmatch_container, 29);
        sViewsWithIds.put(R.id.unmatch_primary_text_view, 30);
        sViewsWithIds.put(R.id.unmatch_secondary_text, 31);
        sViewsWithIds.put(R.id.lottieAnimationView, 32);
    }
    /**
     * Slot 1 view. It is kept only so its tag can be cleared, and it has no public field in the
     * superclass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Starts with every bit set. After invalidateAll, 0x1 is the only bit in use, and non-zero
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns slots 0 to 32, and a view not present in the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the third argument is slot 2. That
        // slot is wrapped by LayoutCenterAvatarInfoBinding.bind only when it is non-null, which
        // leaves the nullable field null instead of calling bind without a view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , bindings[2] != null ? com.solrolor.databinding.LayoutCenterAvatarInfoBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[25]
            , (com.solrolor.views.MyTextView) bindings[26]
            , (com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout) bindings[23]
            , (com.solrolor.view.newswipe.chatinputlayout.ChatInputLayout2) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.solrolor.views.ConnectAvatarView) bindings[10]
            , (com.solrolor.views.RippleButton) bindings[15]
            , (android.widget.FrameLayout) bindings[0]
            , (com.solrolor.views.EmptyChatLayout) bindings[22]
            , (com.solrolor.views.RippleButton) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (com.solrolor.views.MyTextView) bindings[20]
            , (com.solrolor.views.RippleButton) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.solrolor.views.LoadingImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[32]
            , (android.widget.FrameLayout) bindings[16]
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.LoadingImageView) bindings[17]
            , (com.solrolor.views.RippleButton) bindings[28]
            , (com.solrolor.views.RippleButton) bindings[27]
            , (android.widget.ImageButton) bindings[8]
            , (com.solrolor.views.MyTextView) bindings[6]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[29]
            , (com.solrolor.views.MyTextView) bindings[30]
            , (com.solrolor.views.MyTextView) bindings[31]
            );
        // Clears the mapping tag on the root FrameLayout from slot 0.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // The unnamed FrameLayout carried a mapping tag too, and clearing it leaves that view's
        // tag unused.
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flag word. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, because no expressions exist. Pending stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
