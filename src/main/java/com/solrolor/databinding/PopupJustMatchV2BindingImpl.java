/*
 * Concrete binding for the match popup. The constructor calls mapBindings to fill a fourteen-slot
 * array from the inflated tree, using sViewsWithIds to put each id-bearing view in its slot, then
 * casts each slot into the base constructor. The layout has no variables or observable fields, so
 * the dirty-flag methods only track whether a rebind is pending. invalidateAll sets one bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public class PopupJustMatchV2BindingImpl extends PopupJustMatchV2Binding {

    /**
     * Id-to-slot table for mapBindings: R.id.btnCancel goes to slot 2, which the constructor casts
     * to ImageView and passes as btnCancel.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_loading_image_view, 1);
        sViewsWithIds.put(R.id.btnCancel, 2);
        sViewsWithIds.put(R.id.textViewMatch, 3);
        sViewsWithIds.put(R.id.textDesc, 4);
        sViewsWithIds.put(R.id.avatarsLayout, 5);
        sViewsWithIds.put(R.id.avatarSelfLayout, 6);
        sViewsWithIds.put(R.id.avatarSelf, 7);
        sViewsWithIds.put(R.id.avatarFriendLayout, 8);
        sViewsWithIds.put(R.id.avatarFriend, 9);
        sViewsWithIds.put(R.id.leftLottieAnimationView, 10);
        sViewsWithIds.put(R.id.rightLottieAnimationView, 11);
        sViewsWithIds.put(R.id.bottomActionLayout, 12);
        sViewsWithIds.put(R.id.sendMessageButton, 13);
    }

    public PopupJustMatchV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PopupJustMatchV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. avatarFriend comes first but
        // from slot 9, and slot 0, which has no entry in the table, becomes mainLayout.
        super(bindingComponent, root, 0
            , (LoadingImageView) bindings[9]
            , (FrameLayout) bindings[8]
            , (LoadingImageView) bindings[7]
            , (FrameLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (LoadingImageView) bindings[1]
            , (FrameLayout) bindings[12]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[10]
            , (FrameLayout) bindings[0]
            , (LottieAnimationView) bindings[11]
            , (RippleButton) bindings[13]
            , (MyTextView) bindings[4]
            , (MyTextView) bindings[3]
            );
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees a pending flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set when the instance is initialized; the constructor's invalidateAll then
     * narrows this to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
