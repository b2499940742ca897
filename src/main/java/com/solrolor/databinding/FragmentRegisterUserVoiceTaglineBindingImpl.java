/*
 * Finds the six views of the voice-tagline layout in an inflated root, passes them to
 * FragmentRegisterUserVoiceTaglineBinding and keeps the RelativeLayout root. mapBindings fills a
 * 7-slot array from the static id table, and the private constructor casts each slot to its
 * parameter type. mDirtyFlags then goes through the usual cycle: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, all under this object's lock.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentRegisterUserVoiceTaglineBindingImpl extends FragmentRegisterUserVoiceTaglineBinding  {

    private static final SparseIntArray sViewsWithIds;
    private @NonNull final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;
    static {
        // The table uses slots 1 to 6, with slot 0 for the root, which gives the array size of 7
        // below. R.id.voice_tagline_Layout keeps the capital L of its resource name, and the R
        // field must match it exactly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title_text_view, 2);
        sViewsWithIds.put(R.id.message_text_view, 3);
        sViewsWithIds.put(R.id.skip_text_view, 4);
        sViewsWithIds.put(R.id.permission_text, 5);
        sViewsWithIds.put(R.id.voice_tagline_Layout, 6);
    }

    public FragmentRegisterUserVoiceTaglineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentRegisterUserVoiceTaglineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // messageTextView receives bindings[3], filled from R.id.message_text_view, while
        // titleTextView receives bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[5]
            , (com.solrolor.views.RippleButton) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[2]
            , (com.solrolor.view.newswipe.voicetagline.VoiceTaglineLayout) bindings[6]
            );
        // Here slot 0 is cast to RelativeLayout. If the layout's root were another type,
        // construction would throw.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes after all fields are set, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, and the library runs executeBindings later
        // rather than here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored; there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
