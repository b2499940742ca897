/*
 * Renders one offer row from a single inflated layout. init reads an accent color attribute,
 * falling back to a resource color, binds the child views, and then applies the color so every
 * tinted part starts out matching. The setters fill in text and reveal optional sections (footer,
 * discount badge with its placeholders, usual price, countdown header) by setting them VISIBLE;
 * only showPlaceHolder can hide anything again. Pressed colors come from selectors built on each
 * call: backgrounds change from white to the accent, and name and price text change from the
 * accent to white. The release, resume and pause hooks do nothing.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.utils.TimeUtils;
import com.solrolor.view.R;
import com.solrolor.views.MyTextView;

public class PurchaseItemViewNormal extends PurchaseItemView {

  private TextView txtHeader;
  private MyTextView txtName;
  private MyTextView txtFooter;
  private TextView txtPrice;
  private TextView txtOriginalPrice;
  private CircleDiscountView circleDiscountView;
  private ViewGroup layoutHeader;
  private ViewGroup layoutFooter;
  private ViewGroup layoutParent;
  private ViewGroup placeHolder;
  private ViewGroup placeHolderVertical;
  private String original;

  public PurchaseItemViewNormal(Context context) {
    super(context);
    init(context, null, 0);
  }

  public PurchaseItemViewNormal(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  /**
   * Both constructors pass defStyleAttr 0. When attrs is null, getColor returns the primary2
   * fallback.
   */
  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray a = getContext().obtainStyledAttributes(
        attrs, R.styleable.PurchaseItemView, defStyleAttr, 0);

    int color = a.getColor(R.styleable.PurchaseItemView_piv_color,
        getResources().getColor(R.color.primary2));
    a.recycle();

    LayoutInflater.from(context).inflate(R.layout.layout_purchase_item, this);
    txtName = findViewById(R.id.txt_name);
    txtHeader = findViewById(R.id.txt_header);
    txtFooter = findViewById(R.id.txt_footer);
    txtPrice = findViewById(R.id.txt_price);
    txtOriginalPrice = findViewById(R.id.txt_original_price);
    layoutHeader = findViewById(R.id.layout_header);
    layoutFooter = findViewById(R.id.layout_footer);
    layoutParent = findViewById(R.id.layout_parent);
    placeHolder = findViewById(R.id.layout_placeholder);
    placeHolderVertical = findViewById(R.id.layout_placeholder_veritical);
    circleDiscountView = findViewById(R.id.discount);
    // This must run after every findViewById above, because setAccentColor touches the badge,
    // footer, parent, header, divider and both parent backgrounds.
    setAccentColor(color);
  }

  @Override
  public void setName(String name) {
    this.original = name;
    txtName.setText(name);
  }

  @Override
  public void setPriceText(String currencyCode, String priceString, String duration) {
    // No separator is inserted before the duration, so "USD", "9.99" and "/month" produce "USD
    // 9.99/month".
    txtPrice.setText(currencyCode + " " + priceString + duration);
  }

  @Override
  public void setFooterText(String text) {
    txtFooter.setText(text);
    layoutFooter.setVisibility(VISIBLE);
  }

  @Override
  public void setAccentColor(int color) {
    circleDiscountView.setBackgroudImageColor(color);
    layoutFooter.setBackgroundColor(color);
    layoutParent.setBackgroundColor(color);
    txtHeader.setTextColor(color);
    findViewById(R.id.divider).setBackgroundColor(color);
    // Each view gets its own selector, because makeSelector builds a new drawable on every call.
    findViewById(R.id.layout_parent_1).setBackground(makeSelector(color));
    findViewById(R.id.layout_parent_2).setBackground(makeSelector(color));
    txtName.setTextColor(makeTextSelector(color));
    txtPrice.setTextColor(makeTextSelector(color));
  }


  @Override
  public void setDiscount(int discount) {
    // Reveals the badge together with both placeholders. Nothing here hides them again; only
    // showPlaceHolder(false) does that.
    circleDiscountView.setDiscount(discount, false);
    placeHolder.setVisibility(VISIBLE);
    placeHolderVertical.setVisibility(VISIBLE);
    circleDiscountView.setVisibility(VISIBLE);
    showPlaceHolder(true);
  }

  /**
   * Uses GONE rather than INVISIBLE, so hidden placeholders give up their layout space.
   */
  public void showPlaceHolder(boolean show) {
    if (show) {
      placeHolder.setVisibility(VISIBLE);
      placeHolderVertical.setVisibility(VISIBLE);
    } else {
      placeHolder.setVisibility(GONE);
      placeHolderVertical.setVisibility(GONE);
    }
  }

  @Override
  public void setOriginalPrice(String currency, String originalPriceString, String duration) {
    // Joins the currency, amount and duration the same way setPriceText does and passes the result
    // as the format argument of usual_price.
    txtOriginalPrice.setText(getResources().getString(R.string.usual_price, currency + " " + originalPriceString + duration));
    txtOriginalPrice.setVisibility(VISIBLE);
  }

  @Override
  public View getClickableLayout() {
    // Clicks go to layoutParent, the view whose background carries the accent color.
    return layoutParent;
  }

  @Override
  public void setActiveTo(long timeInMillis) {
    // Shows the time remaining, not the end time. An end 90 minutes ahead passes 5,400,000 ms, and
    // an end already past passes a negative value. The text is computed once and does not count
    // down by itself.
    txtHeader.setText(getResources().getString(R.string.offer_ends_in, TimeUtils.getTimeString(timeInMillis - System.currentTimeMillis())));
    layoutHeader.setVisibility(VISIBLE);
  }

  private StateListDrawable makeSelector(int color) {
    StateListDrawable res = new StateListDrawable();
    // The pressed entry is added first because StateListDrawable uses the first entry that
    // matches, and the empty state set matches every state.
    res.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
    res.addState(new int[]{}, new ColorDrawable(Color.WHITE));
    return res;
  }

  private ColorStateList makeTextSelector(int color) {
    int[][] states = new int[][]{
        new int[]{android.R.attr.state_pressed}, // pressed
        new int[]{} // default
    };
    // Colors line up with states by index: pressed gives white text over the accent background
    // from makeSelector, and the default gives accent text over white.
    int[] colors = new int[]{
        Color.WHITE,
        color,
    };
    ColorStateList colorList = new ColorStateList(states, colors);
    return colorList;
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
