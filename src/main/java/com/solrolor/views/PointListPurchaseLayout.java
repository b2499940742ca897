/*
 * A vertical-capable LinearLayout that inflates a purchase list layout holding five
 * PurchaseItemView slots and a "view more" control. It then exposes each slot through a getter so
 * callers can fill them in. Subclasses can swap in another layout by overriding getLayoutResId.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solrolor.R;
import com.solrolor.view.newswipe.view.PurchaseItemView;

public class PointListPurchaseLayout extends LinearLayout {

    private PurchaseItemView purchaseItemView1;
    private PurchaseItemView purchaseItemView2;
    private PurchaseItemView purchaseItemView3;
    private PurchaseItemView purchaseItemView4;
    private PurchaseItemView purchaseItemView5;

    private View btnViewMore;

    public PointListPurchaseLayout(Context context) {
        super(context);
        setupUI(context);
    }

    public PointListPurchaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    /**
     * Runs from both constructors. getLayoutResId is called here during construction, so an
     * override must not depend on subclass fields, which are not yet assigned at that point.
     */
    private void setupUI(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);

        // Each lookup returns null if the inflated layout lacks that id, so a replacement layout
        // needs all five item ids and btn_view_more.
        purchaseItemView1 = findViewById(R.id.purchase_item_view_1);
        purchaseItemView2 = findViewById(R.id.purchase_item_view_2);
        purchaseItemView3 = findViewById(R.id.purchase_item_view_3);
        purchaseItemView4 = findViewById(R.id.purchase_item_view_4);
        purchaseItemView5 = findViewById(R.id.purchase_item_view_5);

        btnViewMore = findViewById(R.id.btn_view_more);
    }

    /**
     * This is the hook for subclasses. The default is the five-item point purchase layout.
     */
    protected int getLayoutResId() {
        return R.layout.layout_point_list_purchase;
    }

    /**
     * Items are numbered by their layout ids, not by their order in the view tree.
     */
    public PurchaseItemView getPurchaseItemView1() {
        return purchaseItemView1;
    }

    public PurchaseItemView getPurchaseItemView2() {
        return purchaseItemView2;
    }

    public PurchaseItemView getPurchaseItemView3() {
        return purchaseItemView3;
    }

    public PurchaseItemView getPurchaseItemView4() {
        return purchaseItemView4;
    }

    public PurchaseItemView getPurchaseItemView5() {
        return purchaseItemView5;
    }

    public View getViewMoreButton() {
        return btnViewMore;
    }
}
