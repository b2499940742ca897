/*
 * Shows the results of a guessing round: a list of answers with correct ones sorted first, and a
 * line of points earned out of the total, all read from the fragment arguments. setupView binds an
 * adapter over that list, and the adapter draws each row through a ViewHolder. The tick button and
 * both exits go through handleDismiss. If the user has not answered questions yet, handleDismiss
 * hands off to the about-yourself popup; otherwise it notifies the dismiss listener.
 */
package com.solrolor.dialog;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.view.newswipe.model.AnswerItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PopupGuessSummary extends SwipableDialog {

    QuestionsAndGuessesManager questionsAndGuessesManager;
    MetricsReporter metricsReporter;

    private ListView summaryList;
    private TextView tvSubText;
    private View buttonTick;
    /**
     * Both counts come from the arguments and fill the points_earned string as a pair, earned
     * first.
     */
    private int pointsEarned = 0;
    private int totalPoints = 0;
    /**
     * A raw List holding the AnswerItem objects from the arguments; the adapter casts its items
     * back to AnswerItem in getView.
     */
    private List answersList;

    private DialogInterface.OnDismissListener dismissListener;
    /**
     * Set to false only in handleDismiss when the follow-up popup takes over, so the listener is
     * then not called from this dialog.
     */
    private boolean finishActivity = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.get(getActivity()).inject(this);

        if (getArguments() == null || !getArguments().containsKey("extra_answers_item_list")) {
            dismiss();
        }

        ArrayList<AnswerItem> tmpList = getArguments().getParcelableArrayList("extra_answers_item_list");
        answersList = tmpList;
        if (tmpList != null) {
            // correct answers first
            Collections.sort(answersList, new Comparator<AnswerItem>() {
                @Override
                public int compare(AnswerItem o1, AnswerItem o2) {
                    // Returns -1 when only o1 is correct, 1 whenever o2 is correct, and 0 when
                    // both are wrong, which pushes correct answers ahead. For example, o1 correct
                    // and o2 wrong gives -1, so o1 is placed first.
                    return o2.correct ? 1 : o1.correct? -1 : 0;
                }
            });
        }
        // Bundle.getInt returns 0 for a missing key, so absent counts show as 0.
        pointsEarned = getArguments().getInt("extra_points_earned");
        totalPoints = getArguments().getInt("extra_total_points");
    }

    @Override
    public void setupView(View layout) {
        tvSubText = layout.findViewById(R.id.tvSubText);
        buttonTick = layout.findViewById(R.id.btnTick);

        summaryList = layout.findViewById(R.id.summaryList);
        AnswerAdapter adapter = new AnswerAdapter();
        summaryList.setAdapter(adapter);

        tvSubText.setText(getString(R.string.points_earned, pointsEarned, totalPoints));

        buttonTick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDismiss();
            }
        });

        metricsReporter.reportShowScreen(Event.EventScreen.GUESS_RESULT);
        setCancelable(false);
    }

    public void handleDismiss() {
        metricsReporter.reportLeaveScreen(Event.EventScreen.GUESS_RESULT);
        // A user who has not answered questions is shown the about-yourself popup, which is handed
        // the same dismiss listener. The listener is therefore left for that popup instead of
        // being called here.
        if (!questionsAndGuessesManager.hasUserAnsweredQuestions()){
            finishActivity = false;
            ShowPopupManager.showPopupGuessAboutYourself(getActivity(), dismissListener);
        }
        // finishActivity starts true, so for a user who has answered, the listener runs with a
        // null argument before this dialog closes.
        if (finishActivity && dismissListener != null) {
            dismissListener.onDismiss(null);
        }
        dismiss();
    }

    @Override
    public void onLeftExit() {
        handleDismiss();
    }

    @Override
    public void onRightExit() {
        handleDismiss();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.popup_guess_summary;
    }

    class AnswerAdapter extends BaseAdapter {

        private final int textColour;
        private final Drawable indicatorDrawable;
        LayoutInflater inflater = LayoutInflater.from(getContext());

        /**
         * Resolves the themed text colour and indicator drawable once, so every row reuses them
         * instead of reading the theme per view.
         */
        public AnswerAdapter() {
            int [] attrs = new int [] {
                    R.attr.solrolor_guess_popup_points_earned_text_color,
                    R.attr.solrolor_guess_popup_points_earned_indicator
            };
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs);
            // Index 0 is the text colour attribute; when the theme lacks it, theme_purple is the
            // fallback.
            textColour = ta.getColor(0 , getResources().getColor(com.solrolor.view.R.color.theme_purple));
            indicatorDrawable = ta.getDrawable(1);
            // Returns the TypedArray to the shared pool; the values were already copied out above.
            ta.recycle();
        }

        @Override
        public int getCount() {
            return answersList.size();
        }

        @Override
        public Object getItem(int position) {
            return answersList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // A row is inflated only when no recycled view is given. Its ViewHolder is stored
                // as the tag so that later reuse skips the view lookups.
                convertView = inflater.inflate(R.layout.popup_guess_summary_answer_item, null);
                convertView.setTag(new ViewHolder(convertView));
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            AnswerItem item = (AnswerItem) getItem(position);
            holder.populate(item);
            return convertView;
        }

        private class ViewHolder {

            private final TextView answer;
            private final TextView points;
            private final ImageView indicator;

            public ViewHolder(View convertView) {
                answer = convertView.findViewById(R.id.text);
                points =convertView.findViewById(R.id.points);
                indicator = convertView.findViewById(R.id.points_indicator);
            }

            private void reset() {
                answer.setText("");
                points.setText("  0");
                points.setTextColor(getResources().getColor(com.solrolor.view.R.color.light_grey));
                indicator.setImageResource(R.drawable.ic_icon_points_grey);
            }

            public void populate(AnswerItem item) {
                // Rows are recycled, so reset first restores the grey zero state. Without it, a
                // wrong answer could keep the plus-points text and colour of a correct answer
                // shown earlier in the same view.
                this.reset();
                answer.setText(item.text);
                if (item.correct) {
                    // answer is correct, give points
                    points.setTextColor(textColour);
                    indicator.setImageDrawable(indicatorDrawable);
                    // For an item worth 10 points this shows "+10" in the themed colour; wrong
                    // answers keep the grey "  0" set by reset.
                    points.setText("+" + item.points);
                }
            }
        }
    }
}
