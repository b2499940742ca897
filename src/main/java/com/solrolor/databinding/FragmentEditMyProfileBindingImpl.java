/*
 * Binds the profile editing layout. mapBindings maps the root and eleven id'd views into a 12-slot
 * array, and each slot is cast into the base class constructor. Unlike its sibling bindings, it
 * keeps no separate rootLayout field: the root is passed as container, and its tag is cleared
 * through that field. The layout has no variables or observed fields, so invalidateAll and
 * executeBindings only set and clear the flag that hasPendingBindings reports.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentEditMyProfileBindingImpl extends FragmentEditMyProfileBinding {

    /**
     * One slot per id, starting at 1 because the root occupies slot 0. For example, R.id.btnAnswer
     * goes to slot 11 and is passed as btnAnswer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagline_edit_text, 1);
        sViewsWithIds.put(R.id.tagline_remaining_text_view, 2);
        sViewsWithIds.put(R.id.voice_tagline_me_layout, 3);
        sViewsWithIds.put(R.id.height_titled_text_view, 4);
        sViewsWithIds.put(R.id.name_titled_text_view, 5);
        sViewsWithIds.put(R.id.gender_titled_text_view, 6);
        sViewsWithIds.put(R.id.age_titled_text_view, 7);
        sViewsWithIds.put(R.id.info_container, 8);
        sViewsWithIds.put(R.id.layout_questions, 9);
        sViewsWithIds.put(R.id.tv_more_about_myself, 10);
        sViewsWithIds.put(R.id.btnAnswer, 11);
    }

    public FragmentEditMyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentEditMyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0] is the root and is passed as container, which is why this class needs no
        // extra root field.
        super(bindingComponent, root, 0, (com.solrolor.views.TitledTextView) bindings[7], (com.solrolor.views.RippleButton) bindings[11],
                (android.widget.LinearLayout) bindings[0], (com.solrolor.views.TitledTextView) bindings[6],
                (com.solrolor.views.TitledTextView) bindings[4], (android.widget.LinearLayout) bindings[8],
                (android.widget.LinearLayout) bindings[9], (com.solrolor.views.TitledTextView) bindings[5],
                (com.solrolor.views.MyEditText) bindings[1], (com.solrolor.views.MyTextView) bindings[2],
                (com.solrolor.views.MyTextView) bindings[10], (com.solrolor.view.newswipe.voicetagline.VoiceTaglineMeLayout) bindings[3]);
        // Since container is the root, this clears the root's mapping tag before setRootTag
        // attaches this binding to it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags one pending rebind and lets requestRebind schedule it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no binding expressions, so clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 1; zero means nothing is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
