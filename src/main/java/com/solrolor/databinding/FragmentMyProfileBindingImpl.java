/*
 * Builds the profile screen binding by walking an inflated view tree once and handing each found
 * view to the base class constructor. A static table maps each view id to a slot in a 35-entry
 * array. mapBindings fills that array with the root at slot 0 and each id'd view at its slot, and
 * the private constructor casts the slots into the base fields. The layout declares no variables
 * or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 holds the root,
        // which has no entry here. For example, the app-version view's id maps to 29, so
        // bindings[29] becomes appVersionTitledText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.profile_completion_button, 3);
        sViewsWithIds.put(R.id.edit_my_photos_container, 4);
        sViewsWithIds.put(R.id.my_rank_layout, 5);
        sViewsWithIds.put(R.id.subscription_layout, 6);
        sViewsWithIds.put(R.id.subscription_primary_text_view, 7);
        sViewsWithIds.put(R.id.subscription_secondary_text_view, 8);
        sViewsWithIds.put(R.id.edit_my_profile_container, 9);
        sViewsWithIds.put(R.id.more_about_myself_layout, 10);
        sViewsWithIds.put(R.id.more_about_myself_text_view, 11);
        sViewsWithIds.put(R.id.more_about_myself_button, 12);
        sViewsWithIds.put(R.id.responsive_layout, 13);
        sViewsWithIds.put(R.id.chat_responsive_not_ready_text_view, 14);
        sViewsWithIds.put(R.id.chat_not_responsive_text_view, 15);
        sViewsWithIds.put(R.id.chat_responsive_text_view, 16);
        sViewsWithIds.put(R.id.chat_responsive_secondary_text_view, 17);
        sViewsWithIds.put(R.id.instagram_layout, 18);
        sViewsWithIds.put(R.id.connect_to_instagram_text_view, 19);
        sViewsWithIds.put(R.id.connect_to_instagram_button, 20);
        sViewsWithIds.put(R.id.instagram_photos_layout, 21);
        sViewsWithIds.put(R.id.facebook_layout, 22);
        sViewsWithIds.put(R.id.facebook_verified_image_view, 23);
        sViewsWithIds.put(R.id.facebook_verified_text_view, 24);
        sViewsWithIds.put(R.id.developer_options_container, 25);
        sViewsWithIds.put(R.id.user_id_titled_text_view, 26);
        sViewsWithIds.put(R.id.email_titled_text_view, 27);
        sViewsWithIds.put(R.id.custom_location_titled_text, 28);
        sViewsWithIds.put(R.id.app_version_titled_text, 29);
        sViewsWithIds.put(R.id.become_premium_switch, 30);
        sViewsWithIds.put(R.id.remote_configs_titled_text, 31);
        sViewsWithIds.put(R.id.device_token_titled_text_view, 32);
        sViewsWithIds.put(R.id.firebase_instance_id_titled_text_view, 33);
        sViewsWithIds.put(R.id.preview_button, 34);
    }
    /**
     * The root FrameLayout, kept so its tag can be cleared; the base class exposes no field for
     * it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: 34 id'd views in slots 1 to 34 plus the root in slot 0. A view
        // added to the table needs this count raised so its slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. Arguments follow the base constructor's order, not slot
        // order, so each index must match the table. For example, chatNotResponsiveTextView takes
        // bindings[15] because its id maps to 15.
        super(bindingComponent, root, 0
            , (com.solrolor.views.TitledTextView) bindings[29]
            , (android.widget.Switch) bindings[30]
            , (com.solrolor.views.MyTextView) bindings[15]
            , (com.solrolor.views.MyTextView) bindings[14]
            , (com.solrolor.views.MyTextView) bindings[17]
            , (com.solrolor.views.MyTextView) bindings[16]
            , (com.solrolor.views.RippleButton) bindings[20]
            , (com.solrolor.views.MyTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (com.solrolor.views.TitledTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (com.solrolor.views.TitledTextView) bindings[32]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (com.solrolor.views.TitledTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (com.solrolor.views.MyTextView) bindings[24]
            , (com.solrolor.views.TitledTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[18]
            , (com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout) bindings[21]
            , (com.solrolor.views.RippleButton) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.solrolor.views.MyTextView) bindings[11]
            , (com.solrolor.views.MyRankLayout) bindings[5]
            , (com.solrolor.views.RippleButton) bindings[34]
            , (com.solrolor.views.AnimatedRippleButton) bindings[3]
            , (com.solrolor.views.TitledTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[7]
            , (com.solrolor.views.MyTextView) bindings[8]
            , (com.solrolor.views.TitledTextView) bindings[26]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Once the root has been mapped, its view tag is set to null so it carries no leftover
        // value from the mapping step.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets DataBindingUtil.getBinding(root) return
        // it later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write, and the read and clear in the other methods, take turns on
        // the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling never runs while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones one, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the id and value are ignored and true is returned for
        // any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because zero observed fields were registered, so no field change triggers a rebind
        // and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so binding only clears the flag.
            // hasPendingBindings then returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
