/*
 * Sends broadcasts with fixed action strings: a deleted conversation, message stage updates, and a
 * request to refresh the unread counter. All but the first send through Application.getContext().
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.Intent;

import com.solrolor.common.Application;

import java.util.HashMap;

import timber.log.Timber;

public class BroadcastUtils {
    public static void receiverFromDelConv(Context context) {
        Intent intent = new Intent();
        intent.setAction("mReceiverFromDelConv");
        context.sendBroadcast(intent);
    }

    /**
     * Puts one id and stage in a single-entry map, so receivers read the same extra as for batch
     * updates.
     */
    public static void notifyUpdateStageMessage(String messageId, int stage) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put(messageId, stage);

        BroadcastUtils.notifyUpdateStateMessage(map);
    }

    /**
     * The HashMap goes in as a Serializable extra under "STAGE_MESSAGE_MAP", keyed by message id.
     */
    public static void notifyUpdateStateMessage(HashMap<String, Integer> map) {
        Intent intent = new Intent();
        intent.setAction("COMMAND_STAGE_MESSAGE");
        intent.putExtra("STAGE_MESSAGE_MAP", map);
        Context context = Application.getContext();
        context.sendBroadcast(intent);
        Timber.i("sent broadcast to update message's stage");
    }

    public static void requestUpdateUnreadMessageCounter() {
        Timber.i("send broadcast to update unread message counter");

        Intent intent = new Intent();
        intent.setAction("COMMAND_UPDATE_UNREAD_MESSAGE");
        Context context = Application.getContext();
        context.sendBroadcast(intent);
    }
}
