/*
 * Declares typed view references for a layout that the data binding library inflates, so callers
 * reach the close and hide controls, the header and the text without looking views up by id. A
 * generated subclass finds the views and passes them in once.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentDeleteAccountEmptyBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout close;

    @NonNull
    public final MyTextView deleteTextView;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final RippleButton hideButton;

    /**
     * Parameters follow alphabetical field order, not the order of views in the layout. The
     * subclass must pass each view in exactly this position.
     */
    protected FragmentDeleteAccountEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout close,
            MyTextView deleteTextView, FrameLayout header, RippleButton hideButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.deleteTextView = deleteTextView;
        this.header = header;
        this.hideButton = hideButton;
    }

}
