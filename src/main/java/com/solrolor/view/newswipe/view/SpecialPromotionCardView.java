/*
 * Shows a special promotion card on the second-generation card base class. setupUI inflates the
 * layout and binds the inherited cover, buttons and background fields plus its own title,
 * validity, content and icon views, which the setters fill. The two hit tests find whether a touch
 * falls on the dislike or like button, after shifting the touch Y by a fixed dimension offset.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrolor.utils.UiUtils;
import com.solrolor.view.newswipe.SolrolorCardViewV2;
import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.MyTextView;

public class SpecialPromotionCardView extends SolrolorCardViewV2 {
    private TextView txtLargeTitle;
    private TextView txtContent;
    private LoadingImageView imgIcon;
    private MyTextView txtValidity;
    private View layoutParent;

    /**
     * A field initializer, so it runs after the superclass constructor returns and before this
     * class's constructor body. It holds the default offset in pixels that both hit tests add to
     * the touch Y.
     */
    private int offsetForNegativeMargin = getResources().getDimensionPixelOffset(R.dimen.default_offset);

    public SpecialPromotionCardView(Context context) {
        super(context);
    }

    public SpecialPromotionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialPromotionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_special_promotion_card, this);

        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        mProfileBackground = findViewById(R.id.profile_background);

        txtLargeTitle = findViewById(R.id.txt_title_large);
        txtValidity = findViewById(R.id.validity_text);
        txtContent = findViewById(R.id.txt_content);
        imgIcon = findViewById(R.id.icon);

        layoutParent = findViewById(R.id.layout_parent);
    }

    public void setTitle(String title) {
        txtLargeTitle.setText(title);
    }

    public void setContent(String content) {
        txtContent.setText(content);
    }

    /**
     * The validity text gets 0.5 tracking after it is set.
     */
    public void setValidity(String validity) {
        txtValidity.setText(validity);
        UiUtils.setHorizontalTracking(txtValidity, 0.5f);
    }

    /**
     * This takes a colour value as passed to setTextColor, while setBackgroundColor takes a
     * resource id. All three text views get the same colour.
     */
    public void setTextColor(int color) {
        txtLargeTitle.setTextColor(color);
        txtContent.setTextColor(color);
        txtValidity.setTextColor(color);
    }

    public void setIcon(String url) {
        // A null URL hides the icon with INVISIBLE, which keeps its space in the layout; any other
        // value shows it and loads the image.
        if(url == null) {
            imgIcon.setVisibility(INVISIBLE);
        } else {
            imgIcon.setVisibility(VISIBLE);
            imgIcon.setUrl(url);
        }
    }

    /**
     * Overrides View.setBackgroundColor: the int is used as a resource id on the inner parent
     * layout, not on the card itself.
     */
    public void setBackgroundColor(int color) {
        layoutParent.setBackgroundResource(color);
    }

    /**
     * Restores full opacity on the cover and the buttons row.
     */
    public void reset() {
        setCoverAlpha(1f);
        mButtonsLayout.setAlpha(1f);
    }

    @Override
    public boolean isLeftButtonClicked(float eventX, float eventY) {
        // The touch is shifted down before testing. With a 16 px offset, a touch at y=100 is
        // tested at y=116 against the button rectangle built from its relative position and size.
        // Rect.contains includes the left and top edges, excludes the right and bottom edges, and
        // truncates the float touch coordinates.
        eventY += offsetForNegativeMargin;
        int left = getRelativeLeft(mButtonsLayout.dislikeButton);
        int top = getRelativeTop(mButtonsLayout.dislikeButton);
        Rect rect = new Rect(left, top, left+mButtonsLayout.dislikeButton.getWidth(),
                top+mButtonsLayout.dislikeButton.getHeight());
        return rect.contains((int) eventX, (int) eventY);
    }

    @Override
    public boolean isRightButtonClicked(float eventX, float eventY) {
        // Same test as the left button, against the like button.
        eventY += offsetForNegativeMargin;
        int left = getRelativeLeft(mButtonsLayout.likeButton);
        int top = getRelativeTop(mButtonsLayout.likeButton);
        Rect rect = new Rect(left, top, left+mButtonsLayout.likeButton.getWidth(),
                top+mButtonsLayout.likeButton.getHeight());
        return rect.contains((int) eventX, (int) eventY);
    }

    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    public boolean toggleExpandImageView(float eventX, float eventY) {
        return true;
    }

    public boolean isProfileImageExpanded() {
        return false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Defers to the superclass only, so the buttons row stays visible.
        super.onLayout(changed, left, top, right, bottom);
    }
}
