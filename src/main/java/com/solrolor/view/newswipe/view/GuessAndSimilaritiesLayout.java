/*
 * Inflates the guess-and-similarities layout and keeps references to its parts. The guess note and
 * the similarities part start hidden, while the guess section itself keeps the visibility the
 * layout gives it. Clicks on the guess button go to whatever listener is set at click time. The
 * name from setName is read only when setSimilarities builds its text, so setName must come first
 * for the count line to carry it. hideGuessLayout and setHasGuessedAboutYou toggle the guess
 * section and its note independently of each other.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;
import com.solrolor.views.RippleButton;

import java.util.List;

/**
 * Two parts of a profile: the button to guess about the person, with a note when they have
 * guessed about the user, and the things the two have in common.
 */
public class GuessAndSimilaritiesLayout extends LinearLayout {

    public interface OnGuessButtonClickListener {
        void onGuessButtonClicked();
    }

    private View layoutGuess;
    private RippleButton btnGuessAbout;
    private TextView tvGuessAbout;
    private View similaritiesLayout;
    private TextView tvSimilarities;
    private TextView tvSimilaritiesCount;
    /**
     * Starts empty rather than null, so the format arguments always receive a string.
     */
    private String name = "";
    private OnGuessButtonClickListener onGuessButtonClickListener;

    public GuessAndSimilaritiesLayout(Context context) {
        super(context);
        init(context);
    }

    public GuessAndSimilaritiesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_guess_and_similarities, this);
        layoutGuess = findViewById(R.id.layout_guess);
        btnGuessAbout = findViewById(R.id.btnGuessAbout);
        tvGuessAbout = findViewById(R.id.tvGuessAbout);
        similaritiesLayout = findViewById(R.id.similarities_layout);
        tvSimilarities = findViewById(R.id.tv_similarities);
        tvSimilaritiesCount = findViewById(R.id.tv_similarities_count);

        // The listener is read at click time, so it can be set or replaced after init. A click
        // with no listener set does nothing.
        btnGuessAbout.setOnClickListener(view -> {
            if (onGuessButtonClickListener != null) {
                onGuessButtonClickListener.onGuessButtonClicked();
            }
        });
        tvGuessAbout.setVisibility(GONE);
        similaritiesLayout.setVisibility(GONE);
    }

    public void setGuessButtonClickListener(OnGuessButtonClickListener listener) {
        this.onGuessButtonClickListener = listener;
    }

    public void setGuessButtonBackground(Drawable background) {
        btnGuessAbout.setButtonBackground(background);
    }

    public RippleButton getGuessButton() {
        return btnGuessAbout;
    }

    /**
     * The person's name goes into the texts about what the two have in common.
     */
    public void setName(String name) {
        // Text already on screen keeps the old name until setSimilarities runs again.
        this.name = name == null ? "" : name;
    }

    public void hideGuessLayout(boolean hide) {
        layoutGuess.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setHasGuessedAboutYou(boolean hasGuessedAboutYou) {
        tvGuessAbout.setVisibility(hasGuessedAboutYou ? VISIBLE : GONE);
    }

    public void setSimilarities(List<String> similarities) {
        // Lists always show through this overload when they are non-empty.
        setSimilarities(similarities, true);
    }

    /**
     * Lists the similarities under a line counting them; none, or showSimilarities false, hides
     * the part.
     */
    public void setSimilarities(List similarities, boolean showSimilarities) {
        // Returning early leaves the previous texts in the hidden views, but every path that shows
        // the part overwrites both texts first.
        if (!showSimilarities || similarities == null || similarities.isEmpty()) {
            similaritiesLayout.setVisibility(GONE);
            return;
        }
        // For example, ["hiking", "jazz"] gives count 2, so the few-in-common string is formatted
        // with 2 and the name, and the list reads "hiking, jazz". A single item uses the
        // one-in-common string, which takes only the name.
        int count = similarities.size();
        tvSimilaritiesCount.setText(count == 1
                ? getResources().getString(R.string.similarity_you_have_one_in_common, name)
                : getResources().getString(R.string.similarity_you_have_few_in_common, count, name));
        // The list is raw, so TextUtils.join appends each element as its string form, whatever its
        // type.
        tvSimilarities.setText(TextUtils.join(", ", similarities));
        similaritiesLayout.setVisibility(VISIBLE);
    }
}
