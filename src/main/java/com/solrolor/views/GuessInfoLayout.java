/*
 * Compound view that shows a similarity value as styled text. Each constructor calls setupUI,
 * which inflates layout_guess_info into this view and keeps its tv_top_answer text view for
 * setSimilarity to fill.
 */
package com.solrolor.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.R;

public class GuessInfoLayout extends RelativeLayout {

    private TextView mTvTopAnswer;

    public GuessInfoLayout(Context context) {
        super(context);
        setupUI();
    }

    public GuessInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI();
    }

    private void setupUI() {
        mTvTopAnswer = getView().findViewById(R.id.tv_top_answer);
    }

    /**
     * Inflates the layout into this view on each call and returns this view itself, since inflate
     * with a root returns that root.
     */
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_guess_info, this);
    }

    public void setSimilarity(String similarity) {
        mTvTopAnswer.setText(Html.fromHtml(getResources().getString(R.string.similarity_text, similarity)));
    }
}
