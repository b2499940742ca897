/*
 * Builds the card from one layout that holds every part, then switches between uses by showing and
 * hiding views. Each setter that fills a type-specific part also records cardType: setQuestionText
 * marks CARD_TYPE_ASK, setPointsText marks CARD_TYPE_QUESTION, and setNameText and setSummaryList
 * mark CARD_TYPE_SUMMARY. getCardType therefore reflects the last such call. setupUI also assigns
 * the superclass's root, cover and buttons fields, which the sizing, button and reset methods use.
 * The grid and image-expansion hooks of the base card always report false here.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.model.AnswerItem;
import com.solrolor.views.LoadingImageView;

import java.util.List;

/**
 * Card of the questionnaire deck. It shows a question to answer by swiping (CARD_TYPE_QUESTION),
 * the summary of someone's guesses about the user (CARD_TYPE_SUMMARY), or the offer to be asked
 * questions (CARD_TYPE_ASK). The type follows what the card was last filled with.
 */
public class QuestionCardView extends SolrolorCardView {

    public static final int CARD_TYPE_QUESTION = 0;
    public static final int CARD_TYPE_SUMMARY = 1;
    public static final int CARD_TYPE_ASK = 2;

    private TextView questionTextView;
    private TextView additionalInfoTextView;
    private TextView pointsTextView;
    private TextView nameTextView;
    private LoadingImageView imageView;
    private LinearLayout summaryContainer;
    /**
     * Until one of those setters runs, getCardType returns CARD_TYPE_ASK.
     */
    private int cardType = CARD_TYPE_ASK;

    public QuestionCardView(Context context) {
        super(context);
    }

    public QuestionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_question_card_type1, this);
        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewCover = findViewById(R.id.cover);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        questionTextView = findViewById(R.id.question);
        additionalInfoTextView = findViewById(R.id.additionalInfo);
        pointsTextView = findViewById(R.id.subheader_text_view);
        nameTextView = findViewById(R.id.profile_header_text_view);
        imageView = findViewById(R.id.image);
        summaryContainer = findViewById(R.id.option_container);
        // Every optional part starts hidden, and the question text keeps the visibility the layout
        // gives it.
        additionalInfoTextView.setVisibility(GONE);
        pointsTextView.setVisibility(GONE);
        nameTextView.setVisibility(GONE);
        summaryContainer.setVisibility(GONE);
    }

    public int getCardType() {
        return cardType;
    }

    public void setQuestionText(String text) {
        // Hides the name, summary and points, so a question set after a summary replaces it. The
        // additional info line is left untouched.
        cardType = CARD_TYPE_ASK;
        questionTextView.setText(text);
        questionTextView.setVisibility(VISIBLE);
        nameTextView.setVisibility(GONE);
        summaryContainer.setVisibility(GONE);
        pointsTextView.setVisibility(GONE);
    }

    /**
     * Empty or null text hides the line.
     */
    public void setAdditionalInfoText(String text) {
        additionalInfoTextView.setText(text);
        additionalInfoTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setPointsText(String text) {
        // Hides nothing, so calling it after setQuestionText keeps the question, adds the points
        // and switches the type to CARD_TYPE_QUESTION.
        cardType = CARD_TYPE_QUESTION;
        pointsTextView.setText(text);
        pointsTextView.setVisibility(VISIBLE);
    }

    public void setNameText(String name) {
        // Hides the question and points, but does not show the summary container; setSummaryList
        // does that.
        cardType = CARD_TYPE_SUMMARY;
        nameTextView.setText(name);
        nameTextView.setVisibility(VISIBLE);
        questionTextView.setVisibility(GONE);
        pointsTextView.setVisibility(GONE);
    }

    /**
     * One line per answer, the correct ones marked with a tick.
     */
    public void setSummaryList(List<AnswerItem> answers) {
        cardType = CARD_TYPE_SUMMARY;
        // Cleared first, so repeated calls replace the lines instead of stacking them. A null list
        // shows an empty container.
        summaryContainer.removeAllViews();
        if (answers != null) {
            for (AnswerItem answer : answers) {
                TextView line = new TextView(getContext());
                // For example, a correct answer "Paris" shows as "✓ Paris", and a wrong one as "✗
                // Paris".
                line.setText((answer.correct ? "\u2713 " : "\u2717 ") + answer.text);
                summaryContainer.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        summaryContainer.setVisibility(VISIBLE);
    }

    public void setImageUrl(String url) {
        imageView.setUrl(url);
    }

    public void setCardHeight(int height) {
        ViewGroup.LayoutParams params = mLayoutRoot.getLayoutParams();
        // Ignored when the root has no layout params yet or the size is not positive, so zero
        // never collapses the card.
        if (params != null && height > 0) {
            params.height = height;
            mLayoutRoot.setLayoutParams(params);
        }
    }

    public void setCardWidth(int width) {
        ViewGroup.LayoutParams params = mLayoutRoot.getLayoutParams();
        if (params != null && width > 0) {
            params.width = width;
            mLayoutRoot.setLayoutParams(params);
        }
    }

    public void setPositiveButtonText(String text) {
        // Only the text-capable buttons layout takes labels; any other buttons layout is left as
        // it is.
        if (mButtonsLayout instanceof DislikeMessageLikeButtonWithTextLayout) {
            ((DislikeMessageLikeButtonWithTextLayout) mButtonsLayout).setPositiveButtonText(text);
        }
    }

    public void setNegativeButtonText(String text) {
        if (mButtonsLayout instanceof DislikeMessageLikeButtonWithTextLayout) {
            ((DislikeMessageLikeButtonWithTextLayout) mButtonsLayout).setNegativeButtonText(text);
        }
    }

    public void setShowHollowButtons(boolean showHollowButtons) {
        if (mButtonsLayout != null) {
            mButtonsLayout.setShowHollowButtons(showHollowButtons);
        }
    }

    public void releaseResources() {
        imageView.releaseResource();
    }

    @Override
    public void reset() {
        // Returns the cover and buttons to full opacity, so no earlier alpha change remains.
        setCoverAlpha(1f);
        if (mButtonsLayout != null) {
            mButtonsLayout.setAlpha(1f);
        }
    }

    @Override
    public boolean inflateGridViewAndLoadImages() {
        // This card has no grid, so nothing is inflated or loaded.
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
}
