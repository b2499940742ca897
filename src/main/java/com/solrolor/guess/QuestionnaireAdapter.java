/*
 * Feeds a stack of question cards, where each Item becomes either a single question card or a
 * final card offering three questions to ask. The item at position 0 is treated as the card on
 * top, and a new item there notifies OnShowItemListener. Picking a question on the final card
 * records it in the item and notifies OnAskQuestionListener. While binding a card, the adapter
 * preloads the next question's image with Glide, so that image is ready when that card comes up.
 */
package com.solrolor.guess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.solrolor.R;
import com.solrolor.guess.model.item.AskFinalQuestionItem;
import com.solrolor.guess.model.item.Item;
import com.solrolor.guess.model.item.SingleQuestionItem;
import com.solrolor.sdk.v2.Question;
import com.solrolor.view.newswipe.view.AskQuestionCardView;
import com.solrolor.view.newswipe.view.QuestionCardView;

import java.util.ArrayList;

public class QuestionnaireAdapter extends ArrayAdapter<Item> {

    public interface OnShowItemListener {
        void onShowItem(Item item);
    }

    public interface OnAskQuestionListener {
        void onAskQuestionPicked(AskFinalQuestionItem item);
    }

    private final String userName;
    private final String userAvatar;
    private final int cardHeight;
    private final int cardWidth;
    private final long selfUserId;
    private final boolean showHollowButtons;

    /**
     * The last item reported as on top; it is compared by reference, so the listener fires once
     * per new top item and not on each rebind.
     */
    private Item currentItem;

    private OnShowItemListener onShowItemListener;
    private OnAskQuestionListener onAskQuestionListener;

    public QuestionnaireAdapter(Context context, long selfUserId, int cardWidth, int cardHeight, String userName, String userAvatar, boolean showHollowButtons) {
        // Resource id 0 is enough because getView inflates its own layouts; the adapter gets a
        // fresh ArrayList, so add and clear work on it.
        super(context, 0, new ArrayList<Item>());
        this.selfUserId = selfUserId;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.showHollowButtons = showHollowButtons;
    }

    public void setOnShowItemListener(OnShowItemListener onShowItemListener) {
        this.onShowItemListener = onShowItemListener;
    }

    public void setOnAskQuestionListener(OnAskQuestionListener onAskQuestionListener) {
        this.onAskQuestionListener = onAskQuestionListener;
    }

    private void setCurrentItem(Item currentItem) {
        if (this.currentItem == currentItem)
            return;

        this.currentItem = currentItem;

        if (onShowItemListener != null)
            onShowItemListener.onShowItem(currentItem);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Item item = getItem(position);
        // Position 0 is the top card, so the show listener is tied to the moment that card is
        // bound.
        if (position == 0) {
            setCurrentItem(item);
        }

        final int itemType = getItemViewType(position);

        // Inflate only when there is no view to reuse; the two view types keep recycled views
        // matched to the kind of item.
        if (convertView == null) {
            if (item instanceof SingleQuestionItem) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_question, parent, false);

            } else if (item instanceof AskFinalQuestionItem) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_ask_question, parent, false);
            }
        }

        switch (itemType) {
            case 0: {
                QuestionCardView itemView = (QuestionCardView) convertView;
                SingleQuestionItem question = (SingleQuestionItem) item;
                Question q = question.question;
                // First-person text when the item's userId equals selfUserId, third person for any
                // other user.
                String questionText = item.userId == selfUserId ? q.questionTextFirstPerson : q.questionTextThirdPerson;
                itemView.setQuestionText(questionText);
                if (position == 0)
                    itemView.setAdditionalInfoText(question.additionalInfo);

                itemView.setCardHeight(cardHeight);
                itemView.setCardWidth(cardWidth);
                itemView.setImageUrl(q.imageUrl);
                itemView.setNegativeButtonText("");
                itemView.setPositiveButtonText("");
                itemView.setShowHollowButtons(showHollowButtons);

                break;
            }
            case 1: {
                final AskQuestionCardView itemView = (AskQuestionCardView) convertView;
                itemView.reset();
                final AskFinalQuestionItem finalQuestionItem = (AskFinalQuestionItem) item;
                // Needs at least three entries in questions, each a SingleQuestionItem; fewer
                // throws IndexOutOfBoundsException and any other type throws ClassCastException.
                // Entries 0, 1 and 2 fill the top, center and bottom slots.
                itemView.setImages(
                        ((SingleQuestionItem) finalQuestionItem.questions.get(0)).question.imageUrl,
                        ((SingleQuestionItem) finalQuestionItem.questions.get(1)).question.imageUrl,
                        ((SingleQuestionItem) finalQuestionItem.questions.get(2)).question.imageUrl
                );
                itemView.setQuestions(
                        ((SingleQuestionItem) finalQuestionItem.questions.get(0)).question.questionTextThirdPerson,
                        ((SingleQuestionItem) finalQuestionItem.questions.get(1)).question.questionTextThirdPerson,
                        ((SingleQuestionItem) finalQuestionItem.questions.get(2)).question.questionTextThirdPerson
                );

                itemView.setShowHollowButtons(showHollowButtons);

                // Set on every bind, so the callback captures this item rather than whatever the
                // recycled view held before.
                itemView.setOnAskQuestionListener(new AskQuestionCardView.OnAskQuestionListener() {
                    @Override
                    public void onQuestionPicked(AskQuestionCardView.PICKED_QUESTION pickedQuestion) {
                        // With no adapter listener, the pick is not recorded in picked either.
                        if (onAskQuestionListener == null)
                            return;

                        // Maps each slot to an index; for example, CENTER stores questions.get(1)
                        // in picked before the listener is told.
                        switch(pickedQuestion) {
                            case TOP:
                                finalQuestionItem.picked = (SingleQuestionItem) finalQuestionItem.questions.get(0);
                                break;
                            case CENTER:
                                finalQuestionItem.picked = (SingleQuestionItem) finalQuestionItem.questions.get(1);
                                break;
                            case BOTTOM:
                                finalQuestionItem.picked = (SingleQuestionItem) finalQuestionItem.questions.get(2);
                                break;
                        }
                        onAskQuestionListener.onAskQuestionPicked(finalQuestionItem);
                    }
                });

                break;
            }
        }

        // Preloads only the next item, and only when it is a single question; for example, binding
        // position 3 of 5 preloads item 4's image, and the last position preloads nothing.
        if (position + 1 < getCount()) {
            Item nextItem = getItem(position + 1);
            if (nextItem instanceof SingleQuestionItem) {
                SingleQuestionItem nextQuestion = (SingleQuestionItem) nextItem;
                Glide.with(getContext()).load(nextQuestion.question.imageUrl).preload();
            }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int idx) {
        Item item = getItem(idx);
        if (item instanceof AskFinalQuestionItem) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
