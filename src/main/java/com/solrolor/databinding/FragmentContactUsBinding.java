/*
 * Holds final references to eight views: three FrameLayouts, one RippleButton and four
 * MyTextViews. A subclass sets them once through the protected constructor. Unlike the other
 * bindings here, it has no included layout and no nullable field.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout close;
    @NonNull
    public final RippleButton ctaButton;
    @NonNull
    public final FrameLayout header;
    @NonNull
    public final MyTextView primaryTextView;
    @NonNull
    public final MyTextView secondaryTextView;
    @NonNull
    public final MyTextView selectionTextView;
    @NonNull
    public final FrameLayout spinnerContainer;
    @NonNull
    public final MyTextView titleTextView;
    /**
     * Parameters follow the alphabetical order of the field names. There are three FrameLayout and
     * four MyTextView parameters, so swapping two of the same type compiles but binds the wrong
     * view.
     */
    protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout close, RippleButton ctaButton, FrameLayout header, MyTextView primaryTextView,
        MyTextView secondaryTextView, MyTextView selectionTextView, FrameLayout spinnerContainer,
        MyTextView titleTextView) {
        // Runs before the fields are assigned, and passes the observed-field count (0 from
        // FragmentContactUsBindingImpl).
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.ctaButton = ctaButton;
        this.header = header;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.selectionTextView = selectionTextView;
        this.spinnerContainer = spinnerContainer;
        this.titleTextView = titleTextView;
    }
}
