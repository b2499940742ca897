/*
 * Shows an icon for a chat message's delivery stage. changeStage maps each listed stage to a
 * drawable and sets a tint: white for sent and delivered, none for the unsent and error icons.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solrolor.R;
import com.solrolor.objects.chat.StageMessage;

public class StageMessageView extends ImageView {

    public StageMessageView(Context context) {
        super(context);
        initializeView();
    }

    public StageMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView();
    }

    private void initializeView() {
    }

    public void changeStage(final StageMessage stage) {
        // A null stage leaves the current icon unchanged.
        if (stage == null) {
            return;
        }
        switch (stage) {
            // PENDING falls through to SENDING, so both show the unsent icon.
            case PENDING:
                // no break
            case SENDING:
                setImageResource(R.drawable.message_unsent);
                // Removing the tint makes the icon show the drawable's own colors, undoing a white
                // tint left by an earlier stage.
                setImageTintList(null);
                break;
            case SENT_SUCCESS:
                setImageResource(R.drawable.indicator_message_sent);
                setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));
                break;
            case SENT_ERROR:
                setImageResource(R.drawable.message_error);
                setImageTintList(null);
                break;
            case DELIVERED:
                setImageResource(R.drawable.indicator_message_seen);
                setImageTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.white)));
                break;
        }
    }
}
