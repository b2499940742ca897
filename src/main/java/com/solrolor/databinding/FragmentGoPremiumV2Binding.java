/*
 * Holds the single RoundedWebView reference of its layout, passed in by the generated subclass and
 * fixed for the binding's life.
 */
package com.solrolor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solrolor.views.RoundedWebView;

public abstract class FragmentGoPremiumV2Binding extends ViewDataBinding {

    @NonNull
    public final RoundedWebView webView;

    protected FragmentGoPremiumV2Binding(Object _bindingComponent, View _root, int _localFieldCount, RoundedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

}
