/*
 * Builds a vertical boost dashboard: a strip of indicators inflated from a layout sits on top, and
 * a GraphView fills the space below it. Most public setters just pass values on to either the
 * graph or the SnakeTimeLeftIndicator, and the factor setters write text into the badge labels.
 * When the view is built, animateBadges fades the four badges in one after another. The graph is
 * hidden when the first badge fade starts and shown again when the last one ends, so the graph
 * only appears after all the badges.
 */
package com.solrolor.views.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.view.R;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BoostView extends LinearLayout {

    /**
     * Added below the indicator strip and given the remaining height; animateBadges switches its
     * visibility.
     */
    private GraphView graphView;

    /**
     * Base fade length in milliseconds for badge1; each later badge takes a slightly shorter
     * duration based on this value.
     */
    private long BADGE_ANIMATION_DURATION = 3000L;

    private View badge1;
    private View badge2;
    private View badge3;
    private View badge4;

    private int boostedBadge = -1;
    private int matchesBadge = -1;
    private int requestsBadge = -1;
    private SnakeTimeLeftIndicator timeIndicator;

    private TextView boostedViewsFactor;
    private TextView boostedChatRequestFactor;
    private TextView boostedMatchesFactor;

    public BoostView(Context context) {
        super(context);
        init(null);
    }

    public BoostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        this.setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Full width, height of the content, so the indicator strip takes only the height it needs
        // at the top.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflated with no parent, so the layout attributes on the root of the XML are ignored and
        // the params given to addView below decide its size.
        ViewGroup indicatorsLayout = (ViewGroup) inflater.inflate(R.layout.boost_view_top_indicators, null);
        timeIndicator = indicatorsLayout.findViewById(R.id.boosted_time_indicator);
        // Starts the countdown from the current time by default; setBoostStartTime replaces this
        // once the real start time is known.
        timeIndicator.setStartTime(System.currentTimeMillis());

        badge1 = indicatorsLayout.findViewById(R.id.badge1);
        badge2 = indicatorsLayout.findViewById(R.id.badge2);
        badge3 = indicatorsLayout.findViewById(R.id.badge3);
        badge4 = indicatorsLayout.findViewById(R.id.badge4);

        boostedViewsFactor = indicatorsLayout.findViewById(R.id.boosted_badge_text);
        boostedChatRequestFactor = indicatorsLayout.findViewById(R.id.chat_request_badge_text);
        boostedMatchesFactor = indicatorsLayout.findViewById(R.id.matches_badge_text);
        addView(indicatorsLayout, params);

        // The graph is added second and asks for MATCH_PARENT height, so in this vertical layout
        // it fills whatever the indicator strip leaves free.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        graphView = new GraphView(getContext());
        addView(graphView, layoutParams);

        // Runs once for each construction; callers may call it again to replay the fade.
        animateBadges();
    }

 	// add all data to plot in given list
    public void setDashedLineData(List<GraphView.PointData> dashedLinePlotData) {
        graphView.setDashedLineData(dashedLinePlotData);
    }

    public void setSolidLineData(List<GraphView.PointData> solidLinePlotData) {
        graphView.setSolidLineData(solidLinePlotData);
    }

    public void setGraphBubbleIndicatorMap(HashMap<Integer, Set<GraphView.GraphBubbleIndicator>> graphBubbleIndicatorMap) {
        graphView.setGraphBubbleIndicatorMap(graphBubbleIndicatorMap);
    }

    public List<GraphView.PointData> getDashedPlotData() {
        return graphView.getDashedPlotData();
    }

    public List<GraphView.PointData> getSolidPlotData() {
        return graphView.getSolidPlotData();
    }

    public void setBoostStartTime(long boostStartTime) {
        timeIndicator.setStartTime(boostStartTime);
    }

    /**
     * The same window goes to both the countdown and the graph so the two stay in step.
     */
    public void setCountDownWindow(int countDownWindow) {
        timeIndicator.setCountDownWindow(countDownWindow);
        graphView.setBoostingWindow(countDownWindow);
    }

    public void setCountdownEndedListener(SnakeTimeLeftIndicator.OnCountDownEndedListener countdownEndedListener) {
        timeIndicator.setCountdownEndedListener(countdownEndedListener);
    }

    /**
     * Only this setter adds a multiplier prefix: a factor of 3 is shown as "x3", while the chat
     * and match setters show the bare number.
     */
    public void setBoostedViewsIndicatorFactor(int boostedViewsIndicatorFactor) {
        boostedViewsFactor.setText("x" + String.valueOf(boostedViewsIndicatorFactor));
    }

    public void setBoostedChatRequestIndicatorFactor(int boostedChatRequestIndicatorFactor) {
        boostedChatRequestFactor.setText(String.valueOf(boostedChatRequestIndicatorFactor));
    }

    /**
     * Use this text form instead of the int setter when the label must show something other than a
     * plain number.
     */
    public void setBoostedChatRequestIndicatorFactorText(String boostedChatRequestIndicatorFactor) {
        boostedChatRequestFactor.setText(boostedChatRequestIndicatorFactor);
    }

    public void setBoostedMatchesIndicatorFactor(int boostedMatchesIndicatorFactor) {
        boostedMatchesFactor.setText(String.valueOf(boostedMatchesIndicatorFactor));
    }

    public void setBoostedMatchesIndicatorFactorText(String boostedMatchesIndicatorFactor) {
        boostedMatchesFactor.setText(boostedMatchesIndicatorFactor);
    }

    /**
     * The int goes to TextView.setTextSize(float), which reads it in scaled pixels (sp).
     */
    public void setBoostedMatchesIndicatorFactorTextSize(int boostedMatchesIndicatorFactor) {
        boostedMatchesFactor.setTextSize(boostedMatchesIndicatorFactor);
    }

    public void setBoostedChatRequestIndicatorFactorTextSize(int boostedChatRequestIndicatorFactor) {
        boostedChatRequestFactor.setTextSize(boostedChatRequestIndicatorFactor);
    }

    public void setSolidDataPlotStartTime(int solidDataPlotStartTime) {
        graphView.setSolidDataPlotStartTime(solidDataPlotStartTime);
    }

    public void setResultMode(boolean enabled) {
        graphView.setResultMode(enabled);
    }

    /**
     * Fades the badges in one after another, each start delayed a little more. Each one ends later
     * than the one before: badge1 at 3000 ms, badge2 at 250 + 2975 = 3225, badge3 at 450 + 2950 =
     * 3400, badge4 at 600 + 2900 = 3500. Because badge4 ends last, its end listener is the place
     * where the graph is shown again.
     */
    public void animateBadges() {

        // Resetting alpha to 0 first makes every call fade in from invisible, even when the badges
        // are already showing.
        badge1.setAlpha(0);
        badge2.setAlpha(0);
        badge3.setAlpha(0);
        badge4.setAlpha(0);

        badge1.animate()
                .alpha(1f)
                .setDuration(BADGE_ANIMATION_DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The graph stays hidden for the whole badge sequence.
                        graphView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();

        badge2.animate()
                .alpha(1f)
                .setDuration(BADGE_ANIMATION_DURATION - 25)
                .setStartDelay(250)
                .setInterpolator(new DecelerateInterpolator()).start();

        badge3.animate()
                .alpha(1f)
                .setDuration(BADGE_ANIMATION_DURATION - 50)
                .setStartDelay(450)
                .setInterpolator(new DecelerateInterpolator()).start();

        badge4.animate()
                .alpha(1f)
                .setDuration(BADGE_ANIMATION_DURATION - 100)
                .setStartDelay(600)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    public void onAnimationEnd(Animator animation) {
                        // This runs at about 3500 ms, after every badge has reached full alpha.
                        graphView.setVisibility(View.VISIBLE);
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }
}
