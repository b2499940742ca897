/*
 * Shows a promotion card: it inflates its own layout into itself, then binds both the inherited
 * card fields and its own title, content, icon and background views, which the public setters then
 * write to. setupUI assigns every view field, so it must run before any setter, reset or layout
 * pass, or those calls hit null fields. Most of the expand and button methods are fixed-value
 * stubs. onLayout hides the buttons row after every layout pass.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

public class PromotionCardView extends SolrolorCardView {
    private TextView txtLargeTitle;
    private TextView txtSmallTitle;
    private TextView txtContent;
    private ImageView imgIcon;
    private View layoutParent;

    public PromotionCardView(Context context) {
        super(context);
    }

    public PromotionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromotionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Inflating with this as the root attaches the layout's children directly to the card, which
     * is why the following findViewById calls on this view can find them.
     */
    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_promotion_card, this);

        mLayoutRoot = findViewById(R.id.layout_root);
        mTextView = findViewById(R.id.txt_interest_title);
        mLayoutProfileInfo = findViewById(R.id.layout_info);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        mImageViewCover = findViewById(R.id.cover);
        mProfileBackground = findViewById(R.id.profile_background);

        txtLargeTitle = findViewById(R.id.txt_title_large);
        txtSmallTitle = findViewById(R.id.txt_title_small);
        txtContent = findViewById(R.id.txt_content);
        imgIcon = findViewById(R.id.icon);

        layoutParent = findViewById(R.id.layout_parent);
    }

    public void setTitle(String title) {
        String largeTitle, smallTitle;

        // Only the first two lines are used: "Big\nSmall\nMore" gives "Big" and "Small", and text
        // with no newline gives the whole text and an empty small title. A null title throws here.
        String[] titles = title.split("\n");
        if(titles != null && titles.length > 0) {
            largeTitle = titles[0];
            smallTitle = titles.length > 1 ? titles[1] : "";
        } else {
            // Reached only for an empty split result, such as "\n", whose trailing empty strings
            // are all dropped; the raw text then becomes the large title.
            largeTitle = title;
            smallTitle = "";
        }

        txtLargeTitle.setText(largeTitle);
        txtSmallTitle.setText(smallTitle);
    }

    public void setContent(String content) {
        txtContent.setText(content);
    }

    public void setIcon(int resourceId) {
        imgIcon.setImageResource(resourceId);
    }

    /**
     * Overrides View.setBackgroundColor, so a call on this card colours the inner parent layout
     * and not the card itself. The int is passed to setBackgroundResource, so it must be a
     * resource id, not an ARGB value.
     */
    public void setBackgroundColor(int color) {
        layoutParent.setBackgroundResource(color);
    }

    /**
     * Restores full opacity on the cover and the buttons row so a reused card starts from a clean
     * look.
     */
    public void reset() {
        setCoverAlpha(1f);
        mButtonsLayout.setAlpha(1f);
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

    public void toggleButtonsVisibility() {

    }

    public boolean isButtonsVisible() {
        return false;
    }

    public void hideButtons() {

    }

    public void showButtons() {

    }

    public DislikeMessageLikeButtonLayout getButtons() {
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after the superclass layout on every pass, so the buttons row keeps its space but
        // stays hidden whatever set it visible before.
        mButtonsLayout.setVisibility(View.INVISIBLE);
    }
}
