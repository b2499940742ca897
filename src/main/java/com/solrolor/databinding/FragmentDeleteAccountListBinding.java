/*
 * Exposes typed references to the twelve views of the delete account list layout. These are a
 * header with close, title and cancel; a call-to-action button; message, primary and secondary
 * text; a recycler view; an input container; and an edit text for another reason. The generated
 * subclass resolves every view from the inflated tree and passes it in. The fields are final, so
 * they stay fixed for the binding's life.
 */
package com.solrolor.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrolor.views.MyEditText;
import com.solrolor.views.MyTextView;
import com.solrolor.views.RippleButton;

public abstract class FragmentDeleteAccountListBinding extends ViewDataBinding {

    @NonNull
    public final MyTextView cancelTextView;

    @NonNull
    public final FrameLayout close;

    @NonNull
    public final RippleButton ctaButton;

    @NonNull
    public final FrameLayout header;

    @NonNull
    public final MyTextView messageTextView;

    @NonNull
    public final MyEditText otherReasonEditText;

    @NonNull
    public final MyTextView primaryTextView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as a plain View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View secondaryEmptyView;

    @NonNull
    public final MyTextView secondaryTextView;

    @NonNull
    public final MyTextView titleTextView;

    @NonNull
    public final FrameLayout userInputContainer;

    /**
     * Parameter order is alphabetical by field name and differs from the slot order in the
     * subclass. Swapping two same-typed arguments, such as the five MyTextView ones, would still
     * compile but bind the wrong views.
     */
    protected FragmentDeleteAccountListBinding(Object _bindingComponent, View _root, int _localFieldCount, MyTextView cancelTextView,
            FrameLayout close, RippleButton ctaButton, FrameLayout header, MyTextView messageTextView,
            MyEditText otherReasonEditText, MyTextView primaryTextView, RecyclerView recyclerView, View secondaryEmptyView,
            MyTextView secondaryTextView, MyTextView titleTextView, FrameLayout userInputContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTextView = cancelTextView;
        this.close = close;
        this.ctaButton = ctaButton;
        this.header = header;
        this.messageTextView = messageTextView;
        this.otherReasonEditText = otherReasonEditText;
        this.primaryTextView = primaryTextView;
        this.recyclerView = recyclerView;
        this.secondaryEmptyView = secondaryEmptyView;
        this.secondaryTextView = secondaryTextView;
        this.titleTextView = titleTextView;
        this.userInputContainer = userInputContainer;
    }

}
