/*
 * Linear layout that gets its dependencies injected through the application object and then
 * inflates its purchase layout into itself.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solrolor.Application;
import com.solrolor.R;

public class AddonGiftPurchaseView  extends LinearLayout {

    public AddonGiftPurchaseView(final Context context) {
        super(context);
        init(context);
    }

    public AddonGiftPurchaseView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
        // Injection runs first in both constructors, before any child view exists.
        Application.get(context).inject(this);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.view_addon_gift_purchase, this);
    }
}
