/*
 * Inflates a purchase-option layout chosen by getLayoutResId, keeps references to its texts and
 * discount badge, and hides the optional parts until their setters run. The setters implement the
 * inherited PurchaseItemView calls, and none of them hides a part again once it is shown. The
 * offer end time is drawn once as the time remaining. The lifecycle hooks do nothing here because
 * nothing is scheduled; PurchaseItemViewPushed overrides them to run a countdown.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.utils.TimeUtils;
import com.solrolor.view.newswipe.R;

/**
 * Purchase option shown beside the pushed one: name, price split into currency, amount and
 * period, and optionally a discount, the usual price and an offer end time. The whole item is
 * clickable.
 */
public class PurchaseItemViewNonPushed extends PurchaseItemView {

    protected TextView txtName;
    protected TextView txtCurrency;
    protected TextView txtPriceMain;
    protected TextView txtPriceSub;
    protected TextView txtDesc;
    protected TextView txtOriginalPrice;
    protected TextView txtOfferTime;
    protected CircleDiscountView discountView;
    protected View layoutParent;

    public PurchaseItemViewNonPushed(Context context) {
        super(context);
        init(context);
    }

    public PurchaseItemViewNonPushed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Called from init during construction, before a subclass's own fields are set, so an override
     * must return a constant, as PurchaseItemViewPushed does.
     */
    protected int getLayoutResId() {
        return R.layout.layout_purchase_item_non_pushed;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        txtName = findViewById(R.id.txt_name);
        txtCurrency = findViewById(R.id.txt_currency);
        txtPriceMain = findViewById(R.id.txt_price_main);
        txtPriceSub = findViewById(R.id.txt_price_sub);
        txtDesc = findViewById(R.id.txt_desc);
        txtOriginalPrice = findViewById(R.id.txt_original_price);
        txtOfferTime = findViewById(R.id.txt_offer_time);
        discountView = findViewById(R.id.discount);
        layoutParent = findViewById(R.id.layout_parent);
        // These stay hidden until setFooterText, setOriginalPrice, setActiveTo and setDiscount
        // show them.
        txtDesc.setVisibility(GONE);
        txtOriginalPrice.setVisibility(GONE);
        txtOfferTime.setVisibility(GONE);
        discountView.setVisibility(GONE);
    }

    @Override
    public void setName(String name) {
        txtName.setText(name);
    }

    /**
     * For example "SGD", "9.99", "/month".
     */
    @Override
    public void setPriceText(String currencyCode, String priceString, String duration) {
        txtCurrency.setText(currencyCode);
        txtPriceMain.setText(priceString);
        txtPriceSub.setText(duration);
    }

    @Override
    public void setFooterText(String text) {
        txtDesc.setText(text);
        txtDesc.setVisibility(VISIBLE);
    }

    @Override
    public void setAccentColor(int color) {
        // The accent tints the badge, the amount and the currency; the name, period and other
        // texts keep their layout colours.
        discountView.setBackgroudImageColor(color);
        txtPriceMain.setTextColor(color);
        txtCurrency.setTextColor(color);
    }

    @Override
    public void setDiscount(int discount) {
        discountView.setDiscount(discount, false);
        discountView.setVisibility(VISIBLE);
    }

    @Override
    public void setOriginalPrice(String currency, String originalPriceString, String duration) {
        // For example, "SGD", "19.99" and "/month" become "SGD 19.99/month". No space is put
        // before the duration, so the duration string must carry its own separator.
        txtOriginalPrice.setText(getResources().getString(R.string.usual_price, currency + " " + originalPriceString + duration));
        txtOriginalPrice.setVisibility(VISIBLE);
    }

    @Override
    public View getClickableLayout() {
        // The whole item is the click target here; the pushed subclass narrows it to its button.
        return layoutParent;
    }

    /**
     * Shows once how long the offer still runs; timeInMillis is its end.
     */
    @Override
    public void setActiveTo(long timeInMillis) {
        showOfferTime(timeInMillis);
    }

    protected void showOfferTime(long endTimeInMillis) {
        // Clamped at zero, so an end already past shows zero rather than a negative time. For
        // example, an end 90,000 ms ahead passes 90,000 to TimeUtils.getTimeString. The text does
        // not update by itself afterwards.
        long remaining = Math.max(0, endTimeInMillis - System.currentTimeMillis());
        txtOfferTime.setText(getResources().getString(R.string.offer_ends, TimeUtils.getTimeString(remaining)));
        txtOfferTime.setVisibility(VISIBLE);
    }

    @Override
    public void release() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }
}
