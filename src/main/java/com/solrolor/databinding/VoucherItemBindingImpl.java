/*
 * Concrete binding for the voucher item layout. A static table gives each child view id a slot
 * number, and mapBindings fills an array of seven views, with slot 0 holding the root
 * LinearLayout. The private constructor hands slots 1 to 6 to the base class fields. The class
 * tracks no variables or observed fields, so a rebind only clears the dirty flag.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrolor.R;

public class VoucherItemBindingImpl extends VoucherItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the bindings[] indices read in the private constructor. For
        // example, activateButton is put at slot 6, and bindings[6] is the first view argument to
        // super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fromTitle, 1);
        sViewsWithIds.put(R.id.voucherValueFrom, 2);
        sViewsWithIds.put(R.id.voucherTitle, 3);
        sViewsWithIds.put(R.id.voucherExpiry, 4);
        sViewsWithIds.put(R.id.showAlertButton, 5);
        sViewsWithIds.put(R.id.activateButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VoucherItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root at index 0 plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VoucherItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.solrolor.views.RippleButton) bindings[6]
            , (com.solrolor.views.MyTextView) bindings[1]
            , (com.solrolor.views.RippleButton) bindings[5]
            , (com.solrolor.views.MyTextView) bindings[4]
            , (com.solrolor.views.MyTextView) bindings[3]
            , (com.solrolor.views.MyTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending work. hasPendingBindings reports true until
                // executeBindings sets the flag back to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId and ignores the value, because this binding declares
        // no variables to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
