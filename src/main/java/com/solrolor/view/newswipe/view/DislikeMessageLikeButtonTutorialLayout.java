/*
 * A non-interactive overlay showing a tutorial for the like, dislike and message buttons. setupUI
 * inflates the tutorial layout and caches its arrows, titles, descriptions and button views.
 * updateView switches between two states: in DM mode only the message button's arrow, title,
 * description and circle are shown at full alpha, and otherwise the like and dislike ones are.
 * setCenterIcon sets the picture on the message icon, and touches are never handled.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;

public class DislikeMessageLikeButtonTutorialLayout extends LinearLayout {

    private View fabTutorialLike;
    private View fabTutorialDislike;
    private View fabTutorialDm;
    private View fabTutorialDmIcon;

    private View likeArrow;
    private View dislikeArrow;
    private View dmArrow;

    private View tvDmTutorialTitle;
    private View tvDislikeTutorialTitle;
    private View tvLikeTutorialTitle;

    private View tvDmTutorialDesc;
    private View tvLikeTutorialDesc;

    /**
     * Both constructors only inflate; this class reads no XML attributes.
     */
    public DislikeMessageLikeButtonTutorialLayout(Context context) {
        super(context);
        setupUI(context);
    }

    public DislikeMessageLikeButtonTutorialLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    protected void setupUI(Context context) {
        // The layout is inflated into this view, so the lookups below search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_dislike_message_like_tutorial, this);

        fabTutorialLike = findViewById(R.id.fab_tut_like);
        fabTutorialDislike = findViewById(R.id.fab_tut_dislike);
        fabTutorialDm = findViewById(R.id.fab_tut_message);
        fabTutorialDmIcon = findViewById(R.id.fab_tut_dm_icon);

        likeArrow = findViewById(R.id.fab_tut_like_arrow);
        dislikeArrow = findViewById(R.id.fab_tut_dislike_arrow);
        dmArrow = findViewById(R.id.fab_tut_dm_arrow);

        tvLikeTutorialTitle = findViewById(R.id.fab_tut_like_title);
        tvDislikeTutorialTitle = findViewById(R.id.fab_tut_dislike_title);
        tvDmTutorialTitle = findViewById(R.id.fab_tut_dm_title);

        tvLikeTutorialDesc = findViewById(R.id.fab_tut_like_desc);
        tvDmTutorialDesc = findViewById(R.id.fab_tut_dm_desc);
    }

    public void updateView(boolean isInDmMode) {

        // Each pair of calls is complementary: in DM mode the message items are shown and the like
        // and dislike items are INVISIBLE, keeping their space, and the reverse otherwise.
        likeArrow.setVisibility(isInDmMode ? View.INVISIBLE : View.VISIBLE);
        dislikeArrow.setVisibility(isInDmMode ? View.INVISIBLE : View.VISIBLE);
        dmArrow.setVisibility(isInDmMode ? View.VISIBLE : View.INVISIBLE);

        tvLikeTutorialTitle.setVisibility(isInDmMode ? View.INVISIBLE : View.VISIBLE);
        tvDislikeTutorialTitle.setVisibility(isInDmMode ? View.INVISIBLE : View.VISIBLE);
        tvDmTutorialTitle.setVisibility(isInDmMode ? View.VISIBLE : View.INVISIBLE);

        tvLikeTutorialDesc.setVisibility(isInDmMode ? View.INVISIBLE : View.VISIBLE);
        tvDmTutorialDesc.setVisibility(isInDmMode ? View.VISIBLE : View.INVISIBLE);

        // The buttons not being explained are dimmed to 0.2 alpha.
        fabTutorialLike.setAlpha(isInDmMode ? 0.2f : 1);
        fabTutorialDislike.setAlpha(isInDmMode ? 0.2f : 1);
        fabTutorialDm.setAlpha(isInDmMode ? 1f : 0.2f);

        // The circle drawable comes from com.solrolor.view.R, and a new drawable is fetched on each
        // call.
        fabTutorialLike.setBackground(isInDmMode ? null : ContextCompat.getDrawable(getContext(), com.solrolor.view.R.drawable.circle_tutorial));
        fabTutorialDislike.setBackground(isInDmMode ? null : ContextCompat.getDrawable(getContext(), com.solrolor.view.R.drawable.circle_tutorial));
        fabTutorialDm.setBackground(isInDmMode ? ContextCompat.getDrawable(getContext(), com.solrolor.view.R.drawable.circle_tutorial) : null);
    }

    public void setCenterIcon(String imageUrl) {
        // Only a LoadingImageView is updated; for a null URL the quick_wink resource is used, and
        // otherwise the URL is passed on.
        if (fabTutorialDmIcon != null && fabTutorialDmIcon instanceof LoadingImageView) {
            if (imageUrl == null) {
                ((LoadingImageView) fabTutorialDmIcon).setImageResourceId(R.drawable.quick_wink);
            } else {
                ((LoadingImageView) fabTutorialDmIcon).setUrl(imageUrl);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is reported as unhandled and never passed to the children, so the parent can
        // offer it to views below this overlay.
        return false;
    }
}
