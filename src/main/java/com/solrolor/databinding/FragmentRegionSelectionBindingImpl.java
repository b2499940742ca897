/*
 * Finds the region-selection views inside an inflated root and hands them to
 * FragmentRegionSelectionBinding. It then runs the bare dirty-flag cycle that ViewDataBinding
 * requires of a binding with no variables or observed fields. A static table maps each view id to
 * a slot. The public constructor has mapBindings fill a 39-slot array from that table, and the
 * private constructor casts each slot into the superclass constructor and keeps the root.
 * mDirtyFlags is the only mutable state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each while holding this object's lock.
 */
package com.solrolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class FragmentRegionSelectionBindingImpl extends FragmentRegionSelectionBinding  {

    /**
     * Keys are R.id values and values are slots 1 to 38 of the bindings array. No id maps to 0,
     * because slot 0 holds the root. Each slot is used once. A new view needs a new unused slot
     * and a larger size passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * This is the root FrameLayout, kept privately because the superclass has no field for it.
     */
    private @NonNull final FrameLayout mboundView0;

    /**
     * -1L has every bit set, so the binding counts as dirty from the moment the field is
     * initialized. The constructor's call to invalidateAll then narrows this to 0x1L.
     */
    private long mDirtyFlags = -1L;
    static {
        // The static block runs once, when the class is initialized, so the table is filled before
        // any constructor reads it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.region_logo, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.dialog_title, 5);
        sViewsWithIds.put(R.id.done, 6);
        sViewsWithIds.put(R.id.region_radio_group, 7);
        sViewsWithIds.put(R.id.radio_random, 8);
        sViewsWithIds.put(R.id.radio_eu, 9);
        sViewsWithIds.put(R.id.radio_wu, 10);
        sViewsWithIds.put(R.id.radio_ce, 11);
        sViewsWithIds.put(R.id.radio_se, 12);
        sViewsWithIds.put(R.id.radio_see, 13);
        sViewsWithIds.put(R.id.radio_italy, 14);
        sViewsWithIds.put(R.id.radio_france, 15);
        sViewsWithIds.put(R.id.radio_spain, 16);
        sViewsWithIds.put(R.id.radio_turkey, 17);
        sViewsWithIds.put(R.id.radio_mexico, 18);
        sViewsWithIds.put(R.id.radio_brazil, 19);
        sViewsWithIds.put(R.id.radio_latin_america, 20);
        sViewsWithIds.put(R.id.radio_united_states, 21);
        sViewsWithIds.put(R.id.radio_canada, 22);
        sViewsWithIds.put(R.id.radio_lebanon, 23);
        sViewsWithIds.put(R.id.radio_united_emirates, 24);
        sViewsWithIds.put(R.id.radio_kuwait, 25);
        sViewsWithIds.put(R.id.radio_saudi_arabia, 26);
        sViewsWithIds.put(R.id.radio_india, 27);
        sViewsWithIds.put(R.id.radio_taiwan, 28);
        sViewsWithIds.put(R.id.radio_hong_kong, 29);
        sViewsWithIds.put(R.id.radio_south_korea, 30);
        sViewsWithIds.put(R.id.radio_japan, 31);
        sViewsWithIds.put(R.id.radio_thailand, 32);
        sViewsWithIds.put(R.id.radio_indonesia, 33);
        sViewsWithIds.put(R.id.radio_philippines, 34);
        sViewsWithIds.put(R.id.radio_vietnam, 35);
        sViewsWithIds.put(R.id.radio_singapore, 36);
        sViewsWithIds.put(R.id.radio_malaysia, 37);
        sViewsWithIds.put(R.id.hint_container, 38);
    }

    /**
     * The size is 39: the 38 mapped ids plus slot 0 for the root. Views whose ids are not in the
     * table get no slot.
     */
    public FragmentRegionSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }
    private FragmentRegionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange having no cases. The arguments follow
        // the superclass parameter order, not slot order. For example, the third argument is
        // bindings[5], which the table fills from R.id.dialog_title, matching dialogTitle.
        // radioBrazil comes from bindings[19], R.id.radio_brazil. A view of the wrong type throws
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            );
        // Slot 0 is cast to FrameLayout. If the layout's root were a different view type,
        // construction would fail here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // This clears the root's tag once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        // This ties the binding to its root view, so the library's lookups from that view find
        // this instance.
        setRootTag(root);
        // invalidateAll is called last, so the rebind request is made only after every field above
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment stores the single bit 0x1L, replacing either the initial -1L or
                // the 0 left by executeBindings.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so the lock is held only for the flag write.
        // The library then runs executeBindings later rather than within this call.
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
        // Both arguments are ignored and every id reports success. Nothing is stored, since this
        // binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no id ever reaches this switch. Returning false means no rebind
        // is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flags and writes no view. After the first pass
            // hasPendingBindings returns false, and the views keep whatever the layout or callers
            // set.
            mDirtyFlags = 0;
        }
    }
}
