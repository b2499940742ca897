/*
 * Shows the price of an InternalProduct in a points label and keeps the product so
 * getInternalProduct can return it later.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.api.thrift.payments.InternalProduct;

public class PointsPurchaseView extends RelativeLayout {

    private TextView points;
    private InternalProduct product;

    public PointsPurchaseView(Context context) {
        super(context);

        init();
    }

    public PointsPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PointsPurchaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * A null product is ignored, leaving the previous product and text in place. The price becomes
     * text by concatenation, so 200 shows "200".
     */
    public void setInternalProduct(InternalProduct product) {
        if (product != null) {
            this.product = product;
            points.setText("" + product.price.price);
        }
    }

    public InternalProduct getInternalProduct() {
        return this.product;
    }

    /**
     * Inflation attaches the layout to this view, so the points label can only be looked up
     * afterwards.
     */
    private void init() {
        inflate(getContext(), R.layout.view_point_purchase, this);

        points = findViewById(R.id.points);

    }

}
