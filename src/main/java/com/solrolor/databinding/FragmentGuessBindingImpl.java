/*
 * Ties an inflated fragment_guess view tree to typed fields: the static table gives each view id a
 * slot, mapBindings fills an array of that size, and the private constructor hands the views to
 * FragmentGuessBinding and keeps the LinearLayout root. The constructor ends with invalidateAll,
 * so a new binding starts with one pending rebind. mDirtyFlags is read and written only under this
 * instance's lock. It records whether executeBindings has run since the last invalidateAll, which
 * is what hasPendingBindings reports.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrolor.R;

/**
 * Binds fragment_guess (root tag "layout/fragment_guess_0"). It declares no variables, so binding
 * only clears the dirty flag.
 */
public class FragmentGuessBindingImpl extends FragmentGuessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array mapBindings returns, so the view
        // with id self_guess_tutorial_view lands in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.self_guess_tutorial_view, 1);
        sViewsWithIds.put(R.id.stories_progress_view, 2);
        sViewsWithIds.put(R.id.guess_tutorial_view, 3);
        sViewsWithIds.put(R.id.verticalviewpager, 4);
        sViewsWithIds.put(R.id.points_text_view, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.progress, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.header_title_text_view, 9);
        sViewsWithIds.put(R.id.guess_result_view, 10);
        sViewsWithIds.put(R.id.pointsAnimationView, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGuessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGuessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order, not slot order: the first is
        // bindings[6] (back_button) and the last is bindings[4] (verticalviewpager). A view whose
        // class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (com.solrolor.guess.v4.GuessResultView) bindings[10]
            , (com.solrolor.guess.v4.GuessTutorialView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.solrolor.views.PointsAnimationView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.solrolor.guess.v4.GuessTutorialView) bindings[1]
            , (com.solrolor.views.StoriesProgressView) bindings[2]
            , (com.solrolor.view.newswipe.view.VerticalStackLayoutView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-bits starting value of mDirtyFlags is
        // replaced by 0x1 before the constructor returns.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
