/*
 * A swipe card offering three choices (top, center, bottom), each shown as an image with a
 * question text and a hidden tick. setupUI inflates the layout and fills both the base class's
 * view fields and this card's own. Tapping an image fades its tick in and dims the other two rows
 * to half alpha. One second later the registered listener is told which choice was picked. reset
 * puts every alpha back so the card can be shown again, and setImages and setQuestions only
 * replace the values that are non-null.
 */
package com.solrolor.view.newswipe.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.view.newswipe.SolrolorCardViewV2;
import com.solrolor.view.newswipe.R;
import com.solrolor.views.LoadingImageView;

import java.util.ArrayList;
import java.util.List;

public class AskQuestionCardView extends SolrolorCardViewV2 {


    /**
     * These three triples are indexed by row; each animate*Tick method uses one tick and dims the
     * other rows' image and question.
     */
    private TextView topQuestion, centerQuestion, bottomQuestion;
    private LoadingImageView topImage, centerImage, bottomImage;
    private ImageView topTick, centerTick, bottomTick;

    public enum PICKED_QUESTION {
        TOP,
        CENTER,
        BOTTOM
    }

    public interface OnAskQuestionListener {
        void onQuestionPicked(PICKED_QUESTION question);
    }

    private OnAskQuestionListener listener;

    public AskQuestionCardView(Context context) {
        super(context);
    }

    public AskQuestionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Besides this card's own views, it also assigns the base class's mLayoutRoot, mScrollView,
     * mButtonsLayout and mImageViewCover from this layout. Every other method here uses these
     * fields, so this has to run before any of them.
     */
    protected void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ask_question_card_view, this);
        mLayoutRoot = findViewById(R.id.layout_root);
        mScrollView = findViewById(R.id.scroll_view);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        mImageViewCover = findViewById(R.id.cover);
        topImage = findViewById(R.id.top_image);
        centerImage = findViewById(R.id.center_image);
        bottomImage = findViewById(R.id.bottom_image);
        topQuestion = findViewById(R.id.top_question);
        centerQuestion = findViewById(R.id.center_question);
        bottomQuestion = findViewById(R.id.bottom_question);
        topTick = findViewById(R.id.top_tick);
        centerTick = findViewById(R.id.center_tick);
        bottomTick = findViewById(R.id.bottom_tick);
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        return false;
    }

    @Override
    public boolean toggleExpandImageView(float x, float y) {
        return false;
    }

    @Override
    public boolean isProfileImageExpanded() {
        return false;
    }


    /**
     * Reset the card to the status before question was picked
     */
    public void reset() {
        // Ticks go back to fully transparent and every image and question to full opacity, undoing
        // both the fade-in and the 0.5 dimming from animateShowHide.
        topTick.setAlpha(0);
        centerTick.setAlpha(0);
        bottomTick.setAlpha(0);
        topImage.setAlpha(1);
        centerImage.setAlpha(1);
        bottomImage.setAlpha(1);
        topQuestion.setAlpha(1);
        centerQuestion.setAlpha(1);
        bottomQuestion.setAlpha(1);
    }

    public void setImages(String topImage, String centerImage, String bottomImage) {
        // A null argument leaves that image's current URL in place, so one row can be updated
        // without touching the others.
        if (topImage != null) {
            this.topImage.setUrl(topImage);
        }
        if (centerImage != null) {
            this.centerImage.setUrl(centerImage);
        }
        if (bottomImage != null) {
            this.bottomImage.setUrl(bottomImage);
        }
    }

    public void setQuestions(String topQuestion, String centerQuestion, String bottomQuestion) {
        // As with setImages, null leaves the existing text unchanged.
        if (topQuestion != null) {
            this.topQuestion.setText(topQuestion);
        }
        if (centerQuestion != null) {
            this.centerQuestion.setText(centerQuestion);
        }
        if (bottomQuestion != null) {
            this.bottomQuestion.setText(bottomQuestion);
        }
    }

    /**
     * Click handlers are attached only here, so images cannot be picked until a listener has been
     * set. Only the images receive clicks, not the question texts.
     */
    public void setOnAskQuestionListener(OnAskQuestionListener listener) {
        this.listener = listener;
        this.topImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(PICKED_QUESTION.TOP);
            }
        });
        this.centerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(PICKED_QUESTION.CENTER);
            }
        });
        this.bottomImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(PICKED_QUESTION.BOTTOM);
            }
        });
    }

    /**
     * The tick animation starts at once. The Handler is created on the calling thread, which is
     * the thread click callbacks run on, and it delivers the pick after 1000 ms, so the 200–250 ms
     * animations finish before the listener runs.
     */
    private void onItemClicked(final PICKED_QUESTION pickedQuestion) {
        animateTick(pickedQuestion);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                listener.onQuestionPicked(pickedQuestion);

            }
        }, 1000);
    }

    public void animateTick(PICKED_QUESTION pickedQuestion) {
        switch (pickedQuestion) {
            case TOP:
                animateTopTick();
                break;
            case CENTER:
                animateCenterTick();
                break;
            case BOTTOM:
                animateBottomTick();
                break;
        }
    }

    private void animateTopTick() {
        animateShowHide(topTick, new View[]{centerImage, centerQuestion, bottomImage, bottomQuestion});
    }

    private void animateCenterTick() {
        animateShowHide(centerTick, new View[]{topImage, topQuestion, bottomImage, bottomQuestion});
    }

    private void animateBottomTick() {
        animateShowHide(bottomTick, new View[]{topImage, topQuestion, centerImage, centerQuestion});
    }

    /**
     * The tick fades from 0 to 1 over 200 ms. At the same time every view in the array fades from
     * 1 to 0.5 over 250 ms, played together through one AnimatorSet.
     */
    public void animateShowHide(final View tick, final View[] imageViews) {
        ObjectAnimator fadeTickAnimator = ObjectAnimator.ofFloat(tick, "alpha", 0f, 1f);
        fadeTickAnimator.setDuration(200);
        fadeTickAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeTickAnimator.start();

        AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> fadeList = new ArrayList<>();
        for (final View imageView : imageViews) {
            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.5f);
            fadeOutAnimator.setDuration(250);
            fadeOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Pins alpha at 0.5 once the fade has ended; only reset brings it back to 1.
                    imageView.setAlpha(0.5f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            fadeList.add(fadeOutAnimator);
        }

        animatorSet.playTogether(fadeList);
        animatorSet.start();
    }


    /**
     * Hands the flag to the base card's button bar from getButtons.
     */
    public void setShowHollowButtons(boolean isFromPopularCard) {
        getButtons().setShowHollowButtons(isFromPopularCard);
    }



}
