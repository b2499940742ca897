/*
 * Shows a confirmation dialog with a never-ask-again checkbox before a chat request is declined.
 * Both buttons save the checkbox state to shared preferences; only the yes button then forwards
 * the click to the caller's listener, which may be null.
 */
package com.solrolor.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solrolor.R;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.views.AlertDialogUtils;

public class HandleDeclineChatRequest {

    public void declineChatRequest(final Activity activity, String personName, final DialogInterface.OnClickListener listener) {
        // Inflated with a null parent because the dialog supplies the container.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_decline_chat_request, null);

        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitle);

        tvTitle.setText(activity.getString(R.string.decline_chat_request_dialog_title));
        tvMessage.setText(activity.getString(R.string.decline_chat_request_dialog_message, personName));

        final CheckBox checkBox = dialogView.findViewById(R.id.neverAskAgainCheckBox);

        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            SharedPreferenceUtils.setDoNotShowDeclineChatRequestDialog(activity, checkBox.isChecked());
            if (listener != null) {
                listener.onClick(dialog, which);
            }
        };

        // Cancel also records the checkbox, so the choice is saved whichever button is pressed.
        DialogInterface.OnClickListener negativeListener = (dialog, which) -> SharedPreferenceUtils.setDoNotShowDeclineChatRequestDialog(activity, checkBox.isChecked());
        AlertDialogUtils.showAlertWithCustomView(activity, null, dialogView, R.string.literal_yes, positiveListener, R.string.cancel, negativeListener);
    }

}
