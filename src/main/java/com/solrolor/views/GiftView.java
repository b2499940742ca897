/*
 * Compound view that shows one gift as a square image, a name, a price and a selection indicator,
 * inflated from a layout into this RelativeLayout. Each constructor calls setupUI, which reads the
 * styled attributes, finds the child views and applies the image size and text colours. The
 * setters after that only change those children, so they depend on setupUI having run first.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.view.R;

public class GiftView extends RelativeLayout {

    private TextView giftNameTextView;
    private TextView giftPriceTextView;
    private View giftImageLayout;
    private LoadingImageView giftImageView;
    private ImageView selectionIndicator;

    public GiftView(Context context) {
        super(context);
        setupUI(context, null, 0);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context, attrs, 0);
    }

    public GiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI(context, attrs, defStyle);
    }

    private void setupUI(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read from the GiftView styleable with defStyle as the default style. A
        // missing image size falls back to a dimension resource, while a missing text colour gives
        // 0, which is fully transparent.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.GiftView, defStyle, 0);
        int giftImageSize = a.getDimensionPixelSize(R.styleable.GiftView_giftImageSize,
                context.getResources().getDimensionPixelSize(R.dimen.default_gift_image_size));
        int giftNameTextColor = a.getColor(R.styleable.GiftView_giftNameTextColor, 0);
        int giftPriceTextColor = a.getColor(R.styleable.GiftView_giftPriceTextColor, 0);
        // The TypedArray has to be recycled once the values are read and is not used again.
        a.recycle();

        View view = getView();
        giftImageView = view.findViewById(R.id.imageViewGift);
        giftNameTextView = view.findViewById(R.id.textViewGiftName);
        giftPriceTextView = view.findViewById(R.id.textViewGiftPrice);
        selectionIndicator = view.findViewById(R.id.selectionIndicator);
        giftImageLayout = view.findViewById(R.id.layoutGiftImage);

        setGiftImageSize(giftImageSize);
        giftNameTextView.setTextColor(giftNameTextColor);
        giftPriceTextView.setTextColor(giftPriceTextColor);
    }

    /**
     * Inflates the gift layout into this view and returns this view as the root, so the lookups in
     * setupUI search the inflated children.
     */
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_gift, this);
    }

    /**
     * Width and height get the same value, so the image area stays square; a size of 48 makes it
     * 48 by 48 pixels.
     */
    public void setGiftImageSize(int size) {
        ViewGroup.LayoutParams params = giftImageLayout.getLayoutParams();
        params.width = size;
        params.height = size;
        giftImageLayout.setLayoutParams(params);
    }

    public void setGiftImage(String url) {
        giftImageView.setUrl(url);
    }

    public void setGiftName(String name) {
        giftNameTextView.setText(name);
    }

    public void setGiftPrice(String name) {
        giftPriceTextView.setText(name);
    }

    /**
     * GONE, not INVISIBLE, so the price gives up its space; the null check makes this do nothing
     * if the layout has no price view.
     */
    public void hideGiftPrice(boolean isHidden){
        if(giftPriceTextView != null){
            if(isHidden){
                giftPriceTextView.setVisibility(GONE);
            }else{
                giftPriceTextView.setVisibility(VISIBLE);
            }
        }
    }

    public void setGiftSelected(boolean selected) {
        // The indicator is hidden with GONE when the gift is not selected, so it takes no space.
        if (selected)
            selectionIndicator.setVisibility(View.VISIBLE);
        else
            selectionIndicator.setVisibility(View.GONE);
    }
}
