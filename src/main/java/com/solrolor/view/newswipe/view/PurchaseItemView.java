/*
 * Abstract base for a row that shows a purchasable offer. Subclasses fill in the name, price,
 * usual price, discount, footer and offer end time, apply one accent color, expose the view that
 * takes clicks, and handle release, resume and pause calls. The class adds no state of its own
 * beyond the two RelativeLayout constructors.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class PurchaseItemView extends RelativeLayout {

  public PurchaseItemView(Context context) {
    super(context);
  }

  public PurchaseItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public abstract void setName(String name);

  public abstract void setPriceText(String currencyCode, String priceString, String duration);

  public abstract void setFooterText(String text);

  public abstract void setAccentColor(int color);

  public abstract void setDiscount(int discount);

  public abstract void setOriginalPrice(String currency, String originalPriceString, String duration);

  public abstract View getClickableLayout();

  /**
   * Implementations receive an absolute end time in milliseconds.
   */
  public abstract void setActiveTo(long timeInMillis);

  public abstract void release();

  public abstract void resume();

  public abstract void pause();
}
