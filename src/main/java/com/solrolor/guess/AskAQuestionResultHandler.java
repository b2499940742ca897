/*
 * Acts on the result intent returned from QuestionnaireActivity. When both message-sent extras are
 * present, it shows a question-sent snackbar with the user's name and avatar; otherwise it opens a
 * chat with the user id from the open-chat extra. Nothing happens if the activity is finishing or
 * the intent is null.
 */
package com.solrolor.guess;

import android.app.Activity;
import android.content.Intent;

import com.solrolor.chat.ChatLauncher;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.utils.ActivityUtils;

public class AskAQuestionResultHandler {
    public static void handleAskAQuestionResult(Activity context, Intent intent) {
        if (ActivityUtils.isFinishing(context) || intent == null) {
            return;
        }

        if (QuestionnaireActivity.isResultMessageSent(intent)) {
            handleMessageSentResult(context, intent);

        } else {
            handleOpenChatResult(context, intent);
        }
    }

    private static void handleMessageSentResult(Activity context, Intent intent) {
        String userName = QuestionnaireActivity.getResultMessageSentUserName(intent);
        String userAvatar = QuestionnaireActivity.getResultMessageSentUserAvatar(intent);
        new SolrolorSnackbar(context).showQuestionSent(userName, userAvatar);
    }

    private static void handleOpenChatResult(Activity context, Intent intent) {
        // Reading the id also writes the message-sent result type into the passed intent.
        String userId = QuestionnaireActivity.getResultOpnChatUserId(intent);
        if (ActivityUtils.isNotFinishing(context)) {
            new ChatLauncher(context).launchChat(context, userId, null, null, false, 6);
        }
    }
}
